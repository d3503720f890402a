/*
 * Fills an AlertRequest for the blurred-photo alert. It sets the icon, the title and one middle
 * button text from resources, then attaches a BlurredAlertActionListener bound to the same
 * activity, so that the alert's action reaches HomeworkSubmitActivity.
 */
package com.welsato.parent.module.homeworksubmit

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.action

/**
 * 图片模糊弹框的构造类
 */

internal class BlurredAlertBuilder(private val activity: HomeworkSubmitActivity) : (AlertRequest) -> Unit {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(request: AlertRequest) {
        if (PatchProxy.proxy(arrayOf(request), this, changeQuickRedirect, false, 21344).isSupported) return
        request.iconId = R.drawable.homeworksubmit_warn_icon
        request.titleId = R.string.homeworksubmit_blurred_text
        request.buttonMiddleId = R.string.homeworksubmit_retake_photo_text
        // The registered listener takes only the request, so it cannot tell which event fired it;
        // the 10 is passed on to action as given.
        request.action(10, BlurredAlertActionListener(activity))
    }
}
