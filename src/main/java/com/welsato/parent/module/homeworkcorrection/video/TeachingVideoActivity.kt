/*
 * Plays a teaching video behind a share gate: a caller launches it through Launcher.start with the
 * video's JSON description, cover image and id, and initData copies those extras into fields.
 * initViews then either shows the no-network panel or calls showVideoOrCover, which builds the
 * player only once the video counts as shared and otherwise inflates a share prompt over the cover
 * image. Sharing goes through ShareTeachingVideoActivity with request code 1003, and a successful
 * result sets hasShared and re-enters showVideoOrCover. Player callbacks add play time, pause
 * time, replays and furthest progress into shared fields, which feed the end-of-play event and, in
 * onDestroy, the choice to show a feedback dialog on the previous activity. Every method first
 * asks PatchProxy.isSupport whether to route the call through PatchProxy.accessDispatch, and if so
 * it skips its own body.
 */
package com.welsato.parent.module.homeworkcorrection.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.HomeworkSp
import com.welsato.parent.module.homeworkdetail.videofeedback.VideoTeachingFeedbackDialog
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.module.commonui.toast.HToast
import com.fenrozo.common.video.model.VideoInfo
import com.fenrozo.common.video.view.LegendVideoView
import com.fenrozo.common.video.view.VideoLogListener
import com.fenrozo.common.video.view.VideoConfig
import com.fenrozo.common.video.view.VideoPlayListener
import com.fenrozo.common.video.view.layer.BaseBgLayer
import com.fenrozo.common.video.view.layer.BaseBottomLayer
import com.fenrozo.common.video.view.layer.BaseCenterControlLayer
import com.fenrozo.common.video.view.layer.BaseTitleBarLayer
import com.fenrozo.common.video.view.layer.TitleBarListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import kotlin.math.max

/**
 * Serves as the presenter's view, as the click listener for its own buttons, and as an app
 * background listener that initViews registers and onDestroy removes.
 */
