package com.tt.miniapp.util;

import com.bytedance.bdp.bdpbase.manager.BdpManager;

/**
 * What the environment the mini-apps run in allows: event reports are off while the platform runs
 * in debug mode.
 */
public class EnvironmentUtil {
    private EnvironmentUtil() {
    }

    public static boolean isDebug() {
        return BdpManager.getInst().isDebugMode();
    }

    public static boolean isReportDisabled() {
        return isDebug();
    }
}
