/*
 * Handles the back dialog's right button by only recording the click.
 */
package com.welsato.parent.plugin.publish.share

import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

class ShareBackDialogCancelAction(private val configurer: ShareBackDialogConfigurer) :
    (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        // Logs the cancel label, the same resource shown as buttonRightId, and unlike the confirm
        // action leaves the activity open.
        PublishActivity.peekTrackViewModel(configurer.activity).logExitToastClick(configurer.activity.getString(R.string.publish_back_cancel))
    }
}
