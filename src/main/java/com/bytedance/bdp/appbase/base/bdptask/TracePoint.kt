package com.bytedance.bdp.appbase.base.bdptask

import android.os.Process

/**
 * One point of a task's trace: what ran (trace), its key or detail (sub), and what happened
 * (event: 1 run, 2 append, 3 inherited head, 4 finish), with the time and thread it happened on.
 */
class TracePoint(
    @JvmField val trace: String,
    @JvmField val sub: String,
    @JvmField val event: Int
) {
    val eventKey: String
        get() = sub

    val time: Long = System.currentTimeMillis()
    val pName: String = Process.myPid().toString()
    val tid: Long = Thread.currentThread().id
    val tName: String = Thread.currentThread().name

    val eventKeyName: String
        get() = when (event) {
            1 -> "RUN"
            2 -> "APPEND"
            3 -> "INHERIT"
            4 -> "FIN"
            else -> "UNKNOWN"
        }

    companion object {
        @JvmStatic
        fun isEnable(event: Int): Boolean = event in 1..4
    }
}
