/*
 * Validates text and tag feedback on a teaching video, logs it under feedback_pool and submits it
 * through FeedbackService. onSubmit builds the feedback string and calls reportFeedback, which
 * only forwards to logFeedback, then submits and shows a success toast. Every method begins with a
 * PatchProxy check on the companion patchRedirect and returns early when that check reports the
 * call as supported.
 */
package com.welsato.parent.module.homeworkdetail.videoteaching

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.uikit.module.toast.HToast

class VideoTeachingDetailFeedbackDialog(
    context: Context,
    private val videoId: String,
    private val questionId: String,
    private val eventParams: List<Pair<String, Any>>?) : FeedbackDialog(context, true) {

    override fun onSubmit() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21171).isSupported) {
            return
        }
        // A null input view or null text is treated as empty text.
        val content = feedbackInput?.text?.toString() ?: ""
        val tags = getSelectedTags()
        // Input passes if any tag is selected, or if the text is non-empty and at most maxLength
        // long.
        if ((content.isEmpty() || content.length > maxLength) && tags.isEmpty()) {
            HToast.show(R.string.basebiz_feedback_detail_unqualified_v2)
            return
        }
        // Example: text "", questionId "q1", videoId "v9" and tags "t" give "--q1--v9t".
        val feedbackContent = "$content--$questionId--$videoId$tags"
        // The event is logged before the service call, with the tags as question_type.
        reportFeedback(tags, feedbackContent)
        load(FeedbackService::class.java).submitFeedback(feedbackContent, QrID.SIMILAR_QUESTION_FEEDBACK)
        HToast.show(R.string.basebiz_feedback_success_ok)
    }

    override fun getTagId(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21174)
        if (proxy.isSupported) {
            // A supported patch supplies the tag id instead.
            return proxy.result as Int
        }
        return QrID.SIMILAR_QUESTION_FEEDBACK.value
    }

    private fun logFeedback(questionType: String, questionContent: String) {
        if (PatchProxy.proxy(arrayOf(questionType, questionContent), this, patchRedirect, false, 21172).isSupported) {
            return
        }
        val params = mutableListOf<Pair<String, Any?>>()
        // A null or empty list contributes nothing.
        eventParams?.takeIf { it.isNotEmpty() }?.let {
            params.addAll(it)
        }
        params.add("function" to "video_teaching")
        params.add("question_type" to questionType)
        params.add("question_content" to questionContent)
        params.add("video_id" to videoId)
        // The log gets a null handler when the current activity is not an ITrackHandler.
        val trackHandler = ActivityManager.getInstance().currentActivity as? com.welsato.common.track.ITrackHandler
        log("feedback_pool", trackHandler, *params.toTypedArray())
    }

    private fun reportFeedback(questionType: String, questionContent: String) {
        if (PatchProxy.proxy(arrayOf(questionType, questionContent), this, patchRedirect, false, 21173).isSupported) {
            return
        }
        logFeedback(questionType, questionContent)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
