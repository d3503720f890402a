/*
 * Collects a free-text or tagged reason after a parent finds an oral-solution video unhelpful. It
 * submits the reason to FeedbackService under QrID.ORAL_VIDEO_FEEDBACK and logs an
 * ai_video_feedback event with result "useless". Both submit() and onClose() record
 * oralSolveItemType in FeedbackDialogSp after their other steps, and onClose() also logs with
 * empty reason fields. onSubmit() either validates, logs, submits and shows a success toast, or
 * shows an unqualified-detail toast.
 */
package com.welsato.parent.module.homeworkdetail.feedback.oral

import android.content.Context
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID

class OralFeedbackInputDialog(context: Context, private val oralSolveItemType: Int, private val stem: String, private val questionId: String?) : FeedbackDialog(context) {
    override fun submit() {
        super.submit()
        FeedbackDialogSp.instance.addShowedInteractionVideo(oralSolveItemType)
    }

    override fun onClose() {
        logUselessReason("", "")
        FeedbackDialogSp.instance.addShowedInteractionVideo(oralSolveItemType)

    }

    override fun onSubmit() {
        val s = feedbackInput?.text?.toString() ?: ""
        val tag = getSelectedTags()
        // Accepted when the text length is within bounds or a reason tag was picked
        if ((s.length >= oldMinLength && s.length <= maxLength) || tag.isNotEmpty()) {
            logUselessReason(tag, s)
            // The tag is appended with no separator: text "too slow", type 3, stem "2+3" and tag
            // "speed" give "too slow--3--2+3speed". When a tag is picked the text length is not
            // checked, so empty text is accepted.
            val content = s + "--" + oralSolveItemType.toString() + "--" + stem + tag
            load(FeedbackService::class.java)
                    .submitFeedback(content, QrID.ORAL_VIDEO_FEEDBACK)
            HToast.show(R.string.basebiz_feedback_success_ok)
        } else {
            HToast.show(R.string.basebiz_feedback_detail_unqualified)
        }
    }

    override fun getTagId(): Int {
        return QrID.ORAL_VIDEO_FEEDBACK.value
    }


    /**
     * The current activity is used as the tracker only when it implements ITrackHandler; otherwise
     * handler is null. onSubmit passes the raw text here, not the composed content, so
     * useless_reason_desc holds only what was typed.
     */
    private fun logUselessReason(tag: String, content: String) {
        val handler = (ActivityManager.getInstance().currentActivity as? ITrackHandler)
        log(event = "ai_video_feedback", handler = handler,
                pairs = *arrayOf("item_name" to stem,
                        "second_item_type" to oralSolveItemType.toString(),
                        "result" to "useless",
                        "useless_reason_label" to tag,
                        "useless_reason_desc" to content,
                        "question_id" to questionId))
    }

}
