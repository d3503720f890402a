package com.bytedance.lego.init.model;

/** A flow task of InitTaskRegistry: id, main thread or not, priority (higher first) and the task. */
public class PriorityTaskEntry {
    public final String id;
    public final boolean isUiThread;
    public final int priority;
    public final BaseInitTask task;

    public PriorityTaskEntry(String id, boolean isUiThread, int priority, BaseInitTask task) {
        this.id = id;
        this.isUiThread = isUiThread;
        this.priority = priority;
        this.task = task;
    }
}
