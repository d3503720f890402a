package com.bytedance.morpheus;

public final class BuildConfig {

    public static final String VERSION_NAME = "";
    public static final int VERSION_CODE = -1;
}
