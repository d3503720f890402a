/*
 * Observes delete responses for the fragment and routes each one by its error code. A nonzero code
 * hides the loading dialog at once and shows a failure toast. A zero code leaves the dialog up and
 * schedules DeleteSuccessAction on the main thread one second later, and that action finishes the
 * flow.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.parent.module.commonui.toast.HToast
import com.cyrerio.photosearchbiz.core.ext.postDelayedOnMain

class DeleteWorksObserver(val fragment: SubmissionsFragment) : Observer<Any> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: Any) {
        // The cast throws ClassCastException if the observed value is not a DelChildrenOutputResp,
        // so only those responses may be posted to this observer.
        handleDeleteResponse(it as PB_Launcher.DelChildrenOutputResp)
    }

    fun handleDeleteResponse(resp: PB_Launcher.DelChildrenOutputResp) {
        if (PatchProxy.proxy(
                arrayOf<Any>(resp),
                this,
                changeQuickRedirect,
                false,
                19640
            ).isSupported
        ) {
            return
        }
        // Only code 0 counts as success; any other value, negatives included, takes the failure
        // branch.
        if (resp.baseResp.error.code != 0) {
            fragment.hideLoadingDialog()
            HToast.show(
                NCAppContext.getAppContext().getString(R.string.homeworkdetail_device_delete_fail),
                R.drawable.basebiz_toast_error
            )
        } else {
            // Finish the delete flow after a short delay
            postDelayedOnMain(1000L, DeleteSuccessAction(this))
        }
    }
}
