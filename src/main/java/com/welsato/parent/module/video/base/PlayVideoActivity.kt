/*
 * Plays a single video in a LegendVideoView, configured from the intent extras that the companion
 * start methods write. An optional VideoBaseController class is passed as a Serializable extra and
 * instantiated by reflection; it then receives lifecycle, click, tracking and activity-result
 * callbacks, and it also sets several playback options. initData must run before initViews,
 * because initViews reads the lateinit videoType. Playback callbacks from the view add up play
 * time, pause time, play count and the furthest progress, and addPlaybackParams copies these
 * totals into tracking events.
 */
package com.welsato.parent.module.video.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.NetworkUtils
import com.welsato.module.legendvideo.model.LegendVideoModel
import com.welsato.module.legendvideo.model.VideoType
import com.welsato.module.legendvideo.view.LegendVideoView
import com.welsato.module.legendvideo.view.PlaybackListener
import com.welsato.module.legendvideo.view.PlayerControl
import com.welsato.module.legendvideo.view.VideoConfig
import com.welsato.module.legendvideo.view.layer.BaseBgLayer
import com.welsato.module.legendvideo.view.layer.CenterPlayLayer
import com.welsato.module.legendvideo.view.layer.VideoControlPanelLayer
import com.welsato.module.legendvideo.view.layer.TitleLayer
import com.welsato.module.legendvideo.view.layer.VideoSourceListener
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.rtc.api.IRtcService
import com.ss.ttvideoengine.Resolution
import io.reactivex.disposables.Disposable

