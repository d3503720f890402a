package com.bytedance.bdp.appbase.meta.impl.meta

import android.os.SystemClock

/**
 * The app's meta answers as they arrive before a requester takes them: the meta server's answer
 * (from this process or handed on by another) and a meta read locally. Each is taken once.
 */
class AppInfoHolder {
    private val lock = Object()
    private var netMeta: AppInfoRequestResult? = null
    private var localMeta: RequestResultInfo? = null

    fun netMetaAvailable(result: AppInfoRequestResult) {
        synchronized(lock) {
            netMeta = result
            lock.notifyAll()
        }
    }

    fun localMetaAvailable(result: RequestResultInfo) {
        synchronized(lock) {
            localMeta = result
        }
    }

    fun tryTakeCachedNetMeta(): AppInfoRequestResult? {
        synchronized(lock) {
            return netMeta.also { netMeta = null }
        }
    }

    /** Waits up to timeoutMillis for the server's answer; null when none came in that time. */
    fun blockTakeNetMeta(timeoutMillis: Long): AppInfoRequestResult? {
        val deadline = SystemClock.elapsedRealtime() + timeoutMillis
        synchronized(lock) {
            while (netMeta == null) {
                val left = deadline - SystemClock.elapsedRealtime()
                if (left <= 0) {
                    return null
                }
                lock.wait(left)
            }
            return netMeta.also { netMeta = null }
        }
    }

    fun tryTakeLocalMeta(): RequestResultInfo? {
        synchronized(lock) {
            return localMeta.also { localMeta = null }
        }
    }
}
