package com.bytedance.hprocess.common

import android.util.Log

/**
 * LogDispatcher's logger until another is set: writes to logcat.
 */
class DefaultLogger : Logger2 {
    override fun info(tag: String?, msg: String?) {
        Log.i(tag, msg.toString())
    }

    override fun error(tag: String?, msg: String?, t: Throwable?) {
        Log.e(tag, msg, t)
    }

    override fun debug(tag: String?, msg: String?) {
        Log.d(tag, msg.toString())
    }
}
