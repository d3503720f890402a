// Stand-in for the utility library's thread helper (com.bytedance.common.utility.concurrent): the
// executor its background work goes to.
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;

public final class ThreadPlus {
    private static volatile ExecutorService executor;

    private ThreadPlus() {
    }

    public static void setExecutorService(ExecutorService e) {
        executor = e;
    }
}
