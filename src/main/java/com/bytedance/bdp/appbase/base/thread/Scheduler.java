package com.bytedance.bdp.appbase.base.thread;

/** Where a piece of work is run. */
public interface Scheduler {
    void execute(Runnable runnable);
}
