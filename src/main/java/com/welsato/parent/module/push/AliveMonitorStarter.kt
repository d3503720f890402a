/*
 * Makes a fixed set of calls on the alive monitor library for the given context and passes it a
 * JSON config with is_monitor_alive_enable set to 1. It then makes one more call, and which call
 * depends on the current process. Any process that is neither the main process nor ":push" gets no
 * extra call.
 */
package com.welsato.parent.module.push

import android.content.Context

import com.ss.alive.monitor.MonitorLiveSetting
import com.ss.alive.monitor.c_2
import com.ss.android.common.util.ProcessUtils

object AliveMonitorStarter {

    private const val MONITOR_CONFIG = """{"is_monitor_alive_enable": 1}"""

    /**
     * 启动进程保活
     */
    @JvmStatic
    fun startMonitor(context: Context) {
        c_2.a(context).a()
        c_2.a(context).b(context)
        val provider = MonitorLiveSetting.getInstance(context)
        provider.a(MONITOR_CONFIG)

        if (ProcessUtils.isMainProcess(context)) {
            c_2.a(context).f()
        } else {
            val process = ProcessUtils.getCurrentProcessName(context)
            // Matches only process names with the ":push" suffix; a null name skips the call.
            if (process != null && process.endsWith(":push")) {
                c_2.a(context).e()
            }
        }
    }
}
