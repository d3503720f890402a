/*
 * Shows the fragment's empty view when the adapter's data list is empty after a delete;
 * DeleteSuccessAction posts it.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class EmptyViewRunnable(action: DeleteSuccessAction) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19638).isSupported) {
            return
        }
        // A null adapter or null data compares as not true, so the empty view appears only for a
        // non-null, empty list.
        if (this.action.observer.fragment.mAdapter?.data?.isEmpty() == true) {
            this.action.observer.fragment.showEmptyView()
        }
    }

    private val action: DeleteSuccessAction = action
}
