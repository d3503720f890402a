package com.bytedance.bdp.appbase.auth;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.bdp.appbase.auth";
  public static final int VERSION_CODE = 1000061290;
  public static final String VERSION_NAME = "10.0.6.12";
}
