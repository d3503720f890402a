package com.tt.miniapp.process.manager;

import android.app.Activity;

import com.bytedance.bdp.appbase.process.BdpLaunchInfo;

/**
 * Where a launch of a mini-app runs: the app, the process that hosts it and its container screen.
 */
public class AppLaunchInfo2 extends BdpLaunchInfo {
    public final String appId;
    public final String processName;

    public AppLaunchInfo2(String appId, MiniAppSubProcessInfo processInfo, MiniAppProcLaunchConfig launchConfig,
                          Class<? extends Activity> launchActivityClass) {
        super(processInfo, launchConfig, launchActivityClass);
        this.appId = appId;
        this.processName = processInfo.getProcessName();
    }

    /** A forced cold boot starts the app's screen on a fresh task. */
    @Override
    public boolean needClearTask() {
        return ((MiniAppProcLaunchConfig) getLaunchConfig()).isForceColdBoot();
    }

    @Override
    public String toString() {
        return "AppLaunchInfo2{" + appId + " in " + processName + "}";
    }
}
