/*
 * Asks whether a teaching video helped, building on FeedbackDialog2. A helpful answer shows a
 * toast and marks videoId as shown in HomeworkSp. An unhelpful answer opens
 * PoolVideoFeedbackDialog for the same videoId and eventParams, and that dialog marks the video
 * only in its own submit. reportFeedback logs a video_teaching_feedback event from the answer.
 * Each override consults PatchProxy.proxy first and returns early when the proxy reports
 * isSupported.
 */
package com.welsato.parent.module.homeworkdetail.videofeedback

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

class VideoTeachingFeedbackDialog(
    context: Context, private val videoId: String,
    private val eventParams: List<Pair<String, Any?>>?
) : FeedbackDialog2(context, false) {
    override fun onHelpful() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21209
            ).isSupported
        ) {
            return
        }
        HToast.show(R.string.basebiz_feedback_success)
        HomeworkSp.instance.addShowedVideo(videoId)
        // The base handler runs only after the toast and the HomeworkSp write.
        super.onHelpful()
    }

    override fun onHelpless() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21210
            ).isSupported
        ) {
            return
        }
        // The follow-up dialog is shown before the base handler runs and reuses this dialog's
        // context.
        PoolVideoFeedbackDialog(context, videoId, eventParams).show()
        super.onHelpless()
    }

    override fun reportFeedback(helpful: Boolean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(helpful),
                this,
                changeQuickRedirect,
                false,
                21211
            ).isSupported
        ) {
            return
        }
        // Maps three states: true gives "helpful", null gives "close" and false gives "useless".
        val result = if (helpful == true) "helpful" else if (helpful == null) "close" else "useless"
        val currentActivity = ActivityManager.getInstance().currentActivity
        // A current activity that does not implement ITrackHandler yields a null handler.
        val handler = if (currentActivity is ITrackHandler) currentActivity else null
        val params: MutableList<Pair<String, Any?>> = java.util.ArrayList()
        eventParams?.takeIf { it.isNotEmpty() }?.let { params.addAll(it) }
        params.add("result" to result)
        params.add("video_id" to videoId)
        params.add(
            "matrix_item_id" to PageStack2.peekPage()?.pageInfo?.extras?.get("matrix_item_id")
                ?.toString()
        )
        log(
            "video_teaching_feedback",
            handler,
            *params.toTypedArray()
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
