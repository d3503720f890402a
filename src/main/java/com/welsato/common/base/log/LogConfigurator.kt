/*
 * Builds and starts the ALog logger, setting its two boolean builder flags from the debug state,
 * then registers LogFileProvider with the cloud message module. The provider has two calls: the
 * range query collects log files and caches the list, and the no-argument call reports readiness
 * from that cached list, so it reads as not ready until a range query has found files.
 */
package com.welsato.common.base.log

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.monitor.cloudmessage.a.c_2
import com.monitor.cloudmessage.b.b_2
import com.ss.android.agilelogger.ALog
import org.json.JSONObject

object LogConfigurator {

    @JvmField
    var redirector: ChangeQuickRedirect? = null

    fun initLogger() {

        if (PatchProxy.proxy(emptyArray<Any>(), this, LogConfigurator.redirector, false, 620).isSupported) {
            return
        }

        val context = NCAppContext.getAppContext()
        val builder = com.ss.android.agilelogger.a_2.a_3(context)
                .a(200 * 1024 * 1024) //log总缓存200M
                .b(2 * 1024 * 1024) //log块大小
                .c(2) //日志级别 VERBOSE

        val ncAppContext = NCAppContext.getInstance()
        // Debug builds, or channels with debug enabled, pass false to both flags; every other case
        // passes true.
        if (ncAppContext.isDebug() || ChannelUtil.isDebugEnable(context)) {
            builder.a(false).b(false)
        } else {
            builder.a(true).b(true)
        }

        ALog.setsPackageClassName(ALog::class.java.canonicalName)
        ALog.setDebug(false)
        ALog.init(builder.a())

        // 向云控消息模块注册日志文件提供者
        com.monitor.cloudmessage.a_2.a(LogFileProvider(context))
    }

    class LogFileProvider(private val context: Context) : c_2 {

        private var cachedFiles: List<String>? = null

        companion object {
            @JvmField
            var redirector: ChangeQuickRedirect? = null
        }

        override fun a(): b_2 {
            val redirectTarget = PatchProxy.proxy(emptyArray<Any>(), this, LogFileProvider.redirector, false, 618)
            if (redirectTarget.isSupported) {
                return redirectTarget.result as b_2
            }
            // True only for a non-empty cached list; a null list (no range query yet) or an empty
            // one gives false together with the localized not-found string.
            val isPrepared = cachedFiles?.isNotEmpty() == true
            return b_2.a(
                isPrepared,
                if (isPrepared) {
                    ""
                } else {
                    context.getString(R.string.common_unable_to_find_Alog)
                },
                null
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun a(
            startTime: Long,
            endTime: Long,
            json: JSONObject?
        ): List<String>? {
            val redirectTarget = PatchProxy.proxy(
                arrayOf<Any?>(startTime, endTime, json),
                this,
                LogFileProvider.redirector,
                false,
                619
            )
            if (redirectTarget.isSupported) {
                return redirectTarget.result as List<String>?
            }
            // A range whose start is not before its end, e.g. start 5000 and end 5000, skips
            // collection and returns whatever list an earlier call cached, possibly null.
            if (startTime < endTime) {
                ALog.flush()
                ALog.forceLogSharding()
                // Flushing and sharding come first, and the one-second pause gives them time
                // before the files are listed; an interruption of the sleep is ignored.
                try {
                    Thread.sleep(1000)
                } catch (ignored: Exception) {
                }
                cachedFiles = ALog.getALogFiles(startTime, endTime)
            }
            return cachedFiles
        }
    }
}
