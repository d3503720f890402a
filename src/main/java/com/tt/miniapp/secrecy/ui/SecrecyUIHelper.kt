package com.tt.miniapp.secrecy.ui

import android.view.View
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.thread.MainThreadRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows on the views registered with it (the title bar's more icon) whether the mini-app is using
 * a sensitive permission now: such a view is activated while one is in use, and its listener is
 * told of each change.
 */
class SecrecyUIHelper(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    /** Told on the main thread whether a sensitive permission is in use. */
    fun interface Listener {
        fun onSecrecyStateChanged(inUse: Boolean)
    }

    private val views = CopyOnWriteArrayList<Pair<View, Listener?>>()

    @Volatile
    private var inUse = false

    fun registerView(view: View, listener: Listener?) {
        views.add(view to listener)
        view.isActivated = inUse
    }

    /** The secrecy service's count of permissions in use changed. */
    fun onSecrecyStateChanged(inUse: Boolean) {
        if (this.inUse == inUse) return
        this.inUse = inUse
        MainThreadRunner.runOnUIThread(Runnable {
            views.forEach { (view, listener) ->
                view.isActivated = inUse
                listener?.onSecrecyStateChanged(inUse)
            }
        })
    }

    override fun onDestroy() {
        views.clear()
    }
}
