/*
 * Forwards Timber log calls to ALog, first starting the logger through LogConfigurator.initLogger
 * when ALog reports it has not initialized, so a Timber call made before setup still reaches ALog.
 */
package com.welsato.common.base.log

import android.util.Log
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog

class AlogTree : timber.log.Timber.Tree() {

    companion object {
        @JvmField
        var redirector: ChangeQuickRedirect? = null
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (PatchProxy.proxy(
                    arrayOf<Any?>(priority, tag, message, t),
                    this,
                    AlogTree.redirector,
                    false,
                    622
            ).isSupported
        ) {
            return
        }
        try {
            if (!ALog.isInitSuccess()) {
                LogConfigurator.initLogger()
            }
            // Only tag and message are passed on; ERROR and ASSERT both go to ALog.e, and any
            // other priority value is dropped without output.
            when (priority) {
                Log.VERBOSE -> ALog.v(tag, message)
                Log.DEBUG -> ALog.d(tag, message)
                Log.INFO -> ALog.i(tag, message)
                Log.WARN -> ALog.w(tag, message)
                Log.ERROR, Log.ASSERT -> ALog.e(tag, message)
            }
        } catch (ignored: Throwable) {
            /**
             * 可能因为alog还没初始化, 导致的失败日志，可以不上报
             */
        }
    }
}
