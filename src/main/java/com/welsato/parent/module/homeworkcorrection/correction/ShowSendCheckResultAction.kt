/*
 * Handles button actions from the send-check-result alert by logging close, cancel or confirm with
 * the owner's remaining check count. Confirm also opens the correction-complete screen from the
 * owner's activity.
 */
package com.welsato.parent.module.homeworkcorrection.correction

import com.bytedance.service.locator.ServiceLocator
import com.welsato.parent.module.applog.AppLogEventService
import com.welsato.uikit.module.alert.AlertRequest

class ShowSendCheckResultAction(
    private val owner: ShowSendCheckResultDialogConfig
) : (AlertRequest, Int) -> Boolean {

    override fun invoke(request: AlertRequest, action: Int): Boolean {
        // Action 8 logs a close, 1 logs a cancel and 4 opens the screen and logs a confirm. Any
        // other code does nothing.
        when (action) {
            8 -> {
                ServiceLocator.get(AppLogEventService::class.java).logAlertClose(owner.remainCheckCount.toString())
            }
            1 -> {
                ServiceLocator.get(AppLogEventService::class.java).logAlertCancel(owner.remainCheckCount.toString())
            }
            4 -> {
                CorrectionResultActivity.openCorrectionComplete(owner.activity)
                ServiceLocator.get(AppLogEventService::class.java).logAlertConfirm(owner.remainCheckCount.toString())
            }
        }
        // Returns false for every action code, handled or not.
        return false
    }
}
