/*
 * Shows an agreement-upgrade alert through the guide task queue and reports acceptance to the
 * server. enqueueGuideTask registers an async task whose checkShow, show and dismiss callbacks
 * drive a dialog built from the agreement's title and content, while the dialog's action, link and
 * dismiss callbacks route back into this class. The stored guideTaskProtocol is shared state that
 * onAction and show use to tell the queue the task has ended, so those calls do nothing until
 * enqueueGuideTask has run. Acceptance triggers reportAgreement, whose outcome is only logged.
 */
package com.welsato.parent.module.home.model

import android.app.Activity

import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.h.agreement.proto.PB_Agreement
import com.welsato.h.model_agreement.proto.Model_Agreement
import com.welsato.h.service.proto.Pb_Service
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.actionDismiss
import com.welsato.parent.module.commonui.alert.alertbase.actionLink
import com.welsato.parent.module.commonui.guidetask.GuideTaskProtocol
import com.welsato.parent.module.commonui.guidetask.HGuideTaskManager
import com.welsato.parent.module.commonui.guidetask.checkShow
import com.welsato.parent.module.commonui.guidetask.dismiss
import com.welsato.parent.module.commonui.guidetask.show

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ProtocolUpgradeAction(private val data: Model_Agreement.Agreement) {
    /**
     * Set by enqueueGuideTask; until then every null-safe notifyDismiss call on it is a no-op.
     */
    private var guideTaskProtocol: GuideTaskProtocol? = null;

    fun enqueueGuideTask(activity: Activity, shouldShow: () -> Boolean) {
        guideTaskProtocol =
            HGuideTaskManager.addAsyncTaskQueue {
                // The dialog is built when the task body runs, but it only appears once the
                // manager invokes the show callback below.
                val dialog =
                    HAlert.buildAlertNotInQueue(activity) {
                        priority = 2
                        title = data.title
                        message = data.content
                        buttonRightId = R.string.home_i_got_it
                        action { alertRequest, action -> onAction(alertRequest, action) }
                        actionLink { request, span, link ->
                            onLinkAction(request, span, link)
                        }
                        // Any dismissal of the dialog tells the task manager this task is over,
                        // through the task scope rather than the stored field.
                        actionDismiss { this@addAsyncTaskQueue.notifyDismiss() }
                    }
                checkShow { shouldShow()}
                show {
                    // With the activity gone, the task is reported dismissed instead of showing
                    // the dialog, so it still counts as finished.
                    if (activity.isDestroyed || activity.isFinishing) {
                        guideTaskProtocol?.notifyDismiss()
                    } else {
                        dialog.show()
                    }
                }
                dismiss {
                    // Dismissing is skipped for a destroyed or finishing activity.
                    if (activity.isDestroyed || activity.isFinishing) {
                        return@dismiss
                    }
                    dialog.dismiss()
                }
            }
    }


    /**
     * Codes other than 4 and 8 are ignored, and the result is false in every case.
     */
    private fun onAction(request: AlertRequest, action: Int): Boolean {
        when(action) {
            // agreement accepted: report it and close
            4 -> {
                reportAgreement(data.name)
                guideTaskProtocol?.notifyDismiss()
            }
            // closed without accepting
            8 -> {
                guideTaskProtocol?.notifyDismiss()
            }
        }
        return false
    }

    /**
     * Opens the tapped link in a web activity on the current activity, then pauses the guide task
     * queue; with no current activity nothing happens.
     */
    private fun onLinkAction(request: AlertRequest, span: CharSequence, link: String) {
        ActivityManager.getInstance().currentActivity?.let { activity ->
            load(WebViewService::class.java).startWebActivity2(activity, link)
            HGuideTaskManager.pauseShow()
        }

    }

    private fun reportAgreement(agreementName: String) {
        // The request always reports acceptance, since this is only reached from action 4.
        val request = PB_Agreement.AgreementReportReq().apply {
            accept = true
            this.agreementName = agreementName
        }
        // The call runs on the io scheduler and the returned subscription is not kept, so it
        // cannot be cancelled from here.
        Pb_Service.agreementReportRxJava(request).subscribeOn(Schedulers.io()).subscribe(
            ReportSuccessConsumer(agreementName),
            ReportErrorConsumer(agreementName)
        )
    }

    /**
     * Logs the response's ok flag together with the agreement name.
     */
    private class ReportSuccessConsumer(private val agreementName: String) :
        Consumer<PB_Agreement.AgreementReportResp> {
        override fun accept(value: PB_Agreement.AgreementReportResp) {
            handleReportResult(value)
        }

        private fun handleReportResult(value: PB_Agreement.AgreementReportResp) {
            HLogger.tag("module-home").i {
                "ProtocolUpgradeAction reportProtocol $agreementName,success ${value.ok}"
            }
        }

    }

    /**
     * Supplying this error consumer means a failed report is logged with its throwable instead of
     * reaching RxJava's default error handler.
     */
    private class ReportErrorConsumer(private val agreementName: String): Consumer<Throwable> {
        override fun accept(value: Throwable) {
            handleReportError(value)
        }

        private fun handleReportError(value: Throwable) {
            HLogger.tag("module-home").e(value) {
                "ProtocolUpgradeAction reportProtocol $agreementName error $value"
            }
        }

    }
}
