/*
 * Collects free-text video feedback on top of FeedbackDialog, checks it, records a tracking event
 * and sends it through FeedbackService under QrID.VIDEO_FEEDBACK. onSubmit builds the content from
 * the typed text, videoId and the selected tags. It passes that content through trackFeedback into
 * logFeedback, and only then submits it. submit marks videoId as shown in HomeworkSp after the
 * base submit. Every method first consults PatchProxy.proxy and returns early when the proxy
 * reports isSupported.
 */
package com.welsato.parent.module.homeworkdetail.videofeedback

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.uikit.module.toast.HToast

class PoolVideoFeedbackDialog(
    context: Context,
    private val videoId: String,
    private val eventParams: List<Pair<String, Any?>>?
) :
    FeedbackDialog(context, false) {

    override fun onSubmit() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect,
                false, 21204).isSupported) {
            return
        }
        // A missing input view or null text becomes an empty string, so the length check below
        // still runs.
        val input = feedbackInput?.text?.toString() ?: ""
        val tags = getSelectedTags()
        // Accepted when the text length is within bounds or a tag is selected
        if ((input.length < oldMinLength || input.length > maxLength) && tags.isEmpty()) {
            HToast.show(R.string.basebiz_feedback_detail_unqualified)
            return
        }
        // For input "blurry", videoId "v1" and empty tags, the content is "blurry--v1". Tags are
        // appended directly after the id with no separator.
        var feedbackContent = "$input--$videoId$tags"
        // Tracking runs before submission and receives the tags string as the question type and
        // the full content as the question content.
        trackFeedback(tags, feedbackContent)

        load(FeedbackService::class.java).submitFeedback(
            feedbackContent,
            QrID.VIDEO_FEEDBACK
        )
        // The success toast appears right after the call, without checking any outcome of
        // submitFeedback.
        HToast.show(R.string.basebiz_feedback_success_ok)
    }

    override fun submit() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect,
                false, 21205).isSupported) {
            return
        }
        super.submit()
        // Runs after super.submit(), so the id is stored only once the base submit has returned
        // without throwing.
        HomeworkSp.instance.addShowedVideo(videoId)
    }

    private fun logFeedback(
        questionType: String,
        questionContent: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    questionType,
                    questionContent
                ), this, changeQuickRedirect, false, 21206
            ).isSupported
        ) return
        val params: MutableList<Pair<String, Any?>> = java.util.ArrayList()
        // Caller-supplied pairs come first and the fixed keys follow; a null or empty eventParams
        // adds nothing.
        eventParams?.takeIf { it.isNotEmpty() }?.let { params.addAll(it) }
        params.add(Pair("function", "video_teaching"))
        params.add(Pair("question_type", questionType))
        params.add(Pair("question_content", questionContent))
        params.add(Pair("video_id", videoId))
        // The current activity serves as the track handler only if it implements ITrackHandler;
        // otherwise null is passed.
        log(
            "feedback_pool",
            (ActivityManager.getInstance().currentActivity as? ITrackHandler),
            *params.toTypedArray()
        )
    }

    private fun trackFeedback(
        questionType: String,
        questionContent: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    questionType,
                    questionContent
                ), this, changeQuickRedirect, false, 21207
            ).isSupported
        ) return
        logFeedback(questionType, questionContent)
    }

    override fun getTagId(): Int {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21208)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // This is the same QrID that onSubmit uses for submitFeedback.
        return QrID.VIDEO_FEEDBACK.value
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
