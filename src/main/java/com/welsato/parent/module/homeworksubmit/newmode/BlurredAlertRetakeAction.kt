/*
 * Runs when the blurred-photo alert's action fires. It ignores the request and asks
 * NewHomeworkSubmitActivity to restore the camera preview for the activity held by its
 * configurator.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import com.welsato.uikit.module.alert.AlertRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BlurredAlertRetakeAction(private val configurator: BlurredAlertConfigurator) : (AlertRequest) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override operator fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 14619).isSupported) {
            return
        }
        NewHomeworkSubmitActivity.restoreCameraPreview(configurator.activity)
    }
}
