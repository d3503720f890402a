package com.bytedance.bdp.appbase.process;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A process that runs mini-apps: its name and the ids of the apps it runs, its type, why and when
 * it was started, and whether a launch already uses it.
 */
public class BdpProcessInfo {
    private final String mProcessName;
    private final List<String> mApps = new ArrayList<>();
    private final int mProcessType;
    private final String mStartReason;
    private long mStartTime;
    private boolean mProcessUsing;

    public BdpProcessInfo(String processName) {
        this(processName, 0, "");
    }

    public BdpProcessInfo(String processName, int processType, String startReason) {
        mProcessName = processName;
        mProcessType = processType;
        mStartReason = startReason;
    }

    public String getProcessName() {
        return mProcessName;
    }

    /** How other processes reach this one: its name. */
    public String getProcessIdentity() {
        return mProcessName;
    }

    public List<String> getApps() {
        return mApps;
    }

    public int getProcessType() {
        return mProcessType;
    }

    public String getStartReason() {
        return mStartReason;
    }

    /** When the process started (elapsed realtime), 0 before. */
    public long getStartTime() {
        return mStartTime;
    }

    public boolean isProcessUsing() {
        return mProcessUsing;
    }

    /** A launch takes the process: it counts as started from now and in use. */
    public synchronized void startMonitor(Context context) {
        if (mStartTime == 0) {
            mStartTime = SystemClock.elapsedRealtime();
        }
        mProcessUsing = true;
    }

    /** The launch gave the process up: it holds no app and is free again. */
    public synchronized void reset() {
        mApps.clear();
        mProcessUsing = false;
    }
}
