package com.bytedance.lego.init.config;

import android.content.Context;

import com.bytedance.lego.init.d_2;
import com.bytedance.lego.init.runtime.InitRuntime;

/**
 * The scheduler's configuration, built by a_3(context, isMainProcess, processName) and the a(...)
 * setters: the privacy wait (boolean), the number of task threads (int), the pool (d_2); a() ends it.
 */
public final class a_2 {
    public final Context context;
    public final InitRuntime.ProcessInfo processInfo;
    public boolean debug;
    public boolean waitForPrivacy;
    public int threadCount = 1;
    public d_2 pool = new d_2(1, 1, true, 5L);

    private a_2(Context context, boolean mainProcess, String processName) {
        this.context = context;
        this.processInfo = new InitRuntime.ProcessInfo(mainProcess, processName);
    }

    public static a_2 a_3(Context context, boolean mainProcess, String processName) {
        return new a_2(context, mainProcess, processName);
    }

    public a_2 a(boolean waitForPrivacy) {
        this.waitForPrivacy = waitForPrivacy;
        return this;
    }

    public a_2 a(int threadCount) {
        this.threadCount = Math.max(1, threadCount);
        return this;
    }

    public a_2 a(d_2 pool) {
        this.pool = pool;
        return this;
    }

    public a_2 a() {
        return this;
    }
}
