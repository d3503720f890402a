/*
 * The right-button action of the submit dialog: it submits the ask for its item, logs the entrance
 * confirmation, then dismisses the request it was built with rather than the argument passed in.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest

internal class SubmitDialogConfirmAction(
    private val item: ImageSearchCardItem,
    private val request: AlertRequest
) : (AlertRequest) -> Unit {

    override fun invoke(it: AlertRequest) = with(request) {
        ImageSearchCardItem.submitHomeworkAskFor(item)
        ImageSearchCardItem.logAskEntranceConfirmFor(item)
        dismiss()
    }
}
