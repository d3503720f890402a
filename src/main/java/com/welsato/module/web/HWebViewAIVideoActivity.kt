/*
 * Shows an AI video web page and times how long the video plays, using events posted under
 * "interaction_video_change". onCreate keeps the screen on, resets feedbackShown and registers the
 * listener. Event C starts the stopwatch once, the plain and B events stop and resume it, and
 * event D shows a retry loading message. onPause and onResume also stop and resume the stopwatch,
 * but only after timing has begun. On destroy, a feedback dialog may be requested over the
 * previous activity if enough play time has passed; after that the listener is removed.
 */
package com.welsato.module.web

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEvent
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEventB
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEventC
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEventD
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.FeedbackDialogSp
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp
import com.welsato.parent.module.basebiz.util.StopWatch
import com.welsato.parent.module.basebiz.util.VolumeUtil2
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import java.io.Serializable

class HWebViewAIVideoActivity : HWebViewActivity() {
    /**
     * Passed to VolumeUtil2.warnIfVolumeLow when timing first starts.
     */
    private val threshold = 0.2f

    /**
     * Started once by startTimeout, then stopped and resumed by events and lifecycle calls;
     * showFeedbackDialog compares its elapsed milliseconds with a threshold.
     */
    var videoController : StopWatch = StopWatch()

    /**
     * Becomes true when the stopwatch first starts, not when a dialog appears; it gates the
     * lifecycle stop and resume and both dialog branches.
     */
    private var feedbackShown = false

    private val eventListener = object : HEventListener(0) {
        override fun callback(event: HEvent): Boolean {
            when (event) {
                is InteractionVideoChangeEventC ->  {
                    startTimeout()
                }
                is InteractionVideoChangeEvent ->  {
                    videoController.stop()
                }
                is InteractionVideoChangeEventB ->  {
                    videoController.resume()
                }
                is InteractionVideoChangeEventD ->  {
                    showRetryLoading(NCAppContext.getAppContext().getString(R.string.web_loading_timeout))
                }
            }
            return false
        }
    }

    companion object AIVideoLauncher {
        /**
         * When showToolbar is false, "&show_toolbar=true" is appended, so "page?id=7" becomes
         * "page?id=7&show_toolbar=true"; a null or true value leaves the URL unchanged.
         */
        fun startAIVideoActivity(
            context: Context, contentUrl: String, questionId: String?, aiVideoType: String, showToolbar: Boolean?, isFromDevice: Boolean) {
            val intent = Intent(context, HWebViewAIVideoActivity::class.java)
            intent.putExtra("extra_content_url", if (showToolbar == false) "$contentUrl&show_toolbar=true" else contentUrl)
            intent.putExtra("extra_question_id", questionId)
            intent.putExtra("extra_ai_video_type", aiVideoType)
            // The cast lets a nullable Boolean go into the Serializable overload, so null is
            // stored as an extra too.
            intent.putExtra("extra_toolbar", showToolbar as Serializable?)
            intent.putExtra("extra_is_from_device", isFromDevice)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        setSlideable(false)
    }

    override fun onPause() {
        super.onPause()
        // Stopping here keeps time spent in the background out of the elapsed total.
        if (feedbackShown) {
            videoController.stop();
        }
    }
    override fun onResume() {
        super.onResume()
        TimeTracker.startTrack("ai_video")
        if (feedbackShown) {
            videoController.resume();
        }
    }

    override fun getPageInfo(): PageInfo? {
        // Built only on the first call; later calls return the same object.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("ai_h_web_view")
            val pageInfo = fromPageInfo

            val params = pageInfo?.extras
            // Without extras from the previous page, only the page name is set.
            if (params != null) {
                curPageInfo!!.addParams("homework_id",params.getString("homework_id"))
                curPageInfo!!.addParams("question_id",params.getString("question_id"))
                curPageInfo!!.addParams("second_item_type",params.getString("second_item_type"))
                curPageInfo!!.addParams("item_type",params.getString("item_type"))
            }
        }

        return curPageInfo
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOn() //增加不息屏逻辑
        // The listener must be registered here, before the page can post events.
        bindWebViewCallbacks()
    }

    override fun onDestroy() {
        // The dialog check runs before the parent's teardown, then updateSlideable only removes
        // the event listener.
        showFeedbackDialog()
        super.onDestroy()
        updateSlideable()
    }

