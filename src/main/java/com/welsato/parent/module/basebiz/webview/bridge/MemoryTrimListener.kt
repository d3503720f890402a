/*
 * Runs one callback when the system signals memory pressure, either through onLowMemory or through
 * selected trim levels. Configuration changes are ignored.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class MemoryTrimListener(
    private val callback: () -> Unit
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(configuration: Configuration) {}

    override fun onLowMemory() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12878).isSupported) {
            return
        }
        callback.invoke()
    }

    override fun onTrimMemory(level: Int) {
        if (PatchProxy.proxy(arrayOf(level), this, changeQuickRedirect, false, 12877).isSupported) {
            return
        }
        // These values match the ComponentCallbacks2 levels TRIM_MEMORY_RUNNING_MODERATE,
        // RUNNING_LOW, RUNNING_CRITICAL, BACKGROUND, MODERATE and COMPLETE. Level 20, the
        // UI-hidden level, does not trigger the callback.
        if (level == 5 || level == 10 || level == 15 || level == 40 || level == 60 || level == 80) {
            callback.invoke()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
