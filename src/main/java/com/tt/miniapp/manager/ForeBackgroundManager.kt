package com.tt.miniapp.manager

import com.bytedance.bdp.appbase.base.log.BdpLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Why a mini-app's container leaves the foreground: it started another screen of its own (it
 * comes back), or it is finishing; a new intent brings it back to the front. Listeners hear the
 * app's moves between fore- and background.
 */
class ForeBackgroundManager {
    interface ForeBackgroundListener {
        fun onForeground()
        fun onBackground()
        fun onBackgroundOverLimitTime()
    }

    private val listeners = CopyOnWriteArrayList<ForeBackgroundListener>()

    fun registerListener(listener: ForeBackgroundListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregisterListener(listener: ForeBackgroundListener) {
        listeners.remove(listener)
    }

    fun onForeground() = listeners.forEach { it.onForeground() }

    fun onBackground() = listeners.forEach { it.onBackground() }

    /** The app opens another mini-app or game: it leaves the foreground for that. */
    fun markJumpToOtherApp() = mark("jump_to_other_app")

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
