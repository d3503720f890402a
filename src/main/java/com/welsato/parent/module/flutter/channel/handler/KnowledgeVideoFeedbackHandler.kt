package com.welsato.parent.module.flutter.channel.handler

import android.app.Activity
import android.content.DialogInterface
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp
import com.welsato.parent.module.flutter.channel.VideoFeedbackHandler
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService

class KnowledgeVideoFeedbackHandler : VideoFeedbackHandler {

    /**
     * Shows the dialog only when there is a videoId and a current activity. A null questionId is
     * passed on as an empty string.
     */
    override suspend fun showVideoFeedback(questionId: String?, videoId: String?) {
        val activity = ActivityManager.getInstance().currentActivity

        videoId ?: return
        activity ?: return

        // Skip if HomeworkSp already records this videoId as shown, or if the activity is
        // finishing.
        if (HomeworkSp.instance.hasShowedVideo(videoId)) return
        if (activity.isFinishing) return

        load(IHomeworkCorrectionService::class.java).showKnowledgeVideoFeedbackDialog(
            activity,
            questionId.orEmpty(),
            videoId,
            KnowledgeVideoFeedbackListener(activity)
        )
    }

    /**
     * 视频反馈弹窗展示监听
     *
     * @property activity Activity
     */
    private class KnowledgeVideoFeedbackListener(
        private val activity: Activity
    ) : DialogInterface.OnShowListener {

        companion object {
            private const val DIALOG_EVENT_NAME = "knowledge_video_feedback"
        }

        /**
         * 视频反馈弹窗展示回调
         */
        override fun onShow(di: DialogInterface?) {
            // Logs the event every time the dialog shows. If the activity is not an ITrackHandler,
            // null is passed instead.
            log(DIALOG_EVENT_NAME, activity as? ITrackHandler)
        }
    }
}
