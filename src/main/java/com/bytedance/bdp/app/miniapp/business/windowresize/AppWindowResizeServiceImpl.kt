/*
 * Holds window-resize notifications in a list until the JS core is ready, then runs them in
 * arrival order, and after that runs each new one at once. The notify and ready calls both lock on
 * the instance, so no notification can be added between setting the flag and draining the list.
 */
package com.bytedance.bdp.app.miniapp.business.windowresize

import com.bytedance.bdp.appbase.context.BdpAppContext

import java.util.ArrayList

class AppWindowResizeServiceImpl(appContext: BdpAppContext) : AppWindowResizeService(appContext) {
    private val mDelayMessageList = ArrayList<Runnable>()
    private var mInit: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        mDelayMessageList.clear()
    }

    override fun onPageWindowResize(notify: Runnable) {
        synchronized(this) {
            if (mInit) {
                notify.run()
            } else {
                // Held until the JS core is ready
                mDelayMessageList.add(notify)
            }
        }
    }

    override fun onJsCoreReady() {
        synchronized(this) {
            // A repeated ready call does nothing, so the held list is drained only once.
            if (!mInit) {
                mInit = true
                if (mDelayMessageList.isNotEmpty()) {
                    for (runnable in mDelayMessageList) {
                        runnable.run()
                    }
                    mDelayMessageList.clear()
                }
            }
        }
    }

}
