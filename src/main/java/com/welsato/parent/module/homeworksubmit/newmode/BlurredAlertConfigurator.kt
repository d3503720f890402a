/*
 * Fills an AlertRequest for a blurred-photo warning with an icon, a title and a single middle
 * retake button. It then registers BlurredAlertRetakeAction under the value 10, and that action
 * uses this configurator to reach the activity.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import com.welsato.android.h.parent.R
import com.welsato.uikit.module.alert.AlertRequest
import com.welsato.uikit.module.alert.action
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BlurredAlertConfigurator(val activity: NewHomeworkSubmitActivity) : (AlertRequest) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override operator fun invoke(request: AlertRequest) {
        // When PatchProxy reports the call as handled, the request is left unchanged.
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 14618).isSupported) {
            return
        }
        request.iconId = R.drawable.homeworksubmit_warn_icon
        request.titleId = R.string.homeworksubmit_blurred_text
        request.buttonMiddleId = R.string.homeworksubmit_retake_photo_text
        request.action(
            10,
            BlurredAlertRetakeAction(this)
        )
    }
}
