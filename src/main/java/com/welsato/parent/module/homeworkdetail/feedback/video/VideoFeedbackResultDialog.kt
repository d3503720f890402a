/*
 * Asks whether a video helped and routes the answer. A helpful answer shows a toast; an unhelpful
 * one opens VideoFeedbackInputDialog with the same videoId and eventParams. show() first passes
 * videoId to the base dialog's saveVideoId(). reportFeedback() logs ai_video_feedback for the
 * helpful and closed cases, tagged with the video id and a matrix item id taken from the top
 * tracked page.
 */
package com.welsato.parent.module.homeworkdetail.feedback.video

import android.content.Context
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.feedback.FeedbackDialog2
import com.welsato.parent.module.commonui.toast.HToast

class VideoFeedbackResultDialog(context: Context, private val videoId: String, private val eventParams: List<Pair<String, Any?>>?) : FeedbackDialog2(context, true) {

    override fun show() {
        saveVideoId(videoId)
        super.show()
    }

    override fun onHelpful() {
        HToast.show(R.string.basebiz_feedback_success)
        super.onHelpful()
    }

    override fun onHelpless() {
        VideoFeedbackInputDialog(context, videoId, eventParams).show()
        super.onHelpless()
    }

    override fun reportFeedback(helpful: Boolean?) {
        val result = when (helpful) {
            true -> "helpful"
            // A negative answer is tracked by the input dialog
            false -> return
            null -> "close"
        }


        val handler = (ActivityManager.getInstance().currentActivity as? ITrackHandler)
        val extras = ArrayList<Pair<String, Any?>>()
        eventParams?.takeIf { it.isNotEmpty() }?.let { extras.addAll(it) }
        extras.add(Pair("result", result))
        extras.add(Pair("video_id", videoId))
        // matrix_item_id stays null, and is still added, when PageStack2 has no page, the page has
        // no info or extras, or the key is absent. Any other value is stored as its toString().
        var matrixItemId: String? = null
        val page = PageStack2.peekPage()
        page?.pageInfo?.extras?.get("matrix_item_id")?.let {
            matrixItemId = it.toString()
        }
        extras.add(Pair("matrix_item_id", matrixItemId))
        log("ai_video_feedback", handler, *extras.toTypedArray())
    }
}
