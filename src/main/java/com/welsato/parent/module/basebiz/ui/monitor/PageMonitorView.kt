package com.welsato.parent.module.basebiz.ui.monitor

import android.app.Activity
import com.welsato.parent.module.basebiz.monitor.ScenePerfMonitor

/** The page's performance overlay (ScenePerfMonitor), running while the page is resumed. */
class PageMonitorView(activity: Activity) {
    private val monitor = ScenePerfMonitor(activity)

    fun onResume() = monitor.start()

    fun onPause() = monitor.stop()
}
