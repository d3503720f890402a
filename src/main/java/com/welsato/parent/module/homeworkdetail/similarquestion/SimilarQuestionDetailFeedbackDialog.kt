/*
 * Validates text and tag feedback on a similar-question video, logs it as an analytics event and
 * submits it through FeedbackService. onSubmit builds one feedback string and passes it to
 * reportFeedback, which forwards it to logFeedback, before submitting. Each method first calls
 * PatchProxy with the companion patchRedirect and returns early when the call is reported as
 * supported.
 */
package com.welsato.parent.module.homeworkdetail.similarquestion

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

/**
 * 视频讲解：详细反馈弹框
 *
 */
class SimilarQuestionDetailFeedbackDialog(
    context: Context,
    private val videoId: String,
    private val questionId: String,
    private val eventParams: List<Pair<String, Any>>?) : FeedbackDialog(context, true) {

    override fun onSubmit() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21179).isSupported) {
            return
        }
        val content = feedbackInput?.text?.toString() ?: ""
        val tags = getSelectedTags()
        // Rejects only when no tag is selected and the text is empty or longer than maxLength, so
        // any selected tag lets even over-long text through.
        if ((content.isEmpty() || content.length > maxLength) && tags.isEmpty()) {
            HToast.show(R.string.basebiz_feedback_detail_unqualified_v2)
            return
        }
        // Tags are appended without a separator: text "abc", questionId "q1", videoId "v9" and no
        // tags give "abc--q1--v9".
        val feedbackContent = "$content--$questionId--$videoId$tags"
        // The tag string becomes the event's question_type, and the joined string becomes its
        // question_content.
        reportFeedback(tags, feedbackContent)
        load(FeedbackService::class.java).submitFeedback(feedbackContent, QrID.SIMILAR_QUESTION_FEEDBACK)
        HToast.show(R.string.basebiz_feedback_success_ok)
    }

    override fun getTagId(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21182)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return QrID.SIMILAR_QUESTION_FEEDBACK.value
    }

    private fun logFeedback(questionType: String, questionContent: String) {
        if (PatchProxy.proxy(arrayOf(questionType, questionContent), this, patchRedirect, false, 21180).isSupported) {
            return
        }
        // Caller params come first, then the fixed keys, in that order.
        val params = mutableListOf<Pair<String, Any?>>()
        eventParams?.takeIf { it.isNotEmpty() }?.let {
            params.addAll(it)
        }
        params.add("function" to "video_teaching")
        params.add("question_type" to questionType)
        params.add("question_content" to questionContent)
        params.add("video_id" to videoId)
        // Null is passed as the track handler when the current activity does not implement
        // ITrackHandler.
        val trackHandler = ActivityManager.getInstance().currentActivity as? com.welsato.common.track.ITrackHandler
        log("feedback_pool", trackHandler, *params.toTypedArray())
    }

    private fun reportFeedback(questionType: String, questionContent: String) {
        if (PatchProxy.proxy(arrayOf(questionType, questionContent), this, patchRedirect, false, 21181).isSupported) {
            return
        }
        logFeedback(questionType, questionContent)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
