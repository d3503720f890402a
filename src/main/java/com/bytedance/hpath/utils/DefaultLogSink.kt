package com.bytedance.hpath.utils

import android.util.Log

/**
 * The logger BaseHPath.init installs unless it is given another: writes to logcat.
 */
class DefaultLogSink : Logger2 {
    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun error(tag: String, msg: String?, tr: Throwable) {
        Log.e(tag, msg, tr)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun warning(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
