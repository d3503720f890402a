package com.welsato.parent.module.login.login.dialog

import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight

/**
 * Asks the user, on the page in front, to agree to the privacy terms before logging in.
 */
object PrivacyDialogHelper {

    /** [onAgree] runs once the terms are agreed; refusing closes the dialog and nothing else. */
    fun showPrivacyDialog(onAgree: () -> Unit) {
        val activity = ActivityManager.getInstance().currentActivity ?: return
        HAlert.show(activity) {
            titleId = R.string.usercenter_dialog_info_guide_title
            message = activity.getString(R.string.usercenter_dialog_info_guide_4)
            buttonRightId = R.string.usercenter_dialog_agree
            buttonLeftId = R.string.usercenter_dialog_not_use
            closeIconShown = false
            actionRight {
                DefaultSharedPs.isPrivacyDialogShown = true
                HAlert.dismiss(activity)
                onAgree()
            }
            actionLeft {
                HAlert.dismiss(activity)
            }
        }
    }
}
