/*
 * Shows a helpful/not-helpful prompt for a similar-question video and records the answer. show
 * stores the video id before the base dialog appears. onHelpful shows a success toast and
 * onHelpless opens SimilarQuestionDetailFeedbackDialog with the same ids and params, and both then
 * call the base handler. reportFeedback logs the result with video and page context.
 */
package com.welsato.parent.module.homeworkdetail.similarquestion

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
class SimilarQuestionFeedbackDialog(
    context: Context,
    private val videoId: String,
    private val questionId: String,
    private val eventParams: List<Pair<String, Any>>?) : FeedbackDialog2(context, true) {


    override fun show() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21186).isSupported) {
            return
        }
        // The id is stored before the base dialog is shown.
        saveVideoId(videoId)
        super.show()
    }

    override fun onHelpful() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21183).isSupported) {
            return
        }
        HToast.show(R.string.basebiz_feedback_success_v2)
        super.onHelpful()
    }

    override fun onHelpless() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 21184).isSupported) {
            return
        }
        SimilarQuestionDetailFeedbackDialog(context, videoId, questionId, eventParams).show()
        super.onHelpless()
    }

    override fun reportFeedback(isHelpful: Boolean?) {
        if (PatchProxy.proxy(arrayOf(isHelpful), this, patchRedirect, false, 21185).isSupported) {
            return
        }
        // A null argument maps to "close" and false maps to "useless", so three outcomes share one
        // event.
        val result = when (isHelpful) {
            true -> "helpful"
            null -> "close"
            else -> "useless"
        }
        val trackHandler = ActivityManager.getInstance().currentActivity as? com.welsato.common.track.ITrackHandler
        val eventParams = mutableListOf<Pair<String, Any?>>()
        // This local list shadows the eventParams property, so "this." reads the constructor's
        // list, and a null list adds nothing.
        eventParams.addAll(this.eventParams.orEmpty())
        eventParams.add("result" to result)
        eventParams.add("video_id" to videoId)

        eventParams.add("matrix_item_id" to run {
            var matrixItemId: String? = null
            // Read from the top page's extras; it stays null if any link in the chain or the key
            // is missing.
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
