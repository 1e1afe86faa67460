package com.lannora.customresources;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
