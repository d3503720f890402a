package com.welsato.parent.module.bdp;

public final class BuildConfig {
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    
    @Deprecated
    public static final String APPLICATION_ID = "com.welsato.parent.module.bdp";
}
