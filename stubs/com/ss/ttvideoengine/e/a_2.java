// Stand-in for the video engine SDK's download task (com.ss.ttvideoengine, the maker's engine,
// not served). States: 0 waiting, 1 running, 2 suspended, 3 completed, 4 failed, 5 cancelled.
package com.ss.ttvideoengine.e;

import com.ss.ttvideoengine.utils.Error;

public abstract class a_2 {
    public static final int WAITING = 0, RUNNING = 1, SUSPENDED = 2, COMPLETED = 3, FAILED = 4, CANCELLED = 5;

    final d_2 downloader;
    final String key;
    volatile int state = WAITING;
    volatile long expected = -1;
    volatile long received;
    volatile String localFilePath;
    volatile Error error;
    String desc;

    a_2(d_2 downloader, String key) {
        this.downloader = downloader;
        this.key = key;
    }

    public String a() { return localFilePath; }

    public long b() { return expected; }

    public long c() { return received; }

    public String d() { return desc; }

    public int e() { return state; }

    public Error f() { return error; }

    public void a(String desc) { this.desc = desc; }

    /** Cancel: stops the task and deletes what it wrote. */
    public void g() { downloader.cancel(this); }

    /** Suspend: stops the task and keeps what it wrote, to resume from there. */
    public void h() { downloader.suspend(this); }

    /** Resume (or start). */
    public void i() { downloader.resume(this); }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + key + ", state=" + state + ", " + received + "/" + expected + "}";
    }
}
