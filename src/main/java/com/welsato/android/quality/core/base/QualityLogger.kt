/*
 * Routes SDK log messages through a Logger2, choosing GlobalConfig2.logger when it is set and
 * otherwise a default printer built lazily; every message carries the tag eh_quality_core.
 */
package com.welsato.android.quality.core.base

import android.util.Log
import com.bytedance.common.utility.Logger
import com.welsato.android.quality.core.api.Logger2

object QualityLogger {

    fun debug(msg: String) {
        currentLogger().log(
            Log.DEBUG,
            "eh_quality_core",
            msg
        )
    }

    fun info(msg: String) {
        currentLogger().log(
            Log.INFO,
            "eh_quality_core",
            msg
        )
    }

    fun warn(msg: String) {
        currentLogger().log(
            Log.WARN,
            "eh_quality_core",
            msg
        )
    }

    fun error(msg: String, th: Throwable? = null) {
        currentLogger().log(
            Log.ERROR,
            "eh_quality_core",
            msg,
            th
        )
    }

    // 优先使用用户配置的logger，没有用用懒加载的匿名logger
    private fun currentLogger(): Logger2 {
        // The config is checked on every call, so a logger set in GlobalConfig2 later takes over
        // from the next message.
        return GlobalConfig2.logger ?: getLazyLogger()
    }

    private val lazyLogger by lazy {
        LogPrinter()
    }

    private fun getLazyLogger(): Logger2 {
        return lazyLogger
    }

    // 通过常规的方式打印日志,默认的日志实现类
    private class LogPrinter : Logger2 {
        /**
         * The five standard Android levels map to Logger calls that receive the throwable; any
         * other level goes to Log.println, which drops thr.
         */
        override fun log(level: Int, tag: String, msg: String, thr: Throwable?) {
            when (level) {
                Log.VERBOSE -> Logger.v(tag, msg, thr)
                Log.DEBUG -> Logger.d(tag, msg, thr)
                Log.INFO -> Logger.i(tag, msg, thr)
                Log.WARN -> Logger.w(tag, msg, thr)
                Log.ERROR -> Logger.e(tag, msg, thr)
                else -> Log.println(level, tag, msg)
            }
        }
    }
}
