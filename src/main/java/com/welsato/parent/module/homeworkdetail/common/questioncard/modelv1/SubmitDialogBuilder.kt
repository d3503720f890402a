/*
 * Fills an alert request for the submit dialog: title, message and both button texts from
 * resources, no close icon, and a right-button action. The right button submits the homework ask
 * for the given item, logs the confirmation, then dismisses the dialog.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.actionRight

internal class SubmitDialogBuilder(private val item: ImageSearchCardItem) : (AlertRequest) -> Unit {

    override fun invoke(request: AlertRequest) = with(request) {
        titleId = R.string.homeworkdetail_common_question_submit_dialog_title
        messageId = R.string.homeworkdetail_common_question_submit_dialog_message
        buttonLeftId = R.string.homeworkdetail_common_question_submit_dialog_button_left
        buttonRightId = R.string.homeworkdetail_common_question_submit_dialog_button_right
        closeIconShown = false

        actionRight(SubmitDialogConfirmAction(item, this))
    }
}
