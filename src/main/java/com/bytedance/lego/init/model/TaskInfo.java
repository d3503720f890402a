package com.bytedance.lego.init.model;

import java.util.List;

/**
 * One entry of InitTaskRegistry: a task id, whether it runs on the main thread, its priority, the
 * processes it runs in, the ids that wait for it (dirDep), the ids it waits for (inDep, inAfter)
 * and the class that does the work (or "init_shceduler_internal_task" for a period marker).
 */
public class TaskInfo {
    public final String name;
    public final boolean isUiThread;
    public final float priority;
    public final List<String> runInProcess;
    public final List<String> dirDep;
    public final List<String> inDep;
    public final List<String> inAfter;
    public final String key;

    public TaskInfo(String name, boolean isUiThread, float priority, List<String> runInProcess,
                    List<String> dirDep, List<String> inDep, List<String> inAfter, String key) {
        this.name = name;
        this.isUiThread = isUiThread;
        this.priority = priority;
        this.runInProcess = runInProcess;
        this.dirDep = dirDep;
        this.inDep = inDep;
        this.inAfter = inAfter;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public List<String> getRunInProcess() {
        return runInProcess;
    }
}
