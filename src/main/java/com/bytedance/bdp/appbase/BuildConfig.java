package com.bytedance.bdp.appbase;

public final class BuildConfig {
  public static final int VERSION_CODE = 1000061290;
  public static final String VERSION_NAME = "10.0.6.12";

  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.bdp.appbase";
}
