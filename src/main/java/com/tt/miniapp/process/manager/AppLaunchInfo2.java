package com.tt.miniapp.process.manager;

/**
 * Where a launch of a mini-app runs: the app and the process that hosts it.
 */
public class AppLaunchInfo2 {
    public final String appId;
    public final String processName;

    public AppLaunchInfo2(String appId, String processName) {
        this.appId = appId;
        this.processName = processName;
    }

    @Override
    public String toString() {
        return "AppLaunchInfo2{" + appId + " in " + processName + "}";
    }
}
