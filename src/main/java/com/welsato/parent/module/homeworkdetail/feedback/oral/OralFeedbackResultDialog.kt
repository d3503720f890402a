/*
 * Asks whether an oral-solution video helped and routes the answer. A helpful answer shows a toast
 * and records oralSolveItemType in FeedbackDialogSp before the base handling runs. An unhelpful
 * answer opens OralFeedbackInputDialog with the same type, stem and question id, and that dialog
 * does its own tracking. reportFeedback() logs ai_video_feedback only for the helpful and null
 * cases, with empty reason fields.
 */
package com.welsato.parent.module.homeworkdetail.feedback.oral

import android.content.Context
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog2
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import com.welsato.parent.module.commonui.toast.HToast

class OralFeedbackResultDialog(context: Context, private val oralSolveItemType: Int, private val stem: String, private val questionId: String?) : FeedbackDialog2(context, false) {
    override fun onHelpful() {
        HToast.show(R.string.basebiz_feedback_success)
        FeedbackDialogSp.instance.addShowedInteractionVideo(oralSolveItemType)
        super.onHelpful()
    }

    override fun onHelpless() {
        OralFeedbackInputDialog(context, oralSolveItemType, stem = stem, questionId = questionId).show()
        super.onHelpless()
    }

    override fun reportFeedback(helpful: Boolean?) {
        val result = when (helpful) {
            true -> "helpful"
            // A negative answer is tracked by the input dialog
            false -> return
            // A null answer is logged as "close": reportFeedback(null) sends result "close" with
            // useless_reason_desc and useless_reason_label both empty.
            null -> "close"
        }


        val handler = (ActivityManager.getInstance().currentActivity as? ITrackHandler)
        log(event = "ai_video_feedback", handler = handler,
                pairs = *arrayOf("item_name" to stem,
                        "second_item_type" to oralSolveItemType.toString(),
                        "result" to result,
                        "useless_reason_desc" to "",
                        "useless_reason_label" to "", "question_id" to questionId))
    }


}
