package com.bytedance.hprocess.common

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Tells which process this is. The switch is on in the main process, which holds the shared stores
 * and services; the other processes reach them across the bridge.
 */
object ProcessSwitch {
    val instance: ProcessSwitch get() = this

    val isEnabled: Boolean
        get() = isMainProcess()

    fun isMainProcess(): Boolean {
        val context = AppContext.appContext
        return processName(context) == context.packageName
    }

    fun describe(value: Any?): String {
        return when (value) {
            is Context -> "process[${processName(value)}] pid[${Process.myPid()}]"
            is Array<*> -> value.contentDeepToString()
            else -> value.toString()
        }
    }

    private fun processName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
