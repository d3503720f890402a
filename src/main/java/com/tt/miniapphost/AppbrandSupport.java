package com.tt.miniapphost;

/**
 * Whether the mini-app framework has been set up in this process.
 */
public class AppbrandSupport {
    private static final AppbrandSupport INSTANCE = new AppbrandSupport();

    private volatile boolean mIsInit;

    public static AppbrandSupport inst() {
        return INSTANCE;
    }

    public void setIsInit() {
        mIsInit = true;
    }

    public boolean isInit() {
        return mIsInit;
    }
}
