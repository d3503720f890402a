// Stand-in for the keep-alive monitor SDK (com.ss.alive.monitor): no process is kept alive here;
// the monitor records which of its steps the app started.
package com.ss.alive.monitor;

import android.content.Context;

public final class c_2 {
    private static volatile c_2 instance;
    final java.util.List<String> started = new java.util.concurrent.CopyOnWriteArrayList<>();

    private c_2() {
    }

    public static c_2 a(Context context) {
        if (instance == null) {
            synchronized (c_2.class) {
                if (instance == null) {
                    instance = new c_2();
                }
            }
        }
        return instance;
    }

    /** Sets the monitor up. */
    public void a() {
        started.add("init");
    }

    /** Registers the monitor with the context. */
    public void b(Context context) {
        started.add("register");
    }

    /** Starts monitoring in the push process. */
    public void e() {
        started.add("push");
    }

    /** Starts monitoring in the main process. */
    public void f() {
        started.add("main");
    }
}