class PlayVideoActivity : BaseParentActivity(), View.OnClickListener, ActivityManager.OnAppBackGroundListener,
    PlayerControl, PlaybackListener,
    CenterPlayLayer.PlayControlListener {

    /**
     * Set in initViews and disposed in onDestroy, so the RTC call-state subscription lives only as
     * long as the activity.
     */
    private var rtcDisposable: Disposable? = null
    /**
     * Null when no controller extra was given or the class is not a VideoBaseController; every use
     * is null-safe, so the page then runs with the defaults chosen at each call.
     */
    var controller: VideoBaseController? = null
    /**
     * Highest playback fraction reported so far; it only ever grows, because each update goes
     * through Math.max.
     */
    private var maxProgress: Float = 0f
    private lateinit var videoType: VideoType
    /**
     * Play and pause totals are in milliseconds; a start time of 0 means no interval is open.
     */
    private var playDuration: Long = 0
    private var pauseDuration: Long = 0
    private var segmentStartTime: Long = 0
    private var pauseStartTime: Long = 0
    /**
     * Starts at 1 so that the first playback counts; resume adds one for each further play.
     */
    private var playCount: Int = 1

    /**
     * Views and the controller view are set up before the controller hears onLoadEnd, and before
     * playback may start.
     */
    override fun initViews() {
        super.initViews()
        setupStatusBar()
        setSlideable(false)
        setupVideoView()
        addControllerView()
        setupRetryClicks()
        controller?.onLoadEnd()

        ActivityManager.getInstance().addAppBackGroundListener(this)
        // The subscription calls onRtcCallState for each call-state value the publisher emits.
        rtcDisposable = load(IRtcService::class.java).getRTCCallStatePublisher()
            .subscribe { isCalling -> onRtcCallState(isCalling) }

        // Local assets play without a network, so only the other video types show the no-network
        // panel; otherwise playback starts at once if isAutoPlay allows it.
        if (videoType != VideoType.LocalAssets && !NetworkUtils.isNetworkAvailable()) {
            showNoNetwork()
        } else if (isAutoPlay()) {
            playVideo()
        }
    }

    private fun onRtcCallState(b: Boolean) {
        HLogger.tag("video-module")?.d { "PlayVideoPageRTCObserver RTC Call" }
        // Only the start of a call pauses playback; a false value leaves playback as it is.
        if (b) {
            pauseVideo()
        }
    }

    private fun showNoNetwork() {
        findViewById<ConstraintLayout>(R.id.cl_nonetwork).visibility = View.VISIBLE
        findViewById<LegendVideoView>(R.id.video_view).visibility = View.INVISIBLE
        controller?.onLoadStart()
    }

    private fun addControllerView() {
        // createView may return null, and in that case nothing is added to fl_root.
        controller?.createView(this)?.let {
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            findViewById<FrameLayout>(R.id.fl_root).addView(it, lp)
        }

    }

    private fun isAutoPlay(): Boolean {
        // Without a controller the video plays automatically.
        return controller?.isTrackingEnabled() ?: true
    }

    override fun getLayoutId(): Int {
        return R.layout.video_activity_play_video
    }

    override fun setImmerse() {
        // do nothing
    }

    override fun initData() {
        // The extra holds a Class, not an instance; newInstance needs an accessible no-argument
        // constructor and throws if there is none, while the safe casts turn a missing or
        // wrong-typed extra into null.
        controller = (intent.getSerializableExtra("controller") as? Class<*>)?.newInstance() as? VideoBaseController
        val data = intent.getBundleExtra("biz_data") ?: Bundle()
        // A missing biz_data bundle is replaced with an empty one, so attach always receives a
        // non-null Bundle.
        controller?.attach(this, data)

        val videoTypeStr = intent.getStringExtra("video_type")
        // valueOf throws if the extra is missing or is not the exact name of a VideoType constant;
        // the start methods write videoType.name, which always matches.
        videoType = VideoType.valueOf(videoTypeStr)
    }

    private fun setupStatusBar() {
        // The black status bar applies unless the controller requires portrait-only; without a
        // controller the bar is colored.
        if (controller?.isPortraitOnly() != true) {
            StatusBarUtils.quickColorStatus(this, com.welsato.common.ui.extutils.getColor(R.color.black))
        }
    }

    override fun onResume() {
        super.onResume()
        // For portrait-only controllers, setBarHide is called again with false on every resume.
        if (controller?.isPortraitOnly() == true) {
            StatusBarUtils.setBarHide(this, false)
        }
    }

    private fun setupRetryClicks() {
        clickListeners(this, findViewById<FlatButton>(R.id.fb_retry), findViewById<ImageView>(R.id.iv_retry_back))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_retry -> {
                // With no network the tap is ignored and the no-network panel stays up.
                if (NetworkUtils.isNetworkAvailable()) {
                    retryPlay()
                }
            }
            R.id.iv_retry_back -> onBackPressed()
            else -> {
            }
        }
    }

    private fun retryPlay() {
        findViewById<ConstraintLayout>(R.id.cl_nonetwork).visibility = View.GONE
        findViewById<LegendVideoView>(R.id.video_view).visibility = View.VISIBLE
        // A controller starts playback again from onPause; without one it is started here.
        controller?.onPause() ?: playVideo()
    }

    private fun setupVideoView() {
        val videoSettingListener = object : VideoSourceListener {
            // Speed choices from the title layer go to the controller and not to the player.
            override fun setUrl(speed: String) {
                controller?.setPlaybackSpeed(speed)
            }

            // Release from the title layer closes the page through the normal back path.
            override fun release() {
                onBackPressed()
            }

            override fun setSource(speed: String, quality: Resolution, position: Long) {

            }
        }
        // Without a controller this is false.
        val isMediaPlayEnable = controller?.isPlaybackLocked() ?: false
        val notPlayLayer = CenterPlayLayer(this, isMediaPlayEnable)
        val controlPanel = TitleLayer(
            videoSettingListener,
            showSettings = intent.getBooleanExtra("video_setting", false)
        )
        findViewById<LegendVideoView>(R.id.video_view).addLayers(
            BaseBgLayer(),
            controlPanel,
            notPlayLayer,
            VideoControlPanelLayer()
        )
        // The activity takes both listener roles, so the view's playback and tracking callbacks
        // arrive at the overrides further down.
        findViewById<LegendVideoView>(R.id.video_view).videoLogListener = this
        findViewById<LegendVideoView>(R.id.video_view).videoPlayListener = this
        findViewById<LegendVideoView>(R.id.video_view).bindVideoConfig(buildPlayerSettings())
    }

    private fun buildPlayerSettings(): VideoConfig {
        val videoValue = intent.getStringExtra("video_value")
        val videoTypeStr = intent.getStringExtra("video_type")
        // This re-reads the extra into a local variable that shadows the field. The when needs no
        // else branch, so these two constants make up all of VideoType.
        val videoType = VideoType.valueOf(videoTypeStr)
        val model: LegendVideoModel = when (videoType) {
            VideoType.VideoModel -> LegendVideoModel.parseVideoModel(videoValue)
            VideoType.LocalAssets -> LegendVideoModel.fromAssetsFile(videoValue, 0)
        }
        // The controller sees the parsed model before the config that carries it is built.
        controller?.onVideoModelChanged(model)
        val config = VideoConfig()
        config.videoModel = model
        config.autoRotate = false
        // Without a controller, playback resumes from the last position.
        config.resumeFromLastPosition = (controller?.shouldShowControls() ?: true)
        // Playback records are saved only for VideoModel sources, never for local assets.
        config.saveVideoRecord = (videoType == VideoType.VideoModel)
        config.resolution = Resolution.Auto
        return config
    }

    override fun onPlay() {
        controller?.onPlayClicked()
    }

    override fun onPauseClick() {
        controller?.onPauseClicked()
    }

    override fun onReplay() {
        controller?.onReplayClicked()
    }

    fun playVideo() {
        HLogger.tag("video-module")?.d { "playVideo" }
        findViewById<LegendVideoView>(R.id.video_view).a()
    }

    fun pauseVideo() {
        HLogger.tag("video-module")?.d { "pauseVideo" }
        findViewById<LegendVideoView>(R.id.video_view).b()
    }

    override fun onAppForeground() {

    }

    /**
     * Any move of the app to the background pauses playback; nothing resumes it on return.
     */
    override fun onAppBackground() {
        pauseVideo()
    }

    private fun releasePlayer() {
        findViewById<LegendVideoView>(R.id.video_view).c()
    }

    override fun playVideo(vid: String, index: Int, start: Int, end: Int, videoResolution: Resolution) {
    }

    override fun playLocal(vid: String, quality: Int, speed: Int, videoResolution: Resolution, width: Int, height: Int) {
    }

    override fun playModel(vid: String, position: Long, speed: String, resolution: Resolution) {

    }

    override fun finish() {
        // This clears the keep-screen-on flag set in onCreate; the exit animation mirrors the
        // slide-in that the start methods request.
        super.finish()
        allowScreenOff()
        overridePendingTransition(0, R.anim.basebiz_slide_bottom_out)
    }

    override fun onDestroy() {
        // Teardown notifies the controller first, then releases the player, then undoes the RTC
        // subscription and background listener registered in initViews.
        controller?.onDestroy()
        releasePlayer()
        rtcDisposable?.dispose()
        ActivityManager.getInstance().removeAppBackGroundListener(this)
        super.onDestroy()
    }

    override fun getPageInfo(): PageInfo? {
        // The page info is fetched from the controller once and cached; with no controller it
        // stays null and the lookup is tried again on the next call.
        if (curPageInfo == null) {
            curPageInfo = controller?.getPageInfo(this)
        }
        return curPageInfo
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // The base class handles the event first, then the controller gets a chance to act on it.
        controller?.onTrackEvent(this, event)
    }

    override fun onError() {
        controller?.onVideoStart()
    }

    override fun onSpeedChanged(speed: Int) {

    }

    override fun onProgressChanged(playing: Boolean, current: Long, max: Long) {
        if (playing) {
            controller?.onVideoCompleted()
        }
    }

    override fun onBufferChanged(playing: Boolean, current: Long, max: Long) {

    }

    override fun onPlayCompleted() {
        if (videoType != VideoType.LocalAssets) {
            findViewById<ConstraintLayout>(R.id.cl_nonetwork).visibility = View.VISIBLE
            findViewById<LegendVideoView>(R.id.video_view).visibility = View.INVISIBLE
        }
        HLogger.tag("video-module")?.e { "VideoActivity.onInternalError" }
    }

    override fun setVideoId(msg: String) {
        // This closes any open play segment, for example a segment opened by show at t=1000 and
        // closed here at t=4000 adds 3000 ms to playDuration.
        if (segmentStartTime != 0L) {
            playDuration += System.currentTimeMillis() - segmentStartTime
            segmentStartTime = 0
        }
    }

    /**
     * An open play segment is always closed first. A false pause value opens a pause interval, and
     * a true value closes an open one into pauseDuration; maxProgress keeps the larger of the two
     * progress values.
     */
    override fun setVolume(pause: Boolean, progress: Float) {
        val currentTs = System.currentTimeMillis()
        if (segmentStartTime != 0L) {
            playDuration += currentTs - segmentStartTime
            segmentStartTime = 0
        }

        if (!pause) {
            pauseStartTime = currentTs
        } else {
            if (pauseStartTime != 0L) {
                pauseDuration += System.currentTimeMillis() - pauseStartTime
                pauseStartTime = 0
            }
        }

        maxProgress = Math.max(progress, maxProgress)
    }

    /**
     * This closes any open pause interval before raising maxProgress and telling the controller
     * onLoadStart.
     */
    override fun setAlpha(localProgress: Float) {
        if (pauseStartTime != 0L) {
            pauseDuration += System.currentTimeMillis() - pauseStartTime
            pauseStartTime = 0
        }
        maxProgress = Math.max(maxProgress, localProgress)
        controller?.onLoadStart()
    }

    override fun show() {
        // This opens a play segment and closes any open pause, so play and pause time never both
        // accumulate from this point.
        segmentStartTime = System.currentTimeMillis()
        if (pauseStartTime != 0L) {
            pauseDuration += System.currentTimeMillis() - pauseStartTime
            pauseStartTime = 0
        }
    }

    override fun resume() {
        playCount += 1
    }

    override fun seekTo(pos: Long) {
        val currentPlaybackPosition = findViewById<LegendVideoView>(R.id.video_view).getCurrentPosition()
        val totalDuration = findViewById<LegendVideoView>(R.id.video_view).getDuration()
        // An automatic pause counts as full progress. Otherwise the fraction is position over
        // duration, so 30000 of 60000 ms gives 0.5; a duration of 0 gives 0 rather than dividing
        // by zero.
        val progress = if (findViewById<LegendVideoView>(R.id.video_view).pausedAutomatically) {
            1f
        } else if (totalDuration > 0) {
            currentPlaybackPosition.toFloat() / totalDuration.toFloat()
        } else {
            0f
        }
        maxProgress = Math.max(progress, maxProgress)
        controller?.onVideoEnd()
    }

    /**
     * Only closed intervals are included, so time in a segment or pause still open at this call is
     * left out.
     */
    fun addPlaybackParams(event: Event) {
        event.addParams("play_cnt", playCount.toString())
        event.addParams("play_progress", maxProgress.toString())
        event.addParams("play_duration", playDuration.toString())
        event.addParams("pause_duration", pauseDuration.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controller?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate, so the screen stays on from the start; finish
        // removes it.
        keepScreenOn()
        super.onCreate(savedInstanceState)
    }

    private fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun allowScreenOff() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun getMaxProgress(): Float {
        return maxProgress
    }

    companion object {

        /**
         * With null settings no controller or biz data is passed, and the page runs on its
         * defaults.
         */
        fun start(activity: Activity, videoType: VideoType, videoValue: String, settings: ControllerBundle?) {
            val intent = Intent(activity, PlayVideoActivity::class.java)
            intent.putExtra("video_type", videoType.name)
            intent.putExtra("video_value", videoValue)
            if (settings != null) {
                intent.putExtra("controller", settings.controller)
                intent.putExtra("biz_data", settings.data)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.basebiz_slide_bottom_in, 0)
        }

        /**
         * This differs from start only in setting video_setting to true, which turns on the
         * settings entry in the title layer.
         */
        fun startWithSettings(activity: Activity, videoType: VideoType, videoValue: String, settings: ControllerBundle?) {
            val intent = Intent(activity, PlayVideoActivity::class.java)
            intent.putExtra("video_type", videoType.name)
            intent.putExtra("video_value", videoValue)
            intent.putExtra("video_setting", true)
            if (settings != null) {
                intent.putExtra("controller", settings.controller)
                intent.putExtra("biz_data", settings.data)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.basebiz_slide_bottom_in, 0)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
}
