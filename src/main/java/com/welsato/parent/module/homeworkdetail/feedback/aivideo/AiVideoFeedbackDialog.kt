/*
 * Collects free text and tag feedback about an AI video, checks it, logs a "useless" tracking
 * event and submits it to the feedback service under the AI video id. onSubmit validates and sends
 * the feedback. submit also records the video as shown, after the base submit has run. onClose
 * logs the same event with empty reason fields. Both tracking paths go through logUseless, which
 * puts the caller's eventParams first.
 */
package com.welsato.parent.module.homeworkdetail.feedback.aivideo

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

/**
 * eventParams may be null or empty; in either case the logged event carries only the fields added
 * in logUseless.
 */
class AiVideoFeedbackDialog(
    context: Context,
    private val videoId: String,
    private val questionId: String,
    private val eventParams: List<Pair<String, Any>>?
) : FeedbackDialog(context) {

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun submit() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21154).isSupported) {
            return
        }
        super.submit()
        // This runs after super.submit(), so the video is marked as shown only once the base
        // submission step has finished.
        HomeworkSp.instance.addShowedVideo(videoId)
    }

    override fun onSubmit() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21153).isSupported) {
            return
        }
        val content = feedbackInput?.text?.toString() ?: ""
        val selectedTags = getSelectedTags()
        // Input is accepted when the text is at least oldMinLength and fits the max length, or at
        // least one tag is selected.
        // Over-long text with tags still passes.
        if ((content.length >= oldMinLength && content.length <= maxLength) || selectedTags.isNotEmpty()) {
            // Example: content "bad", questionId "q1", videoId "v9" and tags "wrong" give
            // "bad--q1--v9wrong", because the tags string is appended with no separator.
            var description = "$content--$questionId"
            description += "--$videoId"
            description += selectedTags
            // The tags become useless_reason_label, and the whole description becomes
            // useless_reason_desc.
            reportUselessWithReason(selectedTags, description)
            load(FeedbackService::class.java).submitFeedback(description, QrID.AI_VIDEO_FEEDBACK)
            HToast.show(R.string.basebiz_feedback_success_ok)
        } else {
            // Rejected input only shows a toast: nothing is submitted and no event is logged.
            HToast.show(R.string.basebiz_feedback_detail_unqualified_v2)
        }
    }

    override fun onClose() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21155).isSupported) {
            return
        }
        // Closing without submitting still logs a useless result, with both reason fields empty.
        logUseless("", "")
    }

    private fun logUseless(reasonText: String, reasonId: String) {
        if (PatchProxy.proxy(arrayOf(reasonText, reasonId), this, quickRedirect, false, 21157).isSupported) {
            return
        }

        val currentActivity = ActivityManager.getInstance().getCurrentActivity() as? ITrackHandler
        val params = mutableListOf<Pair<String, Any>>()
        // The caller's pairs come first, then result and the two reason fields. If the caller
        // already supplied one of these keys, both pairs are passed to log, the caller's first.
        eventParams?.takeIf { it.isNotEmpty() }?.let { params.addAll(it) }
        params.add("result" to "useless")
        params.add("useless_reason_label" to reasonText)
        params.add("useless_reason_desc" to reasonId)
        // The current activity is passed only when it implements ITrackHandler; otherwise null is
        // passed.
        log("ai_video_feedback", currentActivity, *params.toTypedArray())
    }

    private fun reportUselessWithReason(reasonText: String, reasonId: String) {
        if (PatchProxy.proxy(arrayOf(reasonText, reasonId), this, quickRedirect, false, 21156).isSupported) {
            return
        }
        logUseless(reasonText, reasonId)
    }

    override fun getTagId(): Int {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21158)
        if (result.isSupported) {
            return result.result as Int
        }
        // This is the same AI video feedback id that onSubmit uses for the submission.
        return QrID.AI_VIDEO_FEEDBACK.value
    }
}
