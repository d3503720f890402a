/*
 * Writes init-task messages to Android logcat under tags starting with "#inittask#". Verbose and
 * debug output appear only when InitRuntime.isDebug() is true, and they split long text into
 * numbered chunks. Error output is written in every build as a single line.
 */
package com.bytedance.lego.init.util

import android.util.Log
import com.bytedance.lego.init.runtime.InitRuntime

/**
 * logger for init task
 */
object InitTaskLogger {

    /**
     * Returns the same runtime debug flag that gates verbose and debug output.
     */
    fun isEnabled(): Boolean {
        return InitRuntime.isDebug()
    }

    fun verbose(classname: String = "", message: String) {
        if (!InitRuntime.isDebug()) return
        val logInfo = "$classname $message"
        // This is the chunk size. A 7000-character line logs as three chunks: 0–3072, 3072–6144
        // and 6144–7000.
        val MAX_LENGTH = 3072
        val LOG_LENGTH = logInfo.length
        var startIndex = 0
        var endIndex = MAX_LENGTH
        // The chunk index becomes part of the tag, such as "#inittask#2". At most 100 chunks, or
        // 307,200 characters, are written.
        for (i in 1..100) {
            // A line of exactly 3072 characters fails this test, so it is written as one chunk.
            if (LOG_LENGTH > endIndex) {
                Log.v(
                    "#inittask#" + i,
                    logInfo.substring(startIndex, endIndex)
                )
                startIndex = endIndex
                endIndex += MAX_LENGTH
            } else {
                Log.v(
                    "#inittask#" + i,
                    logInfo.substring(startIndex, LOG_LENGTH)
                )
                break
            }
        }
    }

    fun debug(classname: String = "", message: String) {
        if (!InitRuntime.isDebug()) return
        val logInfo = "$classname $message"
        val MAX_LENGTH = 3072
        val LOG_LENGTH = logInfo.length
        var startIndex = 0
        var endIndex = MAX_LENGTH
        for (i in 1..100) {
            if (LOG_LENGTH > endIndex) {
                Log.d(
                    "#inittask#" + i,
                    logInfo.substring(startIndex, endIndex)
                )
                startIndex = endIndex
                endIndex += MAX_LENGTH
            } else {
                Log.d(
                    "#inittask#" + i,
                    logInfo.substring(startIndex, LOG_LENGTH)
                )
                break
            }
        }
    }

    /**
     * Unlike verbose and debug, this does not check the debug flag and does not split the text.
     */
    fun error(classname: String = "", message: String) {
        Log.e(
            "#inittask#", "$classname $message"
        )
    }


}
