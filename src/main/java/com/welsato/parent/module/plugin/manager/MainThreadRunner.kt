/*
 * Runs a block on the Android main thread: inline when it is called from the main looper,
 * otherwise posted as a MainThreadTask through a Handler bound to that looper. Both entry points
 * first call PatchProxy.proxy and return early when it reports isSupported.
 */
package com.welsato.parent.module.plugin.manager

import android.os.Handler
import android.os.Looper
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object MainThreadRunner {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    fun runOnMainThread(block: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(block), this, changeQuickRedirect, false, 23612).isSupported) return
        // Comparing loopers decides the path, so on the main thread the block finishes before this
        // call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(MainThreadTask(block))
        }
    }

    private class MainThreadTask(private val block: () -> Unit) : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23611).isSupported) return
            block()
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
