package com.tt.miniapphost.util

import com.tt.miniapphost.AppBrandLogger

/**
 * The mini-app logger's second form: a tag and any number of message parts, handed on to
 * AppBrandLogger.
 */
object AppBrandLogger2 {
    /** Nothing to set up: it writes through AppBrandLogger, which MiniAppLogHelper points at the host. */
    @JvmStatic
    fun init() = Unit

    @JvmStatic
    fun log(tag: String, vararg msgs: Any?) = AppBrandLogger.d(tag, *msgs)

    @JvmStatic
    fun w(tag: String, vararg msgs: Any?) = AppBrandLogger.w(tag, *msgs)

    @JvmStatic
    fun warn(tag: String, vararg msgs: Any?) = AppBrandLogger.w(tag, *msgs)

    @JvmStatic
    fun error(tag: String, vararg msgs: Any?) = AppBrandLogger.e(tag, *msgs)

    @JvmStatic
    fun logError(tag: String, vararg msgs: Any?) = AppBrandLogger.e(tag, *msgs)
}
