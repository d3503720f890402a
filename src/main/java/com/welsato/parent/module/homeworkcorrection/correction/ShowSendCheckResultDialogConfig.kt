/*
 * Configures the send-check-result alert with a title resource, a span message centred by
 * `ShowSendCheckResultStyle`, left and right buttons and an action handler. The config passes
 * itself to `ShowSendCheckResultAction`, which reads `activity` and `remainCheckCount` from it
 * when a button is pressed.
 */
package com.welsato.parent.module.homeworkcorrection.correction

import android.text.SpannableString
import com.welsato.android.h.parent.R
import com.welsato.uikit.module.alert.AlertRequest
import com.welsato.uikit.module.alert.action
import com.welsato.uikit.module.alert.contentStyle

class ShowSendCheckResultDialogConfig(
    val activity: CorrectionResultActivity,
    val hintContentSpan: SpannableString,
    val remainCheckCount: Int
) : (AlertRequest) -> Unit {

    override fun invoke(request: AlertRequest) {
        request.titleId = R.string.xm
        request.message = hintContentSpan
        contentStyle(request, ShowSendCheckResultStyle)
        request.buttonLeftId = R.string.xe
        request.buttonRightId = R.string.yu
        action(request, ShowSendCheckResultAction(this))
    }
}
