package com.bytedance.flutter.vessel;

public final class BuildConfig {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.4.10-edu.1";
}
