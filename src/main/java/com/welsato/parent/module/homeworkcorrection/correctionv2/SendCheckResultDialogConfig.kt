/*
 * Sets up an alert with a title, a centred spannable message and left and right buttons, then
 * attaches an action handler. The handler maps action codes 4, 1 and 8 to log calls on
 * AppLogEventService, each carrying the remaining check count as text. Code 4 also reports the
 * correction result for the activity.
 */
package com.welsato.parent.module.homeworkcorrection.correctionv2

import android.text.SpannableString
import android.view.Gravity
import com.bytedance.service.locator.ServiceLocator
import com.welsato.android.h.parent.R
import com.welsato.parent.module.applog.AppLogEventService
import com.welsato.uikit.module.alert.AlertRequest
import com.welsato.uikit.module.alert.action
import com.welsato.uikit.module.alert.contentStyle

class SendCheckResultDialogConfig(
    private val activity: CorrectionResultV2Activity,
    private val hintContentSpan: SpannableString,
    private val remainCheckCount: Int
) : (AlertRequest) -> Unit {
    override fun invoke(request: AlertRequest) {
        request.setTitleId(R.string.xm)
        request.setMessage(hintContentSpan)
        request.contentStyle { setGravity(Gravity.CENTER) }
        request.setButtonLeftId(R.string.xe)
        request.setButtonRightId(R.string.yu)
        // Any action code other than 4, 1 or 8 is ignored, and the lambda returns false in every
        // case.
        request.action { _, which ->
            // Log the chosen dialog action; action 4 also reports the result
            when (which) {
                4 -> {
                    // The report runs before the service lookup, so a failing lookup cannot skip
                    // it.
                    CorrectionResultV2Activity.reportCorrectResult(activity, false)
                    // The count is sent as a decimal string; for example, 3 becomes "3".
                    ServiceLocator.getService(AppLogEventService::class.java)
                        .logSendCheckDialogRightClick(remainCheckCount.toString())
                }
                1 -> {
                    ServiceLocator.getService(AppLogEventService::class.java)
                        .logSendCheckDialogLeftClick(remainCheckCount.toString())
                }
                8 -> {
                    ServiceLocator.getService(AppLogEventService::class.java)
                        .logSendCheckDialogDismiss(remainCheckCount.toString())
                }
            }
            false
        }
    }
}
