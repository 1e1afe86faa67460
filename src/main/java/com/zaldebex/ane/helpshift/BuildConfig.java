package com.zaldebex.ane.helpshift;

public final class BuildConfig {

    /**
     * This indicated whether the code is compiled in debug or release mode.
     */
    public static final boolean DEBUG = Boolean.parseBoolean(null);
}
