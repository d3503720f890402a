/*
 * Finishes a successful homework delete once the observer's delay has passed. It hides the loading
 * dialog, resets the adapter's selected count to zero, shows a success toast with its icon and
 * refreshes the adapter. It then posts an EmptyViewRunnable on the list view, so the empty-state
 * check runs after the refresh has been handled. If the fragment has no view, that check is
 * skipped.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.HomeworkAdapterHelper

class DeleteSuccessAction(observer: DeleteWorksObserver) : Function0<Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19639).isSupported) {
            return
        }
        this.observer.fragment.hideLoadingDialog()
        this.observer.fragment.mAdapter?.updateSelectedCount(0)
        HToast.show(
            NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_delete_success),
            R.drawable.homework_delete_success
        )
        // The refresh has to come before the post, so the empty check sees the adapter data after
        // the delete.
        HomeworkAdapterHelper.refreshAdapter(this.observer.fragment.mAdapter)
        // Check for an empty list once the list has been laid out again
        this.observer.fragment.view?.findViewById<RecyclerView>(R.id.rv)
            ?.post(EmptyViewRunnable(this))
    }

    /**
     * Kept so EmptyViewRunnable can reach the fragment through this action.
     */
    val observer: DeleteWorksObserver = observer
}
