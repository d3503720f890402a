package com.bytedance.bdp.app.render.lynx;

public final class BuildConfig {
  public static final int VERSION_CODE = 800;
  public static final String VERSION_NAME = "0.0.8";

  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.bdp.app.render.lynx";
}
