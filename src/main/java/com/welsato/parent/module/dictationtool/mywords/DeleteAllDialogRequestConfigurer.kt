/*
 * Configures an AlertRequest for the clear-all confirmation dialog of MyWordsActivity. The dialog
 * has no close icon, closes on back press or an outside touch, centres its text and shows two
 * buttons. The right button's action asks the presenter to delete every word of the activity's
 * subject.
 */
package com.welsato.parent.module.dictationtool.mywords

import android.view.Gravity
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle

class DeleteAllDialogRequestConfigurer(private val activity: MyWordsActivity) :
    (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.closeIconShown = false
        request.titleId = R.string.dictationtool_is_delete_word_title
        request.messageId = R.string.dictationtool_mywords_clearall_hint
        request.buttonLeftId = R.string.dictationtool_mywords_clearall_think
        request.buttonRightId = R.string.dictationtool_mywords_clearall_confirm
        request.dismissBackPress = true
        request.dismissTouchOutside = true
        request.contentStyle {
            gravity = Gravity.CENTER
        }
        request.actionRight {
            // The lambda reads activity.subject when the button is tapped, not when the dialog is
            // configured.
            activity.presenterOf().deleteAllWords(activity.subject)
        }
    }
}
