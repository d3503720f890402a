package com.bytedance.bdp.appbase.process;

import java.util.ArrayList;
import java.util.List;

/**
 * A process that runs mini-apps: its name and the ids of the apps it runs.
 */
public class BdpProcessInfo {
    private final String mProcessName;
    private final List<String> mApps = new ArrayList<>();

    public BdpProcessInfo(String processName) {
        mProcessName = processName;
    }

    public String getProcessName() {
        return mProcessName;
    }

    public List<String> getApps() {
        return mApps;
    }
}
