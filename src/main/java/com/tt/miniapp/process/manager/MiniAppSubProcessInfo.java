package com.tt.miniapp.process.manager;

import com.bytedance.bdp.appbase.process.BdpProcessInfo;

/**
 * A process slot that mini-apps launch into: shared by several apps or kept for one, and whether
 * it was warmed ahead of the launch.
 */
public class MiniAppSubProcessInfo extends BdpProcessInfo {
    private final boolean mSharedProcess;
    private final boolean mPreloadProcess;

    public MiniAppSubProcessInfo(String processName, int processType, String startReason,
                                 boolean sharedProcess, boolean preloadProcess) {
        super(processName, processType, startReason);
        mSharedProcess = sharedProcess;
        mPreloadProcess = preloadProcess;
    }

    public boolean isSharedProcess() {
        return mSharedProcess;
    }

    public boolean isPreloadProcess() {
        return mPreloadProcess;
    }
}
