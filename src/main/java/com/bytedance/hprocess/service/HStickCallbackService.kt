/*
 * Sticky service base that, during construction, registers a one-shot BindSuccessChecker on the
 * injected callback bridge, so onFirstBind is posted to the main thread after the first change the
 * bridge reports; every bind asks createBinder for the binder.
 */
package com.bytedance.hprocess.service

import android.content.Intent
import android.os.IBinder

import com.bytedance.hprocess.callback.CallbackBridge

/**
 * 通过[callback]来回传，若主动bind了，就能收到了
 */
abstract class HStickCallbackService<T : CallbackBridge<*>>(
    val callback: T
) : HStickService() {
    /**
     * Runs in the constructor, so the checker is registered before the system can call onBind.
     */
    init {
        callback.setBridge(
            BindSuccessChecker(
                Runnable { onFirstBind() }
            )
        )
    }

    abstract fun onFirstBind()

    abstract fun createBinder(): IBinder

    override fun onBind(intent: Intent?): IBinder {
        return createBinder()
    }
}
