package com.tt.miniapp.debug.uiAutoTest;

import com.bytedance.bdp.bdpbase.manager.BdpManager;

/**
 * The UI auto-test hook of debug builds: on only when the platform runs in debug mode.
 */
public class UiAutoTestHelper {
    private static final UiAutoTestHelper INSTANCE = new UiAutoTestHelper();

    private volatile boolean mEnabled;

    public static UiAutoTestHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        mEnabled = BdpManager.getInst().isDebugMode();
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
