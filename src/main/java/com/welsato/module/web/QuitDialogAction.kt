/*
 * Fills an AlertRequest with the quit dialog's title and button texts; the left button clears the
 * keep-screen-on flag on the given activity and then runs its default back handling.
 */
package com.welsato.module.web

import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft

internal class QuitDialogAction(val activity: HWebViewAIVideoActivity) : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.apply {
            titleId = R.string.web_cancel_dialog_title
            buttonLeftId = R.string.web_cancel_dialog_left
            buttonRightId = R.string.web_cancel_dialog_right
        }.actionLeft {
            activity.clearKeepScreenOn()
            activity.superOnBackPressed()
        }
    }
}
