/*
 * Runs a teaching-video player controller that can put a share overlay in front of playback,
 * records tracking events, and may offer a feedback dialog when it is destroyed. onCreate reads
 * the launch arguments into fields, and onCreateView uses shareAvailable to decide whether to
 * inflate the overlay. A click on the overlay either finishes the video or opens
 * ShareTeachingVideoActivity with request code 1003. onActivityResult matches that code, and
 * onShareSucceeded then hides the overlay, resumes playback and reports the video id, adding it to
 * the companion set that later onCreate calls check. onVideoModelChanged supplies videoId and
 * durationSeconds, which tracking, reporting and the feedback check all read, so before it runs
 * they see an empty id and zero duration.
 */
package com.welsato.parent.module.video.teachingvideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageTrackable
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.module.legendvideo.model.LegendVideoModel
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import com.welsato.parent.module.video.base.VideoBaseController
import io.reactivex.functions.Consumer

/**
 * Nearly every method first passes its arguments to PatchProxy.proxy along with
 * changeQuickRedirect. When the result reports isSupported, the method returns at once, with the
 * proxy's result where a value is expected, and its own body is skipped.
 */
class TeachingVideoPresenter : VideoBaseController(), View.OnClickListener {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call made by the presenter; it starts as null.
         */
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Held in the companion, so one set is shared by all instances for the life of the
         * process. reportShare adds to it and onCreate checks the cover_vid argument against it;
         * adding an id that is already present leaves the set unchanged.
         */
        @kotlin.jvm.JvmField
        val sharedVideoIds: MutableSet<String> = mutableSetOf()
    }

    /**
     * While true, onCreateView returns no overlay, onPause resumes playback instead of reshowing
     * the overlay, and isTrackingEnabled reports it. onActivityResult sets it after a confirmed
     * share.
     */
    private var shareAvailable = false
    /**
     * Set only by onShareSucceeded; onVideoStart returns early while shareAvailable is true and
     * this is still false.
     */
    private var shareCompleted = false
    private var coverImageUrl = ""
    /**
     * Filled by onVideoModelChanged; it is reported to the server, added to tracking events and
     * checked before any feedback dialog.
     */
    private var videoId = ""
    /**
     * Filled by onVideoModelChanged; onTrackEvent multiplies it by 1000 for video_duration, and
     * showFeedbackDialog multiplies it by the playback rate.
     */
    private var durationSeconds = 0
    /**
     * Lowers the feedback threshold from 30 to 7 and is forwarded to both feedback dialogs.
     */
    private var isFromDevice = false
    private var isSimilarVideo = false
    /**
     * The current value is the default passed to getInt, so a missing argument keeps it. It
     * reaches the feedback dialog only for similar videos; otherwise 100 is sent.
     */
    private var similarity = 0
    // When true the share overlay is never required
    private val alwaysShareable = true
    private var questionId = ""

    override fun onCreate(arguments: Bundle) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(arguments), this, changeQuickRedirect, false, 26016)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onCreate(arguments)
        val coverVideoId = arguments.getString("cover_vid", "")
        // Any one of the three is enough: the has_shared flag, a cover id already in
        // sharedVideoIds, or alwaysShareable.
        shareAvailable = arguments.getBoolean("has_shared", false) || (sharedVideoIds.contains(coverVideoId) || alwaysShareable)
        coverImageUrl = arguments.getString("cover_img", "")
        isFromDevice = arguments.getBoolean("is_from_device", false)
        isSimilarVideo = arguments.getBoolean("is_similar_video", false)
        similarity = arguments.getInt("similarity", similarity)
        questionId = arguments.getString("question_id", questionId)
    }

    /**
     * Returns null, so no overlay exists, when sharing is already available. Otherwise it logs
     * video_share_show and returns the freshly inflated overlay with its click listeners bound.
     */
    override fun onCreateView(context: Context): View? {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 26019)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        return if (shareAvailable) {
            null
        } else {
            logShareShow()
            // No parent is passed, so the view is not attached here.
            val view = LayoutInflater.from(context).inflate(R.layout.video_view_teachingvideo_share, null as ViewGroup?)
            bindViews(view)
            view
        }
    }

    private fun bindViews(view: View) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 26012)
        if (patchProxyResult.isSupported) {
            return
        }
        // The first-frame image is looked up with a safe call. The back and share views are
        // dereferenced directly, so the layout must contain them.
        view.findViewById<SimpleDraweeView>(R.id.iv_first_frame)?.setImageURI(coverImageUrl)
        view.findViewById<View>(R.id.iv_share_back).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_share).setOnClickListener(this)
    }

    /**
     * Back finishes the video. Share logs a click and launches the share screen for a result under
     * request code 1003, which onActivityResult checks. A null view or any other id does nothing
     * beyond ClickAgent.
     */
    override fun onClick(v: View?) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 26008)
        if (patchProxyResult.isSupported) {
            return
        }
        ClickAgent.onClick(v)
        val id = v?.getId()
        if (id == null || id != R.id.iv_share_back) {
            if (id != null && id == R.id.tv_share) {
                logShareClick()
                // getActivity is cast without a check, so this controller must be hosted by an
                // Activity.
                ShareTeachingVideoActivity.start(getActivity() as Activity, 1003)
            }
        } else {
            finishVideo()
        }
    }

    /**
     * Reached only from onActivityResult, after shareAvailable has been set. The id it reports is
     * the one onVideoModelChanged last stored.
     */
    private fun onShareSucceeded() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26018)
        if (patchProxyResult.isSupported) {
            return
        }
        HToast.show {
            iconId = R.drawable.basebiz_toast_success
            msg = (NCAppContext.getAppContext().getString(R.string.video_share_success))
        }
        // Hiding the overlay and playing follow the flag, and the video id is recorded last.
        shareCompleted = true
        getView()?.setVisibility(View.GONE)
        playVideo()
        reportShare(videoId)
    }

    /**
     * Records the id locally before sending the request, so presenters created later in this
     * process treat it as shared even if the report fails. The request runs through ioMain,
     * ReportResponseConsumer discards the response, and ErrorLogConsumer only logs a failure.
     */
    private fun reportShare(videoId: String) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoId), this, changeQuickRedirect, false, 26006)
        if (patchProxyResult.isSupported) {
            return
        }
        sharedVideoIds.add(videoId)
        val request = PB_Homework.ReportUserVideoShareReq()
        request.vid = videoId
        Pb_Service.reportVideoShareRxJava(request).ioMain().subscribe(ReportResponseConsumer, ErrorLogConsumer)
    }

    /**
     * Returns early only while sharing is available and not yet completed. In the other two cases,
     * no sharing or sharing completed, it calls closeVideo.
     */
    override fun onVideoStart() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26010)
        if (patchProxyResult.isSupported) {
            return
        }
        if (shareAvailable && (!shareCompleted)) {
            return
        }
        closeVideo()
    }

    /**
     * Skips the PatchProxy step and simply mirrors shareAvailable.
     */
    override fun isTrackingEnabled(): Boolean {
        return shareAvailable
    }

    override fun onVideoReady() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26022)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onVideoReady()
        // getView may be null when onCreateView returned no overlay, hence the safe call.
        getView()?.setVisibility(View.GONE)
    }

    override fun onPause() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26023)
        if (patchProxyResult.isSupported) {
            return
        }
        // When sharing is available, playback starts again; otherwise the overlay shows again.
        if (shareAvailable) {
            playVideo()
        } else {
            getView()?.setVisibility(View.VISIBLE)
        }
    }

    override fun onDestroy() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26009)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onDestroy()
        showFeedbackDialog()
    }

    /**
     * Three conditions must all hold: getPlaybackRate times durationSeconds reaches the threshold,
     * a video id is known, and HomeworkSp has not yet recorded the id as shown. With a 60-second
     * video, a rate of 0.5 gives 30, which meets the non-device threshold of 30. A rate of 0.1
     * gives 6, which is below even the device threshold of 7.
     */
    private fun showFeedbackDialog() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26021)
        if (patchProxyResult.isSupported) {
            return
        }
        if (getPlaybackRate() * durationSeconds >= feedbackThresholdSeconds() && videoId.isNotEmpty() && !HomeworkSp.instance.hasShowedVideo(videoId)) {
            // The dialog goes to the activity below this one, found through ActivityManager.
            // Nothing is shown if there is no such activity or it is finishing.
            val previousActivity = ActivityManager.getInstance().getPreviousActivity(getActivity() as Activity)
            if (previousActivity != null) {
                if (previousActivity.isFinishing()) {
                    return
                }
                val homeworkCorrectionService = (IHomeworkCorrectionService::class.java).load()
                // is_similar is "1" or "0", and similarity carries the stored value only for
                // similar videos. For example, a non-similar video sends is_similar=0 and
                // similarity=100.
                val extraParams = listOf("is_similar" to (if (isSimilarVideo) "1" else "0"), "similarity" to (if (isSimilarVideo) similarity else 100))
                // Both calls get identical arguments; isSimilarVideo only picks which dialog
                // method runs.
                if (isSimilarVideo) {
                    homeworkCorrectionService.showSimilarVideoFeedbackDialog(previousActivity, videoId, questionId, null, extraParams, isFromDevice)
                } else {
                    homeworkCorrectionService.showOriginalVideoFeedbackDialog(previousActivity, videoId, questionId, null, extraParams, isFromDevice)
                }
            }
        }
    }

    /**
     * Compared in showFeedbackDialog against the playback rate times the duration.
     */
    private fun feedbackThresholdSeconds(): Int {
        return if (isFromDevice) 7 else 30
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 26020)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled share, or one without a true share_result extra,
        // leaves the overlay in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003 && data != null && data.getBooleanExtra("share_result", false)) {
            // Set before onShareSucceeded so that later onPause calls resume playback rather than
            // showing the overlay again.
            shareAvailable = true
            onShareSucceeded()
        }
    }

    override fun onVideoModelChanged(legendVideoModel: LegendVideoModel) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(legendVideoModel), this, changeQuickRedirect, false, 26013)
        if (patchProxyResult.isSupported) {
            return
        }
        // A missing duration becomes 0 and a missing vid becomes empty. Either one keeps the
        // feedback dialog closed: zero duration gives a zero product, which is below both
        // thresholds, and an empty id fails isNotEmpty.
        durationSeconds = legendVideoModel.duration ?: 0
        videoId = legendVideoModel.getVid() ?: ""
    }

    override fun onVideoEnd() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26025)
        if (patchProxyResult.isSupported) {
            return
        }
        log("video_teaching_drag", getTrackHandler())
    }

    /**
     * Pause and play use the same event name, video_teaching_pause, and are told apart only by the
     * action parameter.
     */
    override fun onPauseClicked() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26011)
        if (patchProxyResult.isSupported) {
            return
        }
        log("video_teaching_pause", getTrackHandler(), "action" to "pause")
    }

    override fun onPlayClicked() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26017)
        if (patchProxyResult.isSupported) {
            return
        }
        log("video_teaching_pause", getTrackHandler(), "action" to "play")
    }

    override fun onLoadStart() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26015)
        if (patchProxyResult.isSupported) {
            return
        }
        // Builds the event explicitly and routes it through trackEvent before logging, unlike the
        // neighbouring methods that call the log helper.
        val event = Event.create("video_teaching_end")
        trackEvent(event).log(getTrackHandler())
    }

    override fun onLoadEnd() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26014)
        if (patchProxyResult.isSupported) {
            return
        }
        log("video_teaching_enter", getTrackHandler())
    }

    /**
     * Adds the source page's params first, then video_id and video_duration. Nothing from the
     * source page is added when fromPageInfo or its params is null.
     */
    override fun onTrackEvent(page: PageTrackable, event: Event) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(page, event), this, changeQuickRedirect, false, 26007)
        if (patchProxyResult.isSupported) {
            return
        }
        super.onTrackEvent(page, event)
        val extraParams = page.fromPageInfo?.params
        if (extraParams != null) {
            event.addParams(extraParams)
        }
        // The duration is sent as a string in thousandths of the stored value; for example, 95
        // becomes "95000".
        event.addParams("video_id", videoId).addParams("video_duration", (durationSeconds * 1000).toString())
    }

    /**
     * Builds a video_play page. Its extras receive the source page's params, then the source
     * page's extras, both through putAllIfNotExit, and finally video_id through put. If extras is
     * null, all three steps are skipped.
     */
    override fun getPageInfo(curPage: PageTrackable): PageInfo {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(curPage), this, changeQuickRedirect, false, 26003)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as PageInfo
        }
        val pageInfo = PageInfo.create("video_play")
        pageInfo.extras?.putAllIfNotExit(curPage.fromPageInfo?.params)
        pageInfo.extras?.putAllIfNotExit(curPage.fromPageInfo?.extras)
        pageInfo.extras?.put("video_id", videoId)
        return pageInfo
    }

    private fun logShareShow() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26002)
        if (patchProxyResult.isSupported) {
            return
        }
        log("video_share_show", getTrackHandler())
    }

    private fun logShareClick() {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26005)
        if (patchProxyResult.isSupported) {
            return
        }
        log("video_share_click", getTrackHandler())
    }

    /**
     * Only logs the requested speed through logSpeedControl, which passes the string unchanged as
     * the speed parameter.
     */
    override fun setPlaybackSpeed(speed: String) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(speed), this, changeQuickRedirect, false, 26004)
        if (patchProxyResult.isSupported) {
            return
        }
        logSpeedControl(speed)
    }

    private fun logSpeedControl(s: String) {
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 26024)
        if (patchProxyResult.isSupported) {
            return
        }
        log("video_speed_control", getTrackHandler(), "speed" to s)
    }

    /**
     * Error handler for the share report. It logs the throwable's string form under the
     * video-module tag and nothing else, so the user is not told about a failed report.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {

        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun accept(t: Throwable?) {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 26001)
            if (patchProxyResult.isSupported) {
                return
            }
            HLogger.tag("video-module").e { "TeachingVideoPresenter reportVideoShare failed: $t" }
        }
    }

    /**
     * Success handler for the share report; its empty body discards the response.
     */
    private object ReportResponseConsumer : Consumer<PB_Homework.ReportUserVideoShareResp> {

        override fun accept(resp: PB_Homework.ReportUserVideoShareResp?) {
        }
    }
}
