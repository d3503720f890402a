package com.bytedance.apm.perf.methodtrace;

/**
 * One thread of the process as ThreadTimeUtil reads it from /proc: its id and name, the CPU ticks
 * it has used, and its usage over the last sampled interval.
 */
public class ThreadTimeItem {
    public int threadId;
    public String threadName;
    public long threadTime;
    public float threadUsage;

    public ThreadTimeItem(int threadId, String threadName, long threadTime) {
        this.threadId = threadId;
        this.threadName = threadName;
        this.threadTime = threadTime;
    }
}
