package com.bytedance.lego.init.model;

import java.util.List;

/** A task that runs once the launch is over, given by class name and the processes it runs in. */
public class DelayTaskInfo {
    public final String className;
    public final boolean isUiThread;
    public final List<String> runInProcess;

    public DelayTaskInfo(String className, boolean isUiThread, List<String> runInProcess) {
        this.className = className;
        this.isUiThread = isUiThread;
        this.runInProcess = runInProcess;
    }

    public List<String> getRunInProcess() {
        return runInProcess;
    }
}
