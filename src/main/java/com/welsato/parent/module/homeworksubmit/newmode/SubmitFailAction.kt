/*
 * Handles the submit-failure alert's callback by the value of which. A value of 8 shows the camera
 * preview, 2 resumes scanning with the bitmap, and any other value does nothing. The result is
 * always false unless PatchProxy handles the call, in which case PatchProxy's result is returned.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import com.welsato.uikit.module.alert.AlertRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SubmitFailAction(private val configurator: SubmitFailConfigurator) : (AlertRequest, Int) -> Boolean {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override operator fun invoke(request: AlertRequest, which: Int): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOf(request, which), this, changeQuickRedirect, false, 14626)
        if (patchProxy.isSupported) {
            return (patchProxy.result as Boolean)
        }
        if (8 == which) {
            NewHomeworkSubmitActivity.showCameraPreview(configurator.activity)
        }
        if (2 == which) {
            NewHomeworkSubmitActivity.resumeScanWithBitmap(configurator.activity)
        }
        return false
    }
}
