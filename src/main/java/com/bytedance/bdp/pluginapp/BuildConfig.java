package com.bytedance.bdp.pluginapp;

public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.bytedance.bdp.pluginapp";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "10.0.6.41-rc.2-h";
}
