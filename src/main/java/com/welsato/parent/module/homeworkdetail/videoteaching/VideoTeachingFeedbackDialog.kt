/*
 * Asks whether a teaching video helped and records the answer. Before showing, the video id is
 * saved for the base dialog. A helpful answer shows a success toast, and an unhelpful one opens
 * VideoTeachingDetailFeedbackDialog with the same ids and params; each then calls the base
 * handler. reportFeedback sends video_teaching_feedback with the caller params plus result,
 * video_id and matrix_item_id.
 */
package com.welsato.parent.module.homeworkdetail.videoteaching

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog2
import com.welsato.parent.module.commonui.toast.HToast

/**
 * 视频讲解：题目反馈弹框
 *
 */
class VideoTeachingFeedbackDialog(
    context: Context,
    private val videoId: String,
    private val questionId: String,
    private val eventParams: List<Pair<String, Any>>?
) : FeedbackDialog2(context, true) {


    override fun show() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21178).isSupported) {
            return
        }
        saveVideoId(videoId)
        super.show()
    }

    override fun onHelpful() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21175).isSupported) {
            return
        }
        HToast.show(R.string.basebiz_feedback_success_v2)
        super.onHelpful()
    }

    override fun onHelpless() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21176).isSupported) {
            return
        }
        // The detail dialog is shown before the base handler runs.
        VideoTeachingDetailFeedbackDialog(context, videoId, questionId, eventParams).show()
        super.onHelpless()
    }

    override fun reportFeedback(isHelpful: Boolean?) {
        if (PatchProxy.proxy(arrayOf(isHelpful), this, patchRedirect, false, 21177).isSupported) {
            return
        }
        // Example: true gives "helpful", false gives "useless" and null gives "close".
        val result = when (isHelpful) {
            true -> "helpful"
            null -> "close"
            else -> "useless"
        }
        // The handler is null when the current activity does not implement ITrackHandler.
        val trackHandler = ActivityManager.getInstance().currentActivity as? com.welsato.common.track.ITrackHandler
        val eventParams = mutableListOf<Pair<String, Any?>>()
        // The property, not this local list, is the source, and a null property adds no entries.
        eventParams.addAll(this.eventParams.orEmpty())
        eventParams.add("result" to result)
        eventParams.add("video_id" to videoId)

        eventParams.add("matrix_item_id" to run {
            var matrixItemId: String? = null
            // A missing top page, page info, extras or key leaves matrix_item_id null; otherwise
            // its value is converted with toString.
            val logParams = PageStack2.peekPage()?.pageInfo?.extras
            if (logParams != null) {
                matrixItemId = logParams.get("matrix_item_id")?.toString()
            }
            matrixItemId
        })

        log("video_teaching_feedback", trackHandler, *eventParams.toTypedArray())
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
