package com.welsato.parent.module.miniapp.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.welsato.parent.module.miniapp.api";

  public static final String VERSION_NAME = "";

  public static final int VERSION_CODE = -1;
}
