package com.bytedance.bdp.appbase.cpapi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.bdp.appbase.cpapi";
  public static final String VERSION_NAME = "10.0.6.12";
  public static final int VERSION_CODE = 1000061290;
}
