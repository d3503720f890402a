/*
 * Receives each value of the older-items loading flow and wraps it in a FooterVisibilityRunnable
 * posted on the list view. The footer is therefore toggled on the UI thread, whatever dispatcher
 * emits the value.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import kotlinx.coroutines.flow.FlowCollector

class FooterLoadingCollector(val fragment: SubmissionsFragment) : FlowCollector<Boolean> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * requireView throws IllegalStateException if the fragment's view is gone when a value
     * arrives, and that exception propagates out of the collect call that drives this collector.
     */
    override suspend fun emit(it: Boolean) {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(it),
            this,
            changeQuickRedirect,
            false,
            19671
        )
        if (patchProxyResult.isSupported) {
            return
        }
        // Switch the footer's visibility on the UI thread
        this.fragment.requireView().findViewById<RecyclerView>(R.id.rv)
            .post(FooterVisibilityRunnable(this, it))
    }
}
