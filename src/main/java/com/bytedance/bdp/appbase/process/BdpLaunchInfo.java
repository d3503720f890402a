package com.bytedance.bdp.appbase.process;

import android.app.Activity;

/**
 * Where a launch runs: the process that hosts it, the screen that it starts there and the
 * configuration it was asked with.
 */
public abstract class BdpLaunchInfo {
    private final BdpProcessInfo mProcessInfo;
    private final Object mLaunchConfig;
    private final Class<? extends Activity> mLaunchActivityClass;

    protected BdpLaunchInfo(BdpProcessInfo processInfo, Object launchConfig,
                            Class<? extends Activity> launchActivityClass) {
        mProcessInfo = processInfo;
        mLaunchConfig = launchConfig;
        mLaunchActivityClass = launchActivityClass;
    }

    public BdpProcessInfo getProcessInfo() {
        return mProcessInfo;
    }

    public Object getLaunchConfig() {
        return mLaunchConfig;
    }

    public Class<? extends Activity> getLaunchActivityClass() {
        return mLaunchActivityClass;
    }

    public String getProcessIdentity() {
        return mProcessInfo.getProcessIdentity();
    }

    /** Whether the launch's screen starts on a cleared task. */
    public abstract boolean needClearTask();
}
