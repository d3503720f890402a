package com.welsato.parent.module.permission;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.welsato.parent.module.permission";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
