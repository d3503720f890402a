package com.welsato.parent.module.login.api;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.welsato.parent.module.login.api";

  public static final String VERSION_NAME = "";

  public static final int VERSION_CODE = -1;

}
