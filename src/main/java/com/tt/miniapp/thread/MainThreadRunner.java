package com.tt.miniapp.thread;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdp.appbase.base.thread.ThreadPools;

import java.util.concurrent.Executor;

/**
 * Runs framework work on the main thread (now, posted or delayed) or hands it to a pool.
 */
public class MainThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs at once when called on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void run(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable, Executor executor) {
        executor.execute(runnable);
    }

    public static void runOn(Runnable runnable, Executor executor) {
        executor.execute(runnable);
    }

    public static void executeOnWorkThread(Runnable runnable) {
        ThreadPools.defaults().execute(runnable);
    }

    public static void postToWorkThread(Runnable runnable) {
        ThreadPools.defaults().execute(runnable);
    }

    /** Posts the work to the main thread. */
    public static void execute(Runnable runnable) {
        MAIN.post(runnable);
    }
}
