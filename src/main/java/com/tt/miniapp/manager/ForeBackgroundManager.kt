package com.tt.miniapp.manager

import com.bytedance.bdp.appbase.base.log.BdpLogger

/**
 * Why a mini-app's container leaves the foreground: it started another screen of its own (it
 * comes back), or it is finishing; a new intent brings it back to the front.
 */
class ForeBackgroundManager {
    @Volatile
    private var reason: String = "none"

    fun onStartActivity() = mark("start_activity")

    fun onContainerFinish(isFinish: Boolean) = mark(if (isFinish) "finish" else "minimize")

    fun onNewIntent() = mark("new_intent")

    /** The app opened a schema (another app or page): it leaves the foreground for that. */
    fun onOpenSchema() = mark("open_schema")

    private fun mark(reason: String) {
        this.reason = reason
        BdpLogger.d("ForeBackgroundManager", reason)
    }
}
