package com.welsato.parent.plugin.publish.share

import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight

class ShareBackDialogConfigurer(val activity: PublishShareActivity) : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.setTitleId(R.string.publish_back_title)
        request.setMessageId(R.string.publish_back_content)
        // Left is confirm (exit), right is cancel; actionLeft and actionRight below must keep this
        // pairing.
        request.setButtonLeftId(R.string.publish_back_confirm)
        request.setButtonRightId(R.string.publish_back_cancel)
        // No close icon, so only the two buttons are offered.
        request.setCloseIconShown(false)
        request.actionLeft(ShareBackDialogConfirmAction(this))
        request.actionRight(ShareBackDialogCancelAction(this))
    }
}