class TeachingVideoActivity : BaseMVPParentActivity<ITeachingVideoView, TeachingVideoPresenter>(), View.OnClickListener,
    ActivityManager.OnAppBackGroundListener,
    ITeachingVideoView {

    /**
     * Holds the static launch entry point and the changeQuickRedirect value that every PatchProxy
     * check in this class passes along.
     */
    companion object Launcher {
        /**
         * The anonymous listeners declared inside this activity have no field of this name, so
         * their PatchProxy calls also resolve to this companion field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Tag for the error that is logged when the player's play listener reports onError().
         */
        @JvmField
        var logTag: String = "module-biz"

        /**
         * has_shared is true when the caller passes isShared or when the presenter's shared-id
         * collection already holds vid. For example, isShared=false with vid in that collection
         * still yields true, so a video that was shared before opens straight to the player.
         */
        fun start(
            activity: Activity, vid: String,
            videoModel: String, coverImage: String, isShared: Boolean,
        ) {
            if (PatchProxy.isSupport(arrayOf(activity, vid, videoModel, coverImage, isShared),
                    this, changeQuickRedirect, false, 10560, arrayOf(
                    Activity::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.java), Void.TYPE)
            ) {
                PatchProxy.accessDispatch(arrayOf(activity, vid, videoModel, coverImage, isShared),
                    this, changeQuickRedirect, false, 10560, arrayOf(
                        Activity::class.java, String::class.java, String::class.java,
                        String::class.java, Boolean::class.java), Void.TYPE)
            } else {
                val intent = Intent(activity, TeachingVideoActivity::class.java)
                intent.putExtra("video_infos", videoModel)
                intent.putExtra("has_shared", (isShared || TeachingVideoPresenter.getSharedVideoIds().contains(vid)))
                intent.putExtra("cover_image", coverImage)
                intent.putExtra("video_id", vid)
                activity.startActivity(intent)
                // The enter animation af pairs with the exit animation ag that finish applies.
                activity.overridePendingTransition(R.anim.af, 0)

            }
        }
    }

    /**
     * Starts at 1 for the first play-through. onReplay adds one per replay, and the running total
     * is sent as play_cnt.
     */
    var playCount = 1
    /**
     * Milliseconds of playback, added from playStartTime each time a play interval is closed.
     */
    var playDuration = 0L
    /**
     * Furthest fraction of the video reached. It is only ever raised through max, so seeking back
     * never lowers it. It feeds play_progress and the 7-second feedback test.
     */
    var maxProgress = 0f
    /**
     * Taken from the parsed VideoRef and treated as seconds: it is multiplied by 1000 for
     * video_duration and by maxProgress for the feedback test.
     */
    private var videoDurationSec = 0
    /**
     * Milliseconds spent paused, added from pauseStartTime each time a pause is closed.
     */
    var pauseDuration = 0L
    /**
     * 0 means no play interval is open. Any other value is the wall-clock start of the current
     * interval.
     */
    var playStartTime = 0L
    /**
     * 0 means no pause is open. Every place that closes a pause resets it to 0, so the same
     * interval is never counted twice.
     */
    var pauseStartTime = 0L
    /**
     * Set only in handleShareSuccess. While it is true, each onPlay calls b() on the video view.
     */
    var shareSucceeded = false
    /**
     * Decides which branch showVideoOrCover takes. It comes from the launch intent and is set
     * again by a successful share result.
     */
    private var hasShared = false
    /**
     * JSON text of the video description, parsed into a VideoRef in initPlayer.
     */
    private var videoInfos: String = ""
    /**
     * An empty id suppresses the feedback dialog. Otherwise the id is attached to tracking events
     * and passed to the presenter after a share.
     */
    private var videoId = ""
    private var coverImageUrl = ""
    /**
     * Null until the unshared branch inflates the prompt. The shared branch therefore hides it
     * only when it exists.
     */
    private var shareLayout: View? = null
    private var qualityLayer: BaseTitleBarLayer? = null
    private var playStateLayer: BaseCenterControlLayer? = null
    /**
     * Subscription to the RTC call-state publisher, disposed in onDestroy.
     */
    private var rtcSubscription: Disposable? = null
    /**
     * Guards initPlayer and the subscription. showVideoOrCover can run again after a retry or a
     * share success, and this flag keeps the player from being rebound and the publisher from
     * being subscribed twice.
     */
    private var rtcSubscribed: Boolean = false

    /**
     * Base-class hook for obtaining the presenter. It delegates to createPresenter unless the call
     * is dispatched.
     */
    override fun onCreatePresenter(): TeachingVideoPresenter {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10529,
                arrayOf(), BaseParentPresenter::class.java)
        ) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10529,
                arrayOf(), BaseParentPresenter::class.java) as TeachingVideoPresenter
        } else {
            return createPresenter()
        }
    }

    /**
     * Returns a new TeachingVideoPresenter on each call that is not dispatched.
     */
    fun createPresenter(): TeachingVideoPresenter {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10528, arrayOf(),
                com.welsato.parent.module.homeworkcorrection.video.TeachingVideoPresenter::class.java)
        ) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10528,
                arrayOf(),
                com.welsato.parent.module.homeworkcorrection.video.TeachingVideoPresenter::class.java) as TeachingVideoPresenter
        }

        return TeachingVideoPresenter()
    }

    /**
     * The setup calls run in order. showVideoOrCover at the end reads hasShared, videoInfos and
     * coverImageUrl, so initData must already have filled them from the intent.
     */
    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10530, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10530, arrayOf(),
                Void.TYPE)
        } else {
            super.initViews()
            initStatusBar()
            setSlideable(false)
            bindRetryButtons()
            // Logged once per initViews, whether or not the network is available.
            reportEnterEvent()
            // While this activity is registered, onAppBackground calls b() on the video view.
            ActivityManager.getInstance().addAppBackGroundListener(this)
            // Without a network, the fn panel is shown and the video view is made invisible but
            // keeps its layout space. A later kf click re-checks the network and calls
            // showVideoOrCover.
            if (!NetworkUtils.isNetworkAvailable()) {
                (this.findViewById(R.id.fn) as ConstraintLayout).visibility = View.VISIBLE
                (this.findViewById(R.id.ady) as LegendVideoView).visibility = View.INVISIBLE
            } else {
                this.showVideoOrCover()
            }
        }
    }

    /**
     * Chooses between the player and the share prompt based on hasShared. It is called from
     * initViews, from a kf click and from handleShareSuccess, so it can run more than once in one
     * activity.
     */
    private fun showVideoOrCover() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10531, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10531, arrayOf(),
                Void.TYPE)
        } else {
            if (this.hasShared) {
                // The player is built and the subscription made only on the first shared pass.
                // Later passes only toggle visibility and call a() on the view.
                if (!rtcSubscribed) {
                    this.initPlayer()
                    // The !! on both the loaded service and its publisher means a missing
                    // IRtcService implementation or a null publisher throws NullPointerException
                    // here, after initPlayer has already run.
                    rtcSubscription = ClaymoreServiceLoader.loadFirst(
                        IRtcService::class.java)!!.getRTCCallStatePublisher()!!.subscribe(object :
                        Consumer<Any> {
                        // A true call state calls b() on the video view. A false state does
                        // nothing.
                        fun onCallStateChanged(inCall: Boolean) {
                            if (PatchProxy.isSupport(arrayOf(inCall), this,
                                    changeQuickRedirect, false, 10580,
                                    arrayOf(Boolean::class.javaObjectType), Void.TYPE)
                            ) {
                                PatchProxy.accessDispatch(arrayOf(inCall), this,
                                    changeQuickRedirect, false, 10580,
                                    arrayOf(Boolean::class.javaObjectType), Void.TYPE)
                            } else {
                                if (inCall) {
                                    (findViewById(R.id.ady) as LegendVideoView).b()
                                }

                            }
                        }

                        // Each published item is cast to Boolean, so a non-Boolean item throws
                        // ClassCastException.
                        override fun accept(value: Any) {
                            if (PatchProxy.isSupport(arrayOf(value), this,
                                    changeQuickRedirect, false, 10579,
                                    arrayOf(Any::class.java), Void.TYPE)
                            ) {
                                PatchProxy.accessDispatch(arrayOf(value), this,
                                    changeQuickRedirect, false, 10579,
                                    arrayOf(Any::class.java), Void.TYPE)
                            } else {
                                this.onCallStateChanged(value as Boolean)
                            }
                        }
                    })
                    // Set only after subscribe returns, so a throw above leaves the guard false.
                    rtcSubscribed = true
                }
                (shareLayout?.setVisibility(View.GONE))
                (this.findViewById(R.id.ady) as LegendVideoView).visibility = View.VISIBLE
                (this.findViewById(R.id.ady) as LegendVideoView).a()
            } else {
                // Unshared branch: logs video_share_show, makes the player invisible, and shows
                // the share prompt with the cover image loaded into pe.
                this.reportShareShow()
                (this.findViewById(R.id.ady) as LegendVideoView).visibility = View.INVISIBLE
                // ViewStub.inflate swaps the stub in the hierarchy for its layout and returns the
                // inflated root, which shareLayout keeps.
                this.shareLayout = (this.findViewById(R.id.aej) as ViewStub).inflate()
                (this.findViewById(R.id.pe) as SimpleDraweeView).setImageURI(this.coverImageUrl)
                // Clicks on abt and qr go to onClick, where abt opens sharing and qr goes back.
                this.clickListeners(this,
                    *arrayOf<View>(this.findViewById(R.id.abt),
                        this.findViewById(R.id.qr)))
            }
        }
    }


    /**
     * Copies the four extras that Launcher.start writes. has_shared falls back to false when it is
     * absent.
     */
    override fun initData() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10532, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10532, arrayOf(),
                Void.TYPE)
        } else {
            // getStringExtra returns null for a missing key, and all three string fields are
            // declared non-null.
            videoInfos = this.intent.getStringExtra("video_infos")
            hasShared = this.intent.getBooleanExtra("has_shared", false)
            coverImageUrl = this.intent.getStringExtra("cover_image")
            videoId = this.intent.getStringExtra("video_id")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr
    }

    /**
     * Overridden with an empty body. The status bar color is set by initStatusBar instead.
     */
    override fun setImmerse() {}

    private fun initStatusBar() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10533, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10533, arrayOf(),
                Void.TYPE)
        } else {
            // Colors the status bar from the b4 color resource, passing 255 as the last argument.
            StatusBarUtils.setColor(this as Activity,
                this.getResources().getColor(R.color.b4),
                255)
        }
    }

    private fun bindRetryButtons() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10534, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10534, arrayOf(),
                Void.TYPE)
        } else {
            // A kf click re-checks the network and shows content. A qj click goes back. Both are
            // handled in onClick.
            this.clickListeners(this,
                *arrayOf<View>(this.findViewById(R.id.kf),
                    this.findViewById(R.id.qj)))
        }
    }

    /**
     * Dispatches by view id. kf acts only when the network is now available and otherwise ignores
     * the click. qr and qj both call onBackPressed. abt logs the share click and opens the share
     * screen with request code 1003, which onActivityResult matches. Any other id does nothing.
     */
    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 10535,
                arrayOf(View::class.java), Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 10535,
                arrayOf(View::class.java), Void.TYPE)
        } else {
            // Click reporting runs first, for every id, before the branches.
            ClickAgent.onClick(v)
            val viewId = v.id
            if (viewId == R.id.kf) {
                if (NetworkUtils.isNetworkAvailable()) {
                    (findViewById(R.id.fn) as ConstraintLayout).visibility = View.GONE
                    this.showVideoOrCover()
                }
            } else if (viewId != R.id.qr) {
                if (viewId != R.id.qj) {
                    if (viewId == R.id.abt) {
                        this.reportShareClick()
                        com.welsato.parent.module.video.teachingvideo.ShareTeachingVideoActivity.start(this as Activity, 1003)
                    }

                } else {
                    this.onBackPressed()
                }
            } else {
                this.onBackPressed()
            }
        }
    }

    /**
     * Builds the player from videoInfos. The JSON is parsed into a VideoRef, wrapped in a
     * VideoModel and a VideoConfig with automatic resolution, and then the layers, the config and
     * both listeners are attached to the ady view. It runs only from showVideoOrCover, behind the
     * rtcSubscribed guard.
     */
    private fun initPlayer() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10536, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10536, arrayOf(),
                Void.TYPE)
        } else {
            val logger = HLogger.tag(this.javaClass.getSimpleName())
            val videoInfoJson = this.videoInfos
            // The raw JSON is logged at debug level before parsing, so a parse failure can be
            // matched to its input.
            logger.d("videoInfo $videoInfoJson")
            val videoInfo = VideoRef()
            // JSONObject throws JSONException when videoInfos is not a JSON object, so malformed
            // input fails here before anything is attached to the view.
            videoInfo.extractFields(JSONObject(this.videoInfos))
            // Read before playback, so tracking and the feedback test have a duration even if the
            // video never starts.
            this.videoDurationSec = videoInfo.mVideoDuration
            val source = VideoModel()
            source.setVideoRef(videoInfo)
            // The view does not loop: the video ends and onComplete fires once per play-through.
            // showVideoOrCover starts it once it is bound.
            val videoParams = VideoConfig(VideoInfo(videoInfo.mVideoId, source), Resolution.Auto)
            (findViewById(R.id.ady) as LegendVideoView).keepScreenOn = true
            // The play listener only touches views. All timing state is kept by the log listener
            // below.
            val videoPlayListener = object : VideoPlayListener {
                override fun onPlay() {
                    if (PatchProxy.isSupport(arrayOf(), this,
                            changeQuickRedirect, false, 10574,
                            arrayOf(), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(), this,
                            changeQuickRedirect, false, 10574,
                            arrayOf(), Void.TYPE)
                    } else {
                        // Once a share has succeeded, every onPlay calls b() on the view.
                        if (shareSucceeded) {
                            (findViewById(R.id.ady) as LegendVideoView).b()
                        }
                    }
                }

                // Shows the same fn panel as the offline case (0 is View.VISIBLE and 4 is
                // View.INVISIBLE), so the kf retry path applies here as well.
                override fun onError() {
                    if (PatchProxy.isSupport(arrayOf(), this,
                            changeQuickRedirect, false, 10575,
                            arrayOf(), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(), this,
                            changeQuickRedirect, false, 10575,
                            arrayOf(), Void.TYPE)
                    } else {
                        (this@TeachingVideoActivity.findViewById(R.id.fn) as ConstraintLayout).visibility =
                            0
                        (this@TeachingVideoActivity.findViewById(R.id.ady) as LegendVideoView).visibility =
                            4
                        HLogger.tag(logTag).e { "VideoActivity.onInternalError" }
                    }
                }
            }
            // Every timing field is updated only from this listener. Its onVideoInfo,
            // onVideoSizeInfo and onSpeedInfo methods do nothing beyond the dispatch check.
            val videoLogListener = object : VideoLogListener {
                fun onVideoInfo(vid: String, width: Int, height: Int, bitrate: Int, resolution: Resolution) {
                    if (PatchProxy.isSupport(arrayOf(vid, width, height, bitrate, resolution),
                            this, changeQuickRedirect, false, 10571, arrayOf(
                            String::class.java, Int::class.java, Int::class.java,
                            Int::class.java, Resolution::class.java), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(vid, width, height, bitrate, resolution),
                            this, changeQuickRedirect, false, 10571, arrayOf(
                                String::class.java, Int::class.java, Int::class.java,
                                Int::class.java, Resolution::class.java), Void.TYPE)
                    }
                }

                fun onVideoSizeInfo(vid: String, width: Int, height: Int, resolution: Resolution, speed: Int, play: Int) {
                    if (PatchProxy.isSupport(arrayOf(vid, width, height, resolution,
                            speed, play), this, changeQuickRedirect, false, 10569,
                            arrayOf(String::class.java, Int::class.java, Int::class.java,
                                Resolution::class.java, Int::class.java, Int::class.java),
                            Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(vid, width, height, resolution, speed,
                            play), this, changeQuickRedirect, false, 10569,
                            arrayOf(String::class.java, Int::class.java, Int::class.java,
                                Resolution::class.java, Int::class.java, Int::class.java),
                            Void.TYPE)
                    }
                }

                fun onSpeedInfo(vid: String, start: Long, speed: String, resolution: Resolution) {
                    if (PatchProxy.isSupport(arrayOf(vid, start, speed, resolution),
                            this, changeQuickRedirect, false, 10570, arrayOf(
                            String::class.java, Long::class.java, String::class.java,
                            Resolution::class.java), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(vid, start, speed, resolution),
                            this, changeQuickRedirect, false, 10570, arrayOf(
                                String::class.java, Long::class.java, String::class.java,
                                Resolution::class.java), Void.TYPE)
                    }
                }

                // The view reports a pause with the fraction played so far.
                override fun onProgress(completed: Boolean, percent: Float) = onPlayStateChanged(false, percent)

                // Closes any open play interval into playDuration. It then opens a pause when
                // playing is false, or closes an open pause when playing is true. Example:
                // onPlayStart at t=1000, then this call with playing=false at t=5000, adds 4000 ms
                // to playDuration and opens a pause at 5000. onPlayStart at t=8000 then adds 3000
                // ms to pauseDuration.
                fun onPlayStateChanged(playing: Boolean, position: Float) {
                    if (PatchProxy.isSupport(arrayOf(playing, position), this,
                            changeQuickRedirect, false, 10564,
                            arrayOf(Boolean::class.javaPrimitiveType, Float::class.javaPrimitiveType),
                            Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(playing, position), this,
                            changeQuickRedirect, false, 10564,
                            arrayOf(Boolean::class.javaPrimitiveType, Float::class.javaPrimitiveType),
                            Void.TYPE)
                    } else {
                        // A single timestamp both closes the play interval and opens the pause, so
                        // the two intervals meet with no gap.
                        val now = System.currentTimeMillis()
                        if (playStartTime != 0L) {
                            playDuration += now - playStartTime
                            playStartTime = 0L
                        }

                        if (!playing) {
                            pauseStartTime = now
                        } else {
                            if (pauseStartTime != 0L) {
                                pauseDuration += System.currentTimeMillis() - pauseStartTime
                                pauseStartTime = 0L
                            }
                        }

                        // position is folded in on the same fraction scale as onPositionChanged's
                        // ratio.
                        maxProgress = max(position, maxProgress)
                    }
                }

                // Counts extra play-throughs on top of the initial value of 1.
                fun onReplay() {
                    if (PatchProxy.isSupport(arrayOf(), this,
                            changeQuickRedirect, false, 10568,
                            arrayOf(), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(), this,
                            changeQuickRedirect, false, 10568,
                            arrayOf(), Void.TYPE)
                    } else {
                        ++playCount
                    }
                }

                // Opens a play interval and closes any open pause, so resuming playback records
                // how long the pause lasted.
                override fun onPlayStart() {
                    if (PatchProxy.isSupport(arrayOf(), this,
                            changeQuickRedirect, false, 10567,
                            arrayOf(), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(), this,
                            changeQuickRedirect, false, 10567,
                            arrayOf(), Void.TYPE)
                    } else {
                        playStartTime = System.currentTimeMillis()
                        if (pauseStartTime != 0L) {
                            pauseDuration += System.currentTimeMillis() - pauseStartTime
                            pauseStartTime = 0L
                        }
                    }
                }

                // An error closes the open play interval, so play time before the failure still
                // counts.
                override fun onError(msg: String) {
                    if (PatchProxy.isSupport(arrayOf(msg), this,
                            changeQuickRedirect, false, 10563,
                            arrayOf(String::class.java), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(msg), this,
                            changeQuickRedirect, false, 10563,
                            arrayOf(String::class.java), Void.TYPE)
                    } else {
                        if (playStartTime != 0L) {
                            playDuration += System.currentTimeMillis() - playStartTime
                            playStartTime = 0L
                        }

                    }
                }

                // Ignores its argument and reads position and duration from the view. For example,
                // 30000 of 60000 gives 0.5. When the state inquirer's d() returns true, progress
                // counts as 1.0, and a null inquirer falls through to the ratio. Every call also
                // logs video_teaching_drag.
                override fun onPositionChanged(position: Long) {
                    if (PatchProxy.isSupport(arrayOf(position), this,
                            changeQuickRedirect, false, 10566,
                            arrayOf(Long::class.javaPrimitiveType), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(position), this,
                            changeQuickRedirect, false, 10566,
                            arrayOf(Long::class.javaPrimitiveType), Void.TYPE)
                    } else {
                        val currentPosition = (findViewById(R.id.ady) as LegendVideoView).getCurrentPosition()
                        val duration = (findViewById(R.id.ady) as LegendVideoView).getDuration()
                        val newPosition = if ((findViewById(R.id.ady) as LegendVideoView).getVideoStateInquirer()?.d() == true) {
                            1.0F
                        } else {
                            currentPosition / (duration.toFloat())
                        }
                        maxProgress = max(newPosition, maxProgress)
                        this@TeachingVideoActivity.reportDrag()
                    }
                }

                // Closes any open pause, folds the reported progress into maxProgress, and sends
                // video_teaching_end with the running totals. playCount, both durations and
                // maxProgress are not reset, so a later end event reports cumulative values.
                override fun onComplete(progress: Float) {
                    if (PatchProxy.isSupport(arrayOf(progress), this,
                            changeQuickRedirect, false, 10565,
                            arrayOf(Float::class.javaPrimitiveType), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(progress), this,
                            changeQuickRedirect, false, 10565,
                            arrayOf(Float::class.javaPrimitiveType), Void.TYPE)
                    } else {
                        if (pauseStartTime != 0L) {
                            pauseDuration += System.currentTimeMillis() - pauseStartTime
                            pauseStartTime = 0L
                        }

                        maxProgress = max(maxProgress, progress)
                        this@TeachingVideoActivity.reportPlayEnd(playCount,
                            maxProgress,
                            playDuration,
                            pauseDuration)
                    }
                }
            }
            // onSettingChanged has no local body. Only onBackClick acts, by going back.
            val titleBarListener = object : TitleBarListener {
                override fun onSettingChanged(speed: String, quality: Resolution, position: Long) {
                    if (PatchProxy.isSupport(arrayOf(speed, quality, position), this,
                            changeQuickRedirect, false, 10573, arrayOf(
                            String::class.java, Resolution::class.java, Long::class.java
                        ), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(speed, quality, position), this,
                            changeQuickRedirect, false, 10573, arrayOf(
                                String::class.java, Resolution::class.java, Long::class.java
                            ), Void.TYPE)
                    }
                }

                override fun onBackClick() {
                    if (PatchProxy.isSupport(arrayOf(), this,
                            changeQuickRedirect, false, 10572,
                            arrayOf(), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(), this,
                            changeQuickRedirect, false, 10572,
                            arrayOf(), Void.TYPE)
                    } else {
                        onBackPressed()
                    }
                }
            }
            // Both layers are kept in fields and are also added to the view, in the order
            // background, title bar, center control, bottom.
            qualityLayer = BaseTitleBarLayer(titleBarListener)
            // Pause and play taps log video_teaching_pause with the action pause or play. Replay
            // taps do nothing here, and replays are counted by the log listener's onReplay
            // instead.
            playStateLayer = BaseCenterControlLayer(object : BaseCenterControlLayer.ControlListener {
                override fun onPauseClick() {
                    if (PatchProxy.isSupport(arrayOf(), this,
                            changeQuickRedirect, false, 10561,
                            arrayOf(), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(), this,
                            changeQuickRedirect, false, 10561,
                            arrayOf(), Void.TYPE)
                    } else {
                        this@TeachingVideoActivity.reportPauseChange(false)
                    }
                }

                override fun onPlayClick() {
                    if (PatchProxy.isSupport(arrayOf(), this,
                            changeQuickRedirect, false, 10562,
                            arrayOf(), Void.TYPE)
                    ) {
                        PatchProxy.accessDispatch(arrayOf(), this,
                            changeQuickRedirect, false, 10562,
                            arrayOf(), Void.TYPE)
                    } else {
                        this@TeachingVideoActivity.reportPauseChange(true)
                    }
                }

                override fun onReplayClick() {}
            })
            (this.findViewById(R.id.ady) as LegendVideoView).addLayers(BaseBgLayer(),
                this.qualityLayer,
                this.playStateLayer,
                BaseBottomLayer())
            (this.findViewById(R.id.ady) as LegendVideoView).bindVideoConfig(videoParams)
            (findViewById(R.id.ady) as LegendVideoView).setVideoLogListener(videoLogListener)
            (findViewById(R.id.ady) as LegendVideoView).setVideoPlayListener(videoPlayListener)
        }
    }

    /**
     * Calls c() on the video view. onDestroy invokes this before any other teardown step.
     */
    private fun releasePlayer() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10540, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10540, arrayOf(),
                Void.TYPE)
        } else {
            (findViewById(R.id.ady) as LegendVideoView).c()
        }
    }

    /**
     * Applies the ag exit animation after the base finish runs.
     */
    override fun finish() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10541, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10541, arrayOf(),
                Void.TYPE)
        } else {
            super.finish()
            this.overridePendingTransition(0, R.anim.ag)
        }
    }

    /**
     * Teardown order: the player is released, then the feedback dialog is offered while
     * maxProgress and videoId are still set, then the RTC subscription is disposed and the
     * background listener removed, and finally the base class runs.
     */
    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10542, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10542, arrayOf(),
                Void.TYPE)
        } else {
            this.releasePlayer()
            this.showFeedbackDialog()
            this.rtcSubscription?.dispose()
            ActivityManager.getInstance().removeAppBackGroundListener(this)
            super.onDestroy()
        }
    }

    /**
     * Shows VideoTeachingFeedbackDialog only when all of these hold: at least 7 seconds watched by
     * maxProgress times videoDurationSec, a non-empty videoId, HomeworkSp has not recorded this
     * video, and a previous activity exists and is not finishing. Example: a 20 s video at 0.25
     * gives 5 and returns early, while 0.5 gives 10 and continues.
     */
    private fun showFeedbackDialog() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10543, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10543, arrayOf(),
                Void.TYPE)
        } else {
            // Feedback is asked for only after at least 7 seconds of the video were watched.
            if (!(this.maxProgress * this.videoDurationSec >= 7)) {
                return
            }
            if (this.videoId.length == 0) {
                return
            }
            if (HomeworkSp.instance.hasShowedVideo(this.videoId)) {
                return
            }

            // The dialog is attached to the activity underneath because this one is being
            // destroyed. When there is no previous activity, nothing is shown.
            val previousActivity = ActivityManager.getInstance().getPreviousActivity(this)
            if (previousActivity != null) {
                if (previousActivity.isFinishing) {
                    return
                }
                VideoTeachingFeedbackDialog(previousActivity,
                    this.videoId, null).show()
                return
            }
        }
    }

    /**
     * Adds the from-page params, video_id, and video_duration in milliseconds to every tracked
     * event. For example, videoDurationSec 95 is sent as 95000.
     */
    override fun handleTrackEvent(event: Event) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeQuickRedirect, false, 10544,
                arrayOf(Event::class.java), Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeQuickRedirect, false, 10544,
                arrayOf(Event::class.java), Void.TYPE)
        } else {
            super.handleTrackEvent(event)
            fromPageInfo?.params?.let { event.addParams(it) }
            event.addParams("video_id", videoId)
            event.addParams("video_duration",
                (videoDurationSec * 1000).toString())
        }
    }

    /**
     * Creates the video_play PageInfo on the first call and caches it in curPageInfo, so later
     * calls return the same object. Its extras receive the from-page params and then video_id.
     */
    override fun getPageInfo(): PageInfo? {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10545, arrayOf(),
                PageInfo::class.java)
        ) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10545,
                arrayOf(), PageInfo::class.java) as PageInfo
        } else {
            if (this.curPageInfo == null) {
                this.curPageInfo = PageInfo.create("video_play")
                val extras = this.curPageInfo?.extras
                if (extras != null) {
                    extras.putAllIfNotExit(fromPageInfo?.params)
                    extras.put("video_id", videoId)
                }
            }
            return this.curPageInfo
        }
    }

    private fun reportEnterEvent() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10546, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10546, arrayOf(),
                Void.TYPE)
        } else {
            Event.create("video_teaching_enter").log((this as ITrackHandler))
        }
    }

    /**
     * Called from onComplete with the totals the log listener has accumulated. Durations are in
     * milliseconds and progress is a fraction of the video.
     */
    fun reportPlayEnd(playCount: Int, maxProgress: Float, playDuration: Long, pauseDuration: Long) {
        if (PatchProxy.isSupport(arrayOf(playCount, maxProgress, playDuration, pauseDuration),
                this, changeQuickRedirect, false, 10547,
                arrayOf(Int::class.java, Float::class.java, Long::class.java, Long::class.java),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(playCount, maxProgress, playDuration, pauseDuration),
                this, changeQuickRedirect, false, 10547,
                arrayOf(Int::class.java, Float::class.java, Long::class.java, Long::class.java),
                Void.TYPE)
        } else {
            val event = Event.create("video_teaching_end")
            event.addParams("play_cnt", playCount.toString())
            event.addParams("play_progress", maxProgress.toString())
            event.addParams("play_duration", playDuration.toString())
            event.addParams("pause_duration", pauseDuration.toString())
            event.log((this as ITrackHandler))
        }
    }

    /**
     * A true argument logs the action play and false logs pause. It is called only from the center
     * control layer's taps.
     */
    fun reportPauseChange(play: Boolean) {
        if (PatchProxy.isSupport(arrayOf(play), this, changeQuickRedirect, false, 10548,
                arrayOf(Boolean::class.java), Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(play), this, changeQuickRedirect, false, 10548,
                arrayOf(Boolean::class.java), Void.TYPE)
        } else {
            val event = Event.create("video_teaching_pause")
            event.addParams("action", (if (play) "play" else "pause"))
            event.log((this as ITrackHandler))
        }
    }

    /**
     * Called on every position change reported to the log listener.
     */
    fun reportDrag() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10549, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10549, arrayOf(),
                Void.TYPE)
        } else {
            Event.create("video_teaching_drag").log((this as ITrackHandler))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(arrayOf(requestCode, resultCode, data), this,
                changeQuickRedirect, false, 10550,
                arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(requestCode, resultCode, data), this,
                changeQuickRedirect, false, 10550,
                arrayOf(Int::class.java, Int::class.java, Intent::class.java), Void.TYPE)
        } else {
            // Runs the base handling first, then checks for the share screen's result.
            super.onActivityResult(requestCode, resultCode, data)
            // The share screen must report success with the share_result extra
            // for the video to unlock.
            if (resultCode == Activity.RESULT_OK && requestCode == 1003 && data != null) {
                if (data.getBooleanExtra("share_result", false)) {
                    // hasShared is set before handleShareSuccess so that its call to
                    // showVideoOrCover takes the player branch.
                    this.hasShared = true
                    this.handleShareSuccess()
                }

            }
        }
    }

    /**
     * Shows a toast with icon ji and string vy, sets shareSucceeded, switches to the player, and
     * then passes videoId to the presenter's onVideoShared.
     */
    private fun handleShareSuccess() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10551, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10551, arrayOf(),
                Void.TYPE)
        } else {
            HToast.show {
                iconId = R.drawable.ji
                val message = NCAppContext.getAppContext()
                    .getString(R.string.vy)
                msg = message
            }
            // This flag must be set before showVideoOrCover() starts the player, so onPlay
            // sees it and pauses.
            shareSucceeded = true
            this.showVideoOrCover()
            (this.presenter as TeachingVideoPresenter).onVideoShared(videoId)
        }
    }

    /**
     * Logged each time the unshared branch of showVideoOrCover runs, through the String log
     * extension with this activity as handler.
     */
    private fun reportShareShow() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10552, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10552, arrayOf(),
                Void.TYPE)
        } else {
            "video_share_show".log(this)
        }
    }

    /**
     * Logged on each abt click, just before the share screen is started.
     */
    private fun reportShareClick() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10553, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10553, arrayOf(),
                Void.TYPE)
        } else {
            "video_share_click".log(this)
        }
    }

    /**
     * Coming back to the foreground takes no action. Only going to the background is handled.
     */
    override fun onAppForeground() {}
    /**
     * Calls b() on the video view each time the app goes to the background.
     */
    override fun onAppBackground() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10539, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10539, arrayOf(),
                Void.TYPE)
        } else {
            (this.findViewById(R.id.ady) as LegendVideoView).b()
        }
    }

    /**
     * Wraps super.onCreate with start and end trace markers that carry this class's name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false,
                10557, arrayOf(Bundle::class.java), Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false,
                10557, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.video.TeachingVideoActivity",
                "onCreate",
                true)
            super.onCreate(savedInstanceState)
            ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.video.TeachingVideoActivity",
                "onCreate",
                false)
        }
    }

    /**
     * Wraps super.onResume with start and end trace markers that carry this class's name.
     */
    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 10558, arrayOf(),
                Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 10558, arrayOf(),
                Void.TYPE)
        } else {
            ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.video.TeachingVideoActivity",
                "onResume",
                true)
            super.onResume()
            ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.video.TeachingVideoActivity",
                "onResume",
                false)
        }
    }

    /**
     * Records the start trace marker for the focus change and then calls super.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.isSupport(arrayOf(hasFocus), this, changeQuickRedirect, false, 10559,
                arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
        ) {
            PatchProxy.accessDispatch(arrayOf(hasFocus), this, changeQuickRedirect, false, 10559,
                arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
        } else {
            ActivityAgent.onTrace("com.welsato.parent.module.homeworkcorrection.video.TeachingVideoActivity",
                "onWindowFocusChanged",
                true)
            super.onWindowFocusChanged(hasFocus)
        }
    }
}
