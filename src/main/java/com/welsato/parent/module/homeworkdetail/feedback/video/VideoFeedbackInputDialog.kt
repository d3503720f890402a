/*
 * Collects the reason a parent found a video unhelpful, submits it to FeedbackService under
 * QrID.VIDEO_FEEDBACK and logs an ai_video_feedback event with result "useless". onSubmit() checks
 * the text or tag, logs through reportUselessReason(), submits and shows a toast. onClose() logs
 * with an empty label and description. The caller's eventParams lead every event this dialog logs.
 */
package com.welsato.parent.module.homeworkdetail.feedback.video

import android.content.Context
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID

class VideoFeedbackInputDialog(context: Context, private val videoId: String, private val eventParams: List<Pair<String, Any?>>?) : FeedbackDialog(context, true) {
    override fun onSubmit() {
        val s = feedbackInput?.text?.toString() ?: ""
        val tag = getSelectedTags()
        // Accepted when the text length is within bounds or a reason tag was picked
        if ((s.length >= oldMinLength && s.length <= maxLength) || tag.isNotEmpty()) {
            // There is no separator before the tag: text "blurry", videoId "v1" and tag "audio"
            // give "blurry--v1audio". This composed string, not the raw text, is logged as
            // useless_reason_desc.
            val content = s + "--" + videoId.toString() + tag
            reportUselessReason(tag, content)
            load(FeedbackService::class.java)
                    .submitFeedback(content, QrID.VIDEO_FEEDBACK)
            HToast.show(R.string.basebiz_feedback_success_ok)
        } else {
            HToast.show(R.string.basebiz_feedback_detail_unqualified)
        }
    }

    override fun getTagId(): Int {
        return QrID.VIDEO_FEEDBACK.value
    }

    override fun onClose() {
        logUselessReason("", "")
    }


    private fun logUselessReason(tag: String, content: String) {
        val handler = (ActivityManager.getInstance().currentActivity as? ITrackHandler)
        val extras = ArrayList<Pair<String, Any?>>()
        // Caller pairs come first, in their given order, then the three fixed pairs. A null or
        // empty list adds nothing. A caller pair with one of the same keys is kept alongside the
        // fixed one.
        eventParams?.takeIf { it.isNotEmpty() }?.let { extras.addAll(it) }
        extras.add(Pair("result", "useless"))
        extras.add(Pair("useless_reason_label", tag))
        extras.add(Pair("useless_reason_desc", content))
        log("ai_video_feedback", handler, *extras.toTypedArray())
    }

    private fun reportUselessReason(tag: String, content: String) {
        logUselessReason(tag, content)
    }

}
