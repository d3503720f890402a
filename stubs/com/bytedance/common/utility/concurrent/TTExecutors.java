// Stand-in for the utility library's shared pools (com.bytedance.common.utility.concurrent): the
// pools that ExecutorHooker replaces (the normal one by setter, the others by field).
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;

public final class TTExecutors {
    private static ExecutorService sNormalThreadPool;
    private static ExecutorService sCPUThreadPool;
    private static ExecutorService sIOThreadPool;
    private static ExecutorService sBackgroundThreadPool;
    private static ExecutorService sSingleThreadPool;
    private static ExecutorService sScheduledThreadPool;

    private TTExecutors() {
    }

    public static void setNormalThreadPool(ExecutorService e) {
        sNormalThreadPool = e;
    }
}
