/*
 * Applies one loading flag to the fragment's header: true makes mLoadingHeader visible, and false
 * sets it to GONE so it takes no layout space.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class HeaderVisibilityRunnable(collector: HeaderLoadingCollector, it: Boolean) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19675).isSupported) {
            return
        }
        // The flag was fixed when the runnable was posted, so a later emission does not change
        // what this run applies. A null header is left untouched.
        if (this.it) {
            val view: View? = this.collector.fragment.mLoadingHeader
            if (view != null) {
                view.setVisibility(View.VISIBLE)
            }
        } else {
            val gone: View? = this.collector.fragment.mLoadingHeader
            if (gone != null) {
                gone.setVisibility(View.GONE)
            }
        }
    }

    private val collector: HeaderLoadingCollector = collector
    private val it: Boolean = it
}
