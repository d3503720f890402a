/*
 * Asks whether an AI video helped. A helpful answer shows a toast, marks the video as shown and
 * then runs the base handler. An unhelpful answer opens AiVideoFeedbackDialog with the same video,
 * question and event params before the base handler runs. reportFeedback logs only helpful and
 * close results, leaving the unhelpful result to the follow-up dialog's events.
 */
package com.welsato.parent.module.homeworkdetail.feedback.aivideo

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog2
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp
import com.welsato.parent.module.commonui.toast.HToast

class AiVideoRatingDialog(
    context: Context,
    private val videoId: String,
    private val questionId: String,
    private val eventParams: List<Pair<String, Any>>?
) : FeedbackDialog2(context) {

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onHelpful() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21159).isSupported) {
            return
        }
        HToast.show(R.string.basebiz_feedback_success_v2)
        // On this path the video is marked as shown directly. On the unhelpful path it is marked
        // only if the follow-up dialog's submit runs.
        HomeworkSp.instance.addShowedVideo(videoId)
        super.onHelpful()
    }

    override fun onHelpless() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 21160).isSupported) {
            return
        }
        AiVideoFeedbackDialog(context, videoId, questionId, eventParams).show()
        super.onHelpless()
    }

    override fun reportFeedback(helpful: Boolean?) {
        if (PatchProxy.proxy(arrayOf(helpful), this, quickRedirect, false, 21161).isSupported) {
            return
        }
        // A false answer returns before any event is built, so an unhelpful answer is logged only
        // by the follow-up dialog.
        val result = when (helpful) {
            true -> "helpful"
            null -> "close"
            else -> return
        }
        val currentActivity = ActivityManager.getInstance().getCurrentActivity() as? ITrackHandler
        // The values are Any? because matrix_item_id is null when there is no page on the stack,
        // the page has no extras, or the key is absent.
        val params = mutableListOf<Pair<String, Any?>>()
        eventParams?.takeIf { it.isNotEmpty() }?.let { params.addAll(it) }
        params.add("result" to result)
        params.add("video_id" to videoId)
        val matrixItemId = PageStack2.peekPage()?.pageInfo?.extras?.get("matrix_item_id")?.toString()
        params.add("matrix_item_id" to matrixItemId)
        log("ai_video_feedback", currentActivity, *params.toTypedArray())
    }
}
