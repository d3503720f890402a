/*
 * Asks whether a knowledge video helped. show saves the video id before the base dialog is
 * displayed. A helpful answer shows a toast and then runs the base handler. An unhelpful answer
 * opens KnowledgeVideoFeedbackDialog with the same ids and params before the base handler runs.
 * reportFeedback logs helpful and close results with the event name ai_video_feedback.
 */
package com.welsato.parent.module.homeworkdetail.feedback.knowledge

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog2
import com.welsato.uikit.module.toast.HToast

class KnowledgeVideoRatingDialog(
    context: Context,
    private val videoId: String,
    private val questionId: String,
    private val eventParams: List<Pair<String, Any>>? = null
) : FeedbackDialog2(context) {

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun show() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21170).isSupported) {
            return
        }
        // The id is saved before super.show(), so it is already stored when the base dialog
        // appears.
        saveVideoId(videoId)
        super.show()
    }

    override fun onHelpful() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21167).isSupported) {
            return
        }
        HToast.show(R.string.basebiz_feedback_success_v2)
        super.onHelpful()
    }

    override fun onHelpless() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21168).isSupported) {
            return
        }
        // The follow-up dialog receives the same eventParams, so its useless events carry the
        // caller's fields too.
        KnowledgeVideoFeedbackDialog(context, videoId, questionId, eventParams).show()
        super.onHelpless()
    }

    override fun reportFeedback(helpful: Boolean?) {
        if (PatchProxy.proxy(arrayOf(helpful), this, quickRedirect, false, 21169).isSupported) {
            return
        }
        val result = when (helpful) {
            true -> "helpful"
            null -> "close"
            else -> return
        }
        val currentActivity = ActivityManager.getInstance().getCurrentActivity() as? ITrackHandler
        val params = mutableListOf<Pair<String, Any?>>()
        eventParams?.takeIf { it.isNotEmpty() }?.let { params.addAll(it) }
        params.add("result" to result)
        params.add("video_id" to videoId)
        // This is null when there is no page on the stack, no extras, or no matrix_item_id key,
        // which is why the list holds Any?.
        val matrixItemId = PageStack2.peekPage()?.pageInfo?.extras?.get("matrix_item_id")?.toString()
        params.add("matrix_item_id" to matrixItemId)
        log("ai_video_feedback", currentActivity, *params.toTypedArray())
    }

}
