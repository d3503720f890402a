/*
 * Fills an AlertRequest that asks before leaving the publish screen: title, message, two labeled
 * buttons, no close icon, and one handler per button. Each handler is given this configurer so it
 * can reach the activity.
 */
package com.welsato.parent.plugin.publish.share

import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight

class ShareBackDialogConfigurer(val activity: PublishActivity) : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.titleId = R.string.publish_back_title
        request.messageId = R.string.publish_back_content
        request.buttonLeftId = R.string.publish_back_confirm
        request.buttonRightId = R.string.publish_back_cancel
        request.closeIconShown = false
        // The left button confirms leaving, and its label resource is the one the confirm action
        // logs.
        request.actionLeft(ShareBackDialogConfirmAction(this))
        request.actionRight(ShareBackDialogCancelAction(this))
    }
}
