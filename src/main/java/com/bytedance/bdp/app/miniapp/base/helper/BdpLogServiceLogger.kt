/*
 * Adapts AppBrandLogger's logger interface onto a BdpLogService, forwarding each level to the
 * matching service call. A message with a null tag is dropped. A null message is written as the
 * text "null". The service must be non-null for every call that reaches it, because each call
 * dereferences it with !!.
 */
package com.bytedance.bdp.app.miniapp.base.helper

import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService
import android.util.Log
import com.tt.miniapphost.AppBrandLogger

class BdpLogServiceLogger internal constructor(private val logService: BdpLogService?) : AppBrandLogger.ILogger {
    override fun logD(tag: String?, msg: String?) {
        if (tag != null) {
            logService!!.d(tag, if (msg != null) msg else "null")
        }
    }

    override fun logW(tag: String?, msg: String?) {
        if (tag != null) {
            logService!!.w(tag, if (msg != null) msg else "null")
        }
    }

    override fun logE(tag: String?, msg: String?) {
        if (tag != null) {
            logService!!.e(tag, if (msg != null) msg else "null")
        }
    }

    override fun logE(tag: String?, msg: String?, throwable: Throwable?) {
        if (tag != null) {
            // When a throwable is given, its stack trace is appended to the message after a
            // newline.
            logService!!.e(tag, (if (msg != null) msg else "null") + (if (throwable != null) "\n" + Log.getStackTraceString(throwable) else ""))
        }
    }

    override fun logI(tag: String?, msg: String?) {
        if (tag != null) {
            logService!!.i(tag, if (msg != null) msg else "null")
        }
    }

    /**
     * Unlike the log methods, flush has no tag check, so it always reaches the service.
     */
    override fun flush() {
        logService!!.flush()
    }
}