    private fun registerEventListener() {
        HEventPool.addListener("interaction_video_change", eventListener)
    }

    private fun updateSlideable() {
        // Removes the same listener instance that registerEventListener added.
        HEventPool.removeListener("interaction_video_change", eventListener)
    }

    private fun bindWebViewCallbacks() {
        HomeworkSp.instance.setCachedFlag(false)
        feedbackShown = false
        registerEventListener()
    }

    private fun startTimeout() {
        // The guard means repeated C events neither restart the stopwatch nor repeat the volume
        // warning.
        if (!feedbackShown) {
            videoController.start()
            VolumeUtil2.warnIfVolumeLow(this@HWebViewAIVideoActivity, threshold)
            feedbackShown = true
        }
    }

    private fun showFeedbackDialog() {
        // The dialog is shown on the previous activity because this one is going away; nothing
        // happens if there is none or it is finishing.
        val currentActivity = ActivityManager.getInstance().getPreviousActivity(this@HWebViewAIVideoActivity) ?: return

        if (currentActivity.isFinishing) {
            return
        }

        // 设备
        val isFromDevice = intent.getBooleanExtra("extra_is_from_device", false)

        // A missing type or an unknown value shows no dialog.
        val videoType: String? = intent.getStringExtra("extra_ai_video_type")
        videoType?.let {
            when (videoType) {
                "application" -> {
                    val contentUrl = intent.getStringExtra("extra_content_url")
                    // The threshold comes from showLoadingView: 12 s of play is enough from a
                    // device (10 s), but not otherwise (30 s).
                    if (feedbackShown && videoController.getElapsedMillis() >= showLoadingView(isFromDevice)) {
                        // Skipped when hasShowedVideo reports true for this URL.
                        if (!HomeworkSp.instance.hasShowedVideo(contentUrl)) {
                            val questionId = intent.getStringExtra("extra_question_id")

                            val secondItemType = fromPageInfo?.extras?.getString("second_item_type")
                            val homeworkId = fromPageInfo?.extras?.getString("homework_id")

                            val trackParams = listOf(
                                "question_id" to questionId,
                                "second_item_type" to secondItemType,
                                "ai_item_type" to "5000",
                                "homework_id" to homeworkId
                            )

                            // The question id falls back to an empty string; onShow logs the pop
                            // with type "5000".
                            load(IHomeworkCorrectionService::class.java).showAIVideoFeedbackDialog(currentActivity, contentUrl, intent.getStringExtra("extra_question_id")
                                    ?: "",
                                    object : DialogInterface.OnShowListener {
                                        override fun onShow(dialog: DialogInterface?) {
                                            downloadImage("5000");
                                        }
                                    }, trackParams, isFromDevice);
                        }
                    }

                }
                "oral" -> {
                    // Oral videos use a fixed 10 s threshold and also need a non-empty jsonCache
                    // and no shown mark for cacheIndex; onShow logs type "1000".
                    if (feedbackShown && videoController.getElapsedMillis() >= 10 * 1000L && FeedbackDialogSp.instance.jsonCache.isNotEmpty() && !FeedbackDialogSp.instance.isInteractionVideoShown(FeedbackDialogSp.instance.cacheIndex)) {
                        load(IHomeworkCorrectionService::class.java).showOralVideoFeedbackDialog(currentActivity, FeedbackDialogSp.instance.cacheIndex, FeedbackDialogSp.instance.jsonCache, intent.getStringExtra("extra_question_id"),
                                object : DialogInterface.OnShowListener {
                                    override fun onShow(dialog: DialogInterface?) {
                                        downloadImage("1000");
                                    }
                                }, isFromDevice);
                    }
                }
            }
        }
    }

    private fun downloadImage(aiType: String) {
        // Only logs the "ai_video_feedback_pop" event with the given item type.
        log("ai_video_feedback_pop", this, "ai_item_type" to aiType)
    }

    // 保持不息屏
    private fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Called by QuitDialogAction before it leaves the page.
     */
    internal fun clearKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Leaves the page through the default back handling
    internal fun superOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Returns a play-time threshold in milliseconds, not a view: 10 000 from a device, 30 000
     * otherwise.
     */
    private fun showLoadingView(isFromDevice: Boolean):Long {
        return if (isFromDevice) {
            10*1000L
        } else {
            30*1000L
        }
    }
}
