/*
 * Hosts an interactive video web page, measures how long the video is actually played, and logs
 * when the interaction starts and ends. onCreate resets the cached flag and registers a listener
 * on HEventPool's "interaction_video_change" channel. Event C starts the interaction once, and the
 * other two event types stop or resume the StopWatch. Pause and resume do the same once the
 * interaction has started. Back shows a quit dialog whose left button logs the end and leaves.
 * onDestroy may show a feedback dialog on the page below before the listener is removed.
 */
package com.welsato.module.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEvent
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEventB
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEventC
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp
import com.welsato.parent.module.basebiz.util.StopWatch
import com.welsato.parent.module.basebiz.util.VolumeUtil2
import com.welsato.parent.module.homeworkcorrection.api.IHomeworkCorrectionService
import com.welsato.uikit.module.alert.HAlert
import com.welsato.uikit.module.alert.actionLeft
import kotlin.jvm.JvmStatic

class HWebViewInteractiveVideoActivity : HWebViewActivity() {

    /**
     * Guards every StopWatch call: before the first C event the watch was never started, so pause,
     * resume and play_duration skip it.
     */
    private var interactionStarted = false

    private val progressThreshold = 0.2f
    /**
     * Started only in startInteraction. It is read by logInteractionEnd and by the 10-second check
     * in showFeedbackDialog.
     */
    var progressTracker = StopWatch()

    override fun initViews() {
        super.initViews()
        setSlideable(false)
        // This key's total page time is ended in logInteractionEnd and reported as "duration".
        TimeTracker.startTrack("interaction_video")
    }

    override fun onBackPressed() {
        // 点击物理返回键显示退出弹框
        showQuitDialog()
    }

    override fun onPause() {
        super.onPause()
        // Before the interaction starts there is no running watch to stop, so the page's own pause
        // is ignored.
        if (interactionStarted) {
            progressTracker.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        if (interactionStarted) {
            progressTracker.resume()
        }
    }

    private fun showQuitDialog() {
        HAlert.show(this) {
            it.titleId = R.string.web_cancel_dialog_title
            it.buttonLeftId = R.string.web_cancel_dialog_left
            it.buttonRightId = R.string.web_cancel_dialog_right
            // Logs the end first, then calls the base class back handling directly, because this
            // class's override would only reopen the dialog.
            it.actionLeft {
                logInteractionEnd()
                super@HWebViewInteractiveVideoActivity.onBackPressed()
            }
        }
    }

    /**
     * The duration comes from ending the TimeTracker key. play_duration is 0 when no C event ever
     * arrived, and fully_watch reports the cached flag as "yes" or "no".
     */
    fun logInteractionEnd() {
        log(
            "calculate_interaction_end", this,
            "homework_id" to intent.getStringExtra("extra_homwork_id"),
            "question_id" to intent.getStringExtra("extra_question_id"),
            "fully_watch" to if (HomeworkSp.instance.getCachedFlag()) "yes" else "no",
            "duration" to TimeTracker.endTrack("interaction_video").toInt(),
            "play_duration" to if (interactionStarted) progressTracker.getElapsedMillis().toInt() else 0,
            "calc_item_type" to FeedbackDialogSp.instance.cacheIndex.toString()
        )
    }

    private fun logInteractionStart() {
        log(
            "calculate_interaction_start", this,
            "homework_id" to intent.getStringExtra("extra_homwork_id"),
            "question_id" to intent.getStringExtra("extra_question_id"),
            "calc_item_type" to FeedbackDialogSp.instance.cacheIndex.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
    }

    override fun onDestroy() {
        // 关闭视频页，显示反馈弹框
        showFeedbackDialog()
        super.onDestroy()
        unregisterListener()
    }

    private fun registerListener() {
        HEventPool.addListener(
            "interaction_video_change",
            videoChangeListener
        )
    }

    private fun unregisterListener() {
        HEventPool.removeListener(
            "interaction_video_change",
            videoChangeListener
        )
    }

    private fun initState() {
        // Clears the flag so that fully_watch reports "no" unless it is set again while this page
        // is open.
        HomeworkSp.instance.setCachedFlag(false)
        interactionStarted = false
        registerListener()
    }

    /**
     * Idempotent: a second C event does nothing, so the watch is never restarted and the start is
     * logged once.
     */
    fun startInteraction() {
        if (!interactionStarted) {
            progressTracker.start()
            VolumeUtil2.warnIfVolumeLow(this, progressThreshold)
            logInteractionStart()
            interactionStarted = true
        }
    }

    private fun showFeedbackDialog() {
        // The feedback dialog is shown on the page below this one
        val previousActivity = ActivityManager.getInstance().getPreviousActivity(this)
        if (previousActivity != null) {
            // If the page below is also closing, there is nowhere to show the dialog, so none is
            // shown.
            if (previousActivity.isFinishing) {
                return
            }
            // Needs at least 10,000 ms of play, a non-empty cached config, and no earlier showing
            // for this cacheIndex. For example, 9,999 ms shows nothing and 10,000 ms shows the
            // dialog.
            if (interactionStarted && progressTracker.getElapsedMillis() >= 10000L &&
                FeedbackDialogSp.instance.jsonCache.isNotEmpty() &&
                !FeedbackDialogSp.instance.isInteractionVideoShown(FeedbackDialogSp.instance.cacheIndex)
            ) {
                ClaymoreServiceLoader.loadFirst(IHomeworkCorrectionService::class.java)
                    .showInteractionVideoFeedbackDialog(
                        previousActivity,
                        FeedbackDialogSp.instance.cacheIndex,
                        FeedbackDialogSp.instance.jsonCache,
                        intent.getStringExtra("extra_question_id")
                    )
            }
        }
    }


    /**
     * Sorts events by type. C starts the interaction, InteractionVideoChangeEvent stops the watch,
     * and B resumes it.
     */
    private val videoChangeListener: HEventListener = object : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {

            if (event is InteractionVideoChangeEventC) {
                startInteraction()
            } else if (event is InteractionVideoChangeEvent) {
                progressTracker.stop()
            } else if (event is InteractionVideoChangeEventB) {
                progressTracker.resume()
            }
            return false
        }

    }

    companion object Launcher {

        @JvmStatic
        fun start(
            context: Context,
            contentUrl: String,
            title: String?,
            homeworkId: String?,
            questionId: String?
        ) {
            val intent = Intent(context, HWebViewInteractiveVideoActivity::class.java)
            intent.putExtra("extra_content_url", contentUrl)
            intent.putExtra("title", title)
            // The key keeps the spelling "extra_homwork_id" because both log methods read it back
            // under that exact name.
            intent.putExtra("extra_homwork_id", homeworkId)
            intent.putExtra("extra_question_id", questionId)
            context.startActivity(intent)
        }
    }
}
