/*
 * Listens for service changes and, on the first onChanged call, logs the process-switch state and
 * posts the given callback to the main thread. A flag cleared right after the post makes later
 * calls do nothing.
 */
package com.bytedance.hprocess.service

import android.os.Handler
import android.os.Looper

import com.bytedance.hprocess.callback.ServiceListener
import com.bytedance.hprocess.common.AppContext
import com.bytedance.hprocess.common.LogDispatcher
import com.bytedance.hprocess.common.ProcessSwitch

class BindSuccessChecker(
    private val bindCallback: Runnable
) : ServiceListener {
    /**
     * Starts true and is never set back, so only the first onChanged posts the callback.
     */
    private var bound: Boolean = true

    override fun onChanged() {
        if (bound) {
            LogDispatcher.instance.info(
                TAG,
                "catch first bind success ${ProcessSwitch.instance.describe(AppContext.appContext)}"
            )
            Handler(Looper.getMainLooper()).post(bindCallback)
            bound = false
        }
    }

    companion object {
        private const val TAG = "BindChecker"
    }
}
