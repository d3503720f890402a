/*
 * Collects text and tag feedback about a knowledge video, checks it, logs a "useless" event under
 * knowledge_video_feedback and submits it under the knowledge video id. Accepted input goes to the
 * feedback service, then to the base onSubmit, then to a success toast. onClose logs the same
 * event with empty reason fields. Both tracking paths go through logUseless, which puts the
 * caller's eventParams first.
 */
package com.welsato.parent.module.homeworkdetail.feedback.knowledge

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.uikit.module.toast.HToast

class KnowledgeVideoFeedbackDialog(
    context: Context,
    private val videoId: String,
    private val questionId: String,
    private val eventParams: List<Pair<String, Any>>?
) : FeedbackDialog(context) {

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSubmit() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21162).isSupported) {
            return
        }
        val content = feedbackInput?.text?.toString() ?: ""
        val selectedTags = getSelectedTags()
        // Input is accepted when the text is at least oldMinLength and fits the max length, or at
        // least one tag is selected.
        // Over-long text with tags still passes.
        if ((content.length >= oldMinLength && content.length <= maxLength) || selectedTags.isNotEmpty()) {
            // Example: content "slow", questionId "q2", videoId "k7" and tags "unclear" give
            // "slow--q2--k7unclear", because the tags are appended with no separator.
            var description = "$content--$questionId"
            description += "--$videoId"
            description += selectedTags
            // The tags become useless_reason_label, and the full description becomes
            // useless_reason_desc.
            reportUselessWithReason(selectedTags, description)
            load(FeedbackService::class.java).submitFeedback(description, QrID.KNOWLEDGE_VIDEO_FEEDBACK)
            // The base onSubmit runs only for accepted input, after the feedback has been sent and
            // before the success toast.
            super.onSubmit()
            HToast.show(R.string.basebiz_feedback_success_ok)
        } else {
            // Rejected input shows a toast only: the base onSubmit is not called and no event is
            // logged.
            HToast.show(R.string.basebiz_feedback_detail_unqualified_v2)
        }
    }

    override fun onClose() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21163).isSupported) {
            return
        }
        // Closing without submitting still logs a useless result, with empty reason label and
        // description.
        logUseless("", "")
    }

    private fun logUseless(reasonText: String, reasonId: String) {
        if (PatchProxy.proxy(arrayOf(reasonText, reasonId), this, quickRedirect, false, 21165).isSupported) {
            return
        }
        val currentActivity = ActivityManager.getInstance().getCurrentActivity() as? ITrackHandler
        val params = mutableListOf<Pair<String, Any>>()
        // A null or empty eventParams adds nothing, so the event then holds only the three fields
        // below.
        eventParams?.takeIf { it.isNotEmpty() }?.let { params.addAll(it) }
        params.add("result" to "useless")
        params.add("useless_reason_label" to reasonText)
        params.add("useless_reason_desc" to reasonId)
        log("knowledge_video_feedback", currentActivity, *params.toTypedArray())
    }

    private fun reportUselessWithReason(reasonText: String, reasonId: String) {
        if (PatchProxy.proxy(arrayOf(reasonText, reasonId), this, quickRedirect, false, 21164).isSupported) {
            return
        }
        logUseless(reasonText, reasonId)
    }

    override fun getTagId(): Int {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21166)
        if (result.isSupported) {
            return result.result as Int
        }
        // This is the same knowledge video feedback id that onSubmit uses for the submission.
        return QrID.KNOWLEDGE_VIDEO_FEEDBACK.value
    }
}
