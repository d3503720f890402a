/*
 * Handles the back dialog's left button by logging the click with the confirm label, then
 * finishing the publish activity.
 */
package com.welsato.parent.plugin.publish.share

import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

class ShareBackDialogConfirmAction(private val configurer: ShareBackDialogConfigurer) : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        PublishActivity.peekTrackViewModel(configurer.activity).logExitToastClick(configurer.activity.getString(R.string.publish_back_confirm))
        // Finishing the activity is the only step that separates confirm from cancel.
        configurer.activity.finish()
    }
}
