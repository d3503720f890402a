package com.bytedance.lego.init.monitor;

import android.os.SystemClock;

/** Times the launch: a() marks its start; the scheduler logs each task's cost from here. */
public final class d_2 {
    public static final d_2 b = new d_2();

    private volatile long startTime;

    private d_2() {
    }

    public void a() {
        startTime = SystemClock.uptimeMillis();
    }

    /** Milliseconds since a(). */
    public long sinceStart() {
        return SystemClock.uptimeMillis() - startTime;
    }
}
