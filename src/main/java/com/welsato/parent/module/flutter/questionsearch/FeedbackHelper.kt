/*
 * Sends a user's feedback on a search result's item detail to the feedback service and logs a
 * tracking event. When the answer was helpful, showFeedbackDialog submits option 5 at once;
 * otherwise it shows a choice dialog on the current activity. Both paths end in the local
 * onChoiceListener, which builds the request, subscribes through ioMain and tracks the event. Two
 * stateless singleton consumers turn the request's success or failure into a toast.
 */
package com.welsato.parent.module.flutter.questionsearch

import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.rx.ioMain
import com.welsato.common.track.ITrackHandler
import com.welsato.h.feedback.proto.PB_Feedback
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.widget.dialog.ChoiceItemBottomDialog
import com.welsato.parent.module.commonui.toast.HToast
import io.reactivex.functions.Consumer

object FeedbackHelper {

    /**
     * 提交用户对解题详情的反馈：有帮助时直接以选项 5 提交，否则弹出选项对话框让用户选择
     */
    fun showFeedbackDialog(
        searchId: Long,
        itemDetailId: Long,
        image: String,
        helpful: Boolean
    ) {
        // Tracking runs right after subscribing and does not wait for the response, so the event
        // is logged even when the request fails.
        fun onChoiceListener(choice: ChoiceItemBottomDialog.ChoiceItem) {
            val req = PB_Feedback.ErrorReportReq()
                .apply {
                    itemType = 8
                    // searchId goes in itemId and the item detail id in itemId2; only the single
                    // chosen option is sent.
                    itemId = searchId
                    itemId2 = itemDetailId
                    options = listOf(choice.feedbackOption)
                }
            Pb_Service.feedbackErrorReportRxJava(req)
                .ioMain()
                .subscribe(FeedbackSuccessConsumer, FeedbackErrorConsumer)
            trackFeedback(itemDetailId, image, helpful, choice.text)
        }
        if (helpful) {
            // The helpful path uses empty text, so the tracked feedback_content is an empty
            // string.
            onChoiceListener(
                ChoiceItemBottomDialog.ChoiceItem(5, "")
            )
            return
        }
        // With no current activity, or one that is finishing, createDialog returns null and
        // nothing is submitted or tracked.
        createDialog()?.apply {
            setChoiceInvoker(::onChoiceListener)
            show()
        }
    }

    private fun trackFeedback(
        itemId: Long,
        image: String,
        isFeelGood: Boolean,
        reason: String?,
    ) {
        // The safe cast yields null when the current activity does not implement ITrackHandler.
        log(
            "homework_item_card_feedback",
            ActivityManager.getInstance().currentActivity as? ITrackHandler,
            "image" to image,
            "item_id" to itemId,
            "feedback_type" to if (isFeelGood) "useful" else "no_help",
            "feedback_content" to reason
        )
    }

    private fun createDialog(): ChoiceItemBottomDialog? {
        val activity = ActivityManager.getInstance().currentActivity?.takeIf { !it.isFinishing }
        return activity?.run { ChoiceItemBottomDialog.newBuilder().build(this) }
    }

    private object FeedbackSuccessConsumer : Consumer<Any> {
        fun onFeedbackSuccess(rsp: PB_Feedback.ErrorReportResp) {
            HToast.show(R.string.basebiz_thanks_for_feedback)
        }

        /**
         * subscribe passes the response object here, and it is cast back to ErrorReportResp.
         */
        override fun accept(t: Any) {
            onFeedbackSuccess(t as PB_Feedback.ErrorReportResp)
        }
    }

    private object FeedbackErrorConsumer : Consumer<Any> {
        fun onFeedbackError(t: Throwable) {
            HToast.show(R.string.basebiz_feedback_failed)
        }

        override fun accept(t: Any) {
            onFeedbackError(t as Throwable)
        }
    }
}
