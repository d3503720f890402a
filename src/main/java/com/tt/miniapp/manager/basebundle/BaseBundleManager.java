package com.tt.miniapp.manager.basebundle;

import android.content.Context;

/**
 * The framework's base bundle (its script SDK), which ships with the framework: its version is the
 * framework's (SdkVersionHelper).
 */
public class BaseBundleManager {
    private static final BaseBundleManager INSTANCE = new BaseBundleManager();

    public static BaseBundleManager getInstance() {
        return INSTANCE;
    }

    public String getBaseBundleVersion(Context context) {
        return SdkVersionHelper.getInstance().getCurrentVersionStr(context);
    }
}
