package com.welsato.parent.module.miniapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.welsato.parent.module.miniapp";

  public static final String VERSION_NAME = "";

  public static final int VERSION_CODE = 5368101;

}
