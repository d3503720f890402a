package com.tt.miniapp.manager.basebundle;

import android.content.Context;

import com.bytedance.bdp.appbase.BuildConfig;

/**
 * The mini-app SDK's version, read once at the framework's start.
 */
public class SdkVersionHelper {
    private static final SdkVersionHelper INSTANCE = new SdkVersionHelper();

    private volatile String mSdkVersion;

    public static SdkVersionHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (mSdkVersion == null) {
            mSdkVersion = BuildConfig.VERSION_NAME;
        }
    }

    /** The version that the framework runs (the base bundle's, which ships with it). */
    public String getCurrentVersionStr(Context context) {
        init();
        return mSdkVersion;
    }
}
