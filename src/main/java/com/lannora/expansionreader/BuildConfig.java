package com.lannora.expansionreader;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
