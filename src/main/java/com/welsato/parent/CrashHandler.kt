/*
 * Logs any uncaught exception, calls a rescue hook, then passes the exception on to the default
 * handler that was installed when this handler was created, if there was one.
 */
package com.welsato.parent

import com.bytedance.frankie.Frankie
import com.welsato.common.base.log.HLogger

class CrashHandler : Thread.UncaughtExceptionHandler {
    private var defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    override fun uncaughtException(thread: Thread?, ex: Throwable?) {
        HLogger.tag("HApplication").e(ex) {"UncaughtExceptionHandler.uncaughtException: "}
        Frankie.getInstance().rescueIfNeed()
        defaultHandler?.uncaughtException(thread, ex)
    }
}
