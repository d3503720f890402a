package com.bytedance.bdp.service.plug.network.ttnet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.bdp.service.plug.network.ttnet";
  public static final int VERSION_CODE = 1000061290;
  public static final String VERSION_NAME = "10.0.6.12";
}
