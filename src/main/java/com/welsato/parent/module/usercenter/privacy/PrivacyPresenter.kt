/*
 * Shows the privacy dialog unless DefaultSharedPs already records agreement, and tells the
 * PrivacyView the outcome. Only agreeing stores the flag. After a refusal, the dialog appears
 * again on the next checkPrivacy.
 */
package com.welsato.parent.module.usercenter.privacy

import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.usercenter.track.TrackHelper

/**
 * Asks once for the user's agreement to the privacy terms before the page goes on.
 */
class PrivacyPresenter(
    private val activity: Activity,
    private val tracker: TrackHelper,
    private val view: PrivacyView
) {

    interface PrivacyView {
        /** The terms are agreed: the page may go on. */
        fun onLampReady()

        /** The terms were refused. */
        fun onLampUnavailable()
    }

    fun checkPrivacy() {
        // Already agreed: the page goes on at once, with no dialog and no tracking.
        if (DefaultSharedPs.isPrivacyDialogShown) {
            view.onLampReady()
            return
        }
        val host = activity
        HAlert.show(host) {
            titleId = R.string.usercenter_dialog_info_guide_title
            message = host.getString(R.string.usercenter_dialog_info_guide_4)
            buttonRightId = R.string.usercenter_dialog_agree
            buttonLeftId = R.string.usercenter_dialog_not_use
            // There is no close icon, so the dialog ends only through one of the two buttons.
            closeIconShown = false
            actionRight {
                // The flag is stored before the view is told, so a checkPrivacy made from
                // onLampReady already skips the dialog.
                DefaultSharedPs.isPrivacyDialogShown = true
                HAlert.dismiss(host)
                tracker.trackPrivacy(true)
                view.onLampReady()
            }
            actionLeft {
                // Refusing leaves the flag unset.
                HAlert.dismiss(host)
                tracker.trackPrivacy(false)
                view.onLampUnavailable()
            }
        }
    }
}
