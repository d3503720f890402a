// Stand-in for the plugin framework's executors (com.bytedance.mira.helper): the static pools that
// ExecutorHooker replaces by field.
package com.bytedance.mira.helper;

import java.util.concurrent.ExecutorService;

public final class e {
    private static ExecutorService sMiraFastExecutor;
    private static ExecutorService sPluginDeletePool;
    private static ExecutorService sPluginInstallPool;

    private e() {
    }
}
