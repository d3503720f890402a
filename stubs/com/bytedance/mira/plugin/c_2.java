// Stand-in for the plugin framework's installer (com.bytedance.mira.plugin, not rebuilt): the one
// instance whose executor runs Mira's asynchronous installs; the host's ExecutorHooker replaces the
// executor by its field name.
package com.bytedance.mira.plugin;

import java.util.concurrent.Executor;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public Executor mInstallExecutor = command -> new Thread(command, "mira-install").start();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }
}
