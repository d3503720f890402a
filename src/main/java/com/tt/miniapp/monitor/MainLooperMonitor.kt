package com.tt.miniapp.monitor

import android.os.Looper
import android.util.Printer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the main looper's messages: the looper's message log (one line before and one after each
 * message it dispatches) is handed to every registered printer. The log is set on the looper while
 * a printer is registered and cleared when the last one leaves.
 */
object MainLooperMonitor {
    private val printers = CopyOnWriteArrayList<Printer>()

    private val dispatcher = Printer { line ->
        for (printer in printers) {
            printer.println(line)
        }
    }

    @JvmStatic
    @Synchronized
    fun register(printer: Printer) {
        if (printers.addIfAbsent(printer) && printers.size == 1) {
            Looper.getMainLooper().setMessageLogging(dispatcher)
        }
    }

    @JvmStatic
    @Synchronized
    fun unregister(printer: Printer) {
        if (printers.remove(printer) && printers.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(null)
        }
    }
}
