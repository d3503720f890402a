package com.android.ttcjpaysdk.base

import android.content.Context
import org.json.JSONObject

/**
 * The SDK-wide context: the application context and the host's tracker and monitor, as held by
 * PayConfig.
 */
class CJPayContext private constructor() {

    fun getContext(): Context? = PayConfig.getInstance().getContext()

    fun track(event: String, params: JSONObject) {
        PayConfig.getInstance().getEvent()?.onEvent(event, params)
    }

    fun onMonitor(event: String, params: JSONObject) {
        PayConfig.getInstance().getMonitor()?.onMonitor(event, params)
    }

    /** Whether the host's activity hides the status bar. */
    fun isFullScreen(): Boolean {
        val activity = PayConfig.getInstance().getActivityContext() as? android.app.Activity ?: return false
        val flags = activity.window?.attributes?.flags ?: return false
        return flags and android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }


    companion object {
        private val instance = CJPayContext()

        @JvmStatic
        fun getInstance(): CJPayContext = instance
    }
}
