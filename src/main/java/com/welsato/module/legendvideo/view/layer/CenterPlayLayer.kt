/*
 * Drives a video layer's centre controls (a play/pause/replay button, a loading view and forward
 * and back buttons) from three flags: isPaused, isBuffering and isReplay. a(context, inflater)
 * inflates the views once and wires their listeners. a(event) receives the event codes this layer
 * lists in j() and routes each one to a handler that sets the flags and calls updateControls,
 * which rebuilds visibility and the play button's background from the flags alone. A tap on the
 * play button reads that background back to choose which event to send and which
 * PlayControlListener callback to call. Most methods begin with a PatchProxy.proxy guard that
 * returns early when the result reports isSupported, and the lateinit views exist only after
 * a(context, inflater) has run with a non-null context.
 */
package com.welsato.module.legendvideo.view.layer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.UIUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.module.legendvideo.LegendVideoManager as LegendVideo
import com.welsato.module.legendvideo.utils.setLeftMargin
import com.welsato.module.legendvideo.view.createClickListener
import com.welsato.module.legendvideo.view.layer.event.PositionEvent
import com.welsato.module.legendvideo.view.widget.CommonLoadingView
import com.welsato.module.legendvideo.view.widget.RepeatClickListener
import com.ss.android.videoshop.f.f

/**
 * 播放等状态
 */
class CenterPlayLayer(
    var listener: PlayControlListener? = null,
    private val hideReplayText: Boolean = false
) : BaseControlLayer() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned only inside a(context, inflater); any method that touches these views before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var mRoot: FrameLayout
    lateinit var mTvPlay: TextView
    lateinit var mPbLoading: CommonLoadingView
    lateinit var mBtnFastForward: ImageView
    lateinit var mBtnRewind: ImageView
    /**
     * The exact instances matter: updateControls assigns them as the play button's background, and
     * the click handler tells the states apart by comparing the background against them with ==.
     */
    lateinit var mPlayingDrawable: Drawable
    lateinit var mPausedDrawable: Drawable
    lateinit var mReplayDrawable: Drawable

    private var isReplay = false
    private var hasPrepared = false

    /**
     * Starting paused and buffering makes the first updateControls call show only the loading
     * view.
     */
    private var isPaused = true // 是否暂停
    private var isBuffering = true
    private var canShowControls = true

    /**
     * True only when all three flags are false, for example after onPlaying; a single pending
     * buffer, pause or replay makes it false.
     */
    private fun isPlaying(): Boolean {
        return !isPaused && !isReplay && !isBuffering
    }

    /**
     * Returns the layer's root paired with full-size params, inflating it and wiring the controls
     * only on the first call; later calls return the same mRoot with fresh params.
     */
    override fun a(
        context: Context?,
        inflater: LayoutInflater?
    ): List<Pair<View, RelativeLayout.LayoutParams>> {
        // When the proxy result reports isSupported, its result replaces the whole body.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context, inflater),
            this,
            patchRedirect,
            false,
            9653
        )
        if (result.isSupported) return result.result as List<Pair<View, RelativeLayout.LayoutParams>>
        // super.a runs before the null check, so the parent still sees the call even when context
        // is null.
        super.a(context, inflater)
        // With no context nothing can be inflated, so an empty list is returned and the lateinit
        // views stay unset.
        if (context == null) {
            return ArrayList()
        }
        // The layer covers the whole container.
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The isInitialized check keeps a repeated call from inflating a second tree and stacking
        // a second set of listeners.
        if (!::mRoot.isInitialized) {
            mRoot = LayoutInflater.from(context).inflate(
                R.layout.legendvideo_center_layer,
                null as ViewGroup?
            ) as FrameLayout
            mTvPlay = mRoot.findViewById(
                R.id.tv_play
            )
            mPbLoading = mRoot.findViewById(
                R.id.pb_loading
            )
            mBtnFastForward = mRoot.findViewById(
                R.id.btn_fast_forward
            )
            mBtnRewind = mRoot.findViewById(
                R.id.btn_rewind
            )
            mPlayingDrawable = context.resources.getDrawable(
                R.drawable.legendvideo_control_playing
            )
            mPausedDrawable = context.resources.getDrawable(
                R.drawable.legendvideo_control_paused
            )
            mReplayDrawable = context.resources.getDrawable(
                R.drawable.legendvideo_control_replay
            )
            // Runs after every view and drawable above is assigned, because setupControls calls
            // updateControls, which reads them.
            setupControls()
        }
        // The list holds exactly one entry: the root paired with the match-parent params built
        // above.
        return mutableListOf<Pair<View, RelativeLayout.LayoutParams>>(
            Pair(mRoot, params)
        )
    }

    /**
     * Resets the flags to the buffering start state, draws it, then attaches the click and touch
     * listeners to the three buttons.
     */
    private fun setupControls() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9665
            ).isSupported
        ) return

        isPaused = true
        isBuffering = true
        isReplay = false

        // Draws the reset state at once, so the loading view shows before any player event
        // arrives.
        updateControls()

        // The branch follows the current background: the playing drawable sends 208 and calls
        // onPauseClick, the paused drawable sends 207 and calls onPlay, and any other background,
        // the replay drawable included, sends 214 and calls onReplay.
        mTvPlay.setOnClickListener(createClickListener { _: View ->
            if (mTvPlay.background == mPlayingDrawable) {
                q().a(
                    com.ss.android.videoshop.b.a_2(208)
                )
                // Each callback is optional; with no listener only the event is sent.
                if (listener != null) {
                    listener!!.onPauseClick()
                }
            } else if (mTvPlay.background == mPausedDrawable) {
                q().a(
                    com.ss.android.videoshop.b.a_2(207)
                )
                if (listener != null) {
                    listener!!.onPlay()
                }
            } else {
                q().a(
                    com.ss.android.videoshop.b.a_2(214)
                )
                if (listener != null) {
                    listener!!.onReplay()
                }
            }
        })

        // The click listener and the RepeatClickListener below run identical bodies with guard ids
        // 9638 and 9639, so a change to one must be made in both.
        mBtnFastForward.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                if (PatchProxy.proxy(
                        arrayOf(view),
                        this as Any,
                        patchRedirect,
                        false,
                        9638
                    ).isSupported
                ) return
                // Adds 10000 to b() and caps the sum at a(); with b() = 95000 and a() = 100000,
                // min(105000, 100000) gives seek 100000.
                val seek = Math.min(videoStateInquirer.b() + 10000, videoStateInquirer.a()).toLong()
                // The same seek value goes out first as a PositionEvent and then as event 209,
                // followed by event 10001.
                q().a(PositionEvent(seek))
                q().a(
                    com.ss.android.videoshop.b.a_2(
                        209,
                        seek
                    )
                )
                q().a(
                    com.ss.android.videoshop.f.c_2(
                        10001
                    )
                )
            }
        })
        // Both numbers given to RepeatClickListener are 300; its body matches the click listener
        // above.
        mBtnFastForward.setOnTouchListener(RepeatClickListener(
            300, 300, object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (PatchProxy.proxy(
                            arrayOf(view),
                            this as Any,
                            patchRedirect,
                            false,
                            9639
                        ).isSupported
                    ) return
                    val seek = Math.min(videoStateInquirer.b() + 10000, videoStateInquirer.a()).toLong()
                    q().a(PositionEvent(seek))
                    q().a(
                        com.ss.android.videoshop.b.a_2(
                            209,
                            seek
                        )
                    )
                    q().a(
                        com.ss.android.videoshop.f.c_2(
                            10001
                        )
                    )

                }
            }
        ))

        // Mirrors the forward button but steps back, and like it is wired both as a click listener
        // and through RepeatClickListener.
        mBtnRewind.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(
                        arrayOf(view),
                        this as Any,
                        patchRedirect,
                        false,
                        9640
                    ).isSupported
                ) return
                // Floors the result at zero; with b() = 4000, max(-6000, 0) gives seek 0.
                val seek = Math.max(videoStateInquirer.b() - 10000, 0).toLong()
                q().a(PositionEvent(seek))
                // Event 214 is sent only when d() is true, and always before the 209 seek event.
                if (videoStateInquirer.d()) {
                    q().a(
                        com.ss.android.videoshop.b.a_2(214)
                    )
                }
                q().a(
                    com.ss.android.videoshop.b.a_2(
                        209,
                        seek
                    )
                )
                q().a(
                    com.ss.android.videoshop.f.c_2(
                        10001
                    )
                )
            }
        })
        // Repeats the rewind click body with guard id 9641; keep it in step with the listener
        // above.
        mBtnRewind.setOnTouchListener(RepeatClickListener(
            300, 300, object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (PatchProxy.proxy(
                            arrayOf(view),
                            this as Any,
                            patchRedirect,
                            false,
                            9641
                        ).isSupported
                    ) return
                    val seek = Math.max(videoStateInquirer.b() - 10000, 0).toLong()
                    q().a(PositionEvent(seek))
                    if (videoStateInquirer.d()) {
                        q().a(
                            com.ss.android.videoshop.b.a_2(214)
                        )
                    }
                    q().a(
                        com.ss.android.videoshop.b.a_2(
                            209,
                            seek
                        )
                    )
                    q().a(
                        com.ss.android.videoshop.f.c_2(
                            10001
                        )
                    )
                }
            }
        ))
    }

    /**
     * Reports true while either seek button is pressed, which is also the state that
     * updateControls checks while buffering.
     */
    override fun isSeeking(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 9681)
        return if (result.isSupported) result.result as Boolean else mBtnFastForward.isPressed || mBtnRewind.isPressed
    }

    /**
     * Despite its name, the value sets the root's alpha directly, so 0f hides the whole layer and
     * 1f shows it fully.
     */
    override fun setProgress(alpha: Float) {
        if (PatchProxy.proxy(
                arrayOf<Any>(alpha),
                this,
                patchRedirect,
                false,
                9657
            ).isSupported
        ) return
        mRoot.alpha = alpha
    }

    /**
     * The prepared, started and paused callbacks make the root visible; only onPlayerCompleted
     * hides it.
     */
    override fun onPlayerPrepared() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9658
            ).isSupported
        ) return
        mRoot.visibility = View.VISIBLE
    }

    override fun onPlayerStarted() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9659
            ).isSupported
        ) return
        mRoot.visibility = View.VISIBLE
    }

    public override fun onPlayerPaused() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9673
            ).isSupported
        ) return
        mRoot.visibility = View.VISIBLE
    }

    /**
     * GONE also frees the layer's space, unlike the INVISIBLE used for the individual controls in
     * updateControls.
     */
    override fun onPlayerCompleted() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9654
            ).isSupported
        ) return
        mRoot.visibility = View.GONE
    }

    /**
     * Adds ten codes to the parent's list; they match, one for one, the codes that a(event)
     * switches on.
     */
    public override fun j(): ArrayList<Int> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            patchRedirect,
            false,
            9647
        )
        if (result.isSupported) return result.result as ArrayList<Int>
        // The parent's list is extended in place, so its own codes stay in the returned list.
        val list = super.j()
        list.add(Integer.valueOf(102))
        list.add(Integer.valueOf(105))
        list.add(Integer.valueOf(106))
        list.add(Integer.valueOf(113))
        list.add(Integer.valueOf(116))
        list.add(Integer.valueOf(111))
        list.add(Integer.valueOf(107))
        list.add(Integer.valueOf(109))
        list.add(Integer.valueOf(300))
        list.add(Integer.valueOf(104))
        return list
    }

    /**
     * Returns true for every code it handles; a null event and any unlisted code go to the
     * parent's a(event), whose result is returned.
     */
    override fun a(event: f?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(event),
            this,
            patchRedirect,
            false,
            9668
        )
        if (result.isSupported) return result.result as Boolean
        if (event == null) {
            return super.a(event as f?)
        }
        // The log labels name each code, for example 102 as PLAY_COMPLETE and 109 as BUFFER_END;
        // code 300 is the only one handled without a log line.
        when (event.c()) {
            102 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = PLAY_COMPLETE params = " + event.d()
                        .toString()
                )
                onPlayComplete(event)
            }
            104 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = PLAY_START params = " + event.d()
                        .toString()
                )
                onPlayStart()
            }
            105 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = PLAY_PLAYING params = " + event.d()
                        .toString()
                )
                onPlaying(event)
            }
            300 -> {
                // Casts the event to com.ss.android.videoshop.f.e, so code 300 arriving as another
                // type throws ClassCastException.
                setPlayButtonSize((event as com.ss.android.videoshop.f.e).a())
            }
            106 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = PLAY_PAUSE params = " + event.d()
                        .toString()
                )
                onPause(event)
            }
            107 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = BUFFER_START params = " + event.d()
                        .toString()
                )
                onBufferStart()
            }
            109 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = BUFFER_END params = " + event.d()
                        .toString()
                )
                onBufferEnd()
            }
            111 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = PLAY_PREPARED params = " + event.d()
                        .toString()
                )
                onPrepared()
            }
            113 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = PLAY_ERROR params = " + event.d()
                        .toString()
                )
                onPlayError(event)
            }
            116 -> {
                Logger.i(
                    "VideoControlPanelLayer",
                    "handleVideoEvent event type = VIDEO_LOAD_ERROR params = " + event.d()
                        .toString()
                )
                onLoadError(event)
            }
            else -> return super.a(event)
        }
        // Reached only after one of the handled branches.
        return true
    }

    /**
     * Marks playback as ended: replay on, paused on, buffering off, so the button shows the replay
     * drawable and its tap goes to onReplay.
     */
    private fun onPlayComplete(event: f?) {
        if (PatchProxy.proxy(
                arrayOf(event),
                this,
                patchRedirect,
                false,
                9660
            ).isSupported
        ) return
        isReplay = true
        isPaused = true
        isBuffering = false
        canShowControls = false
        updateControls()
    }

    /**
     * Clears all three flags, so isPlaying becomes true and the button shows the playing drawable.
     */
    private fun onPlaying(event: f?) {
        if (PatchProxy.proxy(
                arrayOf(event),
                this,
                patchRedirect,
                false,
                9677
            ).isSupported
        ) return
        isReplay = false
        isPaused = false
        isBuffering = false
        updateControls()
    }

    /**
     * Resets to the buffering start state only when playback is not already running; if onPlaying
     * has cleared every flag, this event changes nothing.
     */
    private fun onPlayStart() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9655
            ).isSupported
        ) return
        if (!isPlaying()) {
            isPaused = true
            isBuffering = true
            isReplay = false
            updateControls()
        }
    }

    /**
     * Sets only isPaused, so a buffer still under way keeps the loading view showing instead of
     * the paused drawable.
     */
    private fun onPause(event: f?) {
        if (PatchProxy.proxy(
                arrayOf(event),
                this,
                patchRedirect,
                false,
                9656
            ).isSupported
        ) return
        isPaused = true
        canShowControls = false
        updateControls()
    }

    /**
     * Clears buffering so that the paused drawable shows and a tap calls onPlay.
     */
    private fun onPlayError(event: f?) {
        if (PatchProxy.proxy(
                arrayOf(event),
                this,
                patchRedirect,
                false,
                9675
            ).isSupported
        ) return
        isPaused = true
        isBuffering = false
        isReplay = false
        updateControls()
    }

    /**
     * Unlike onPlayError it keeps buffering on, so only the loading view shows and the play button
     * stays hidden.
     */
    private fun onLoadError(event: f?) {
        if (PatchProxy.proxy(
                arrayOf(event),
                this,
                patchRedirect,
                false,
                9676
            ).isSupported
        ) return
        isPaused = true
        isBuffering = true
        isReplay = false
        updateControls()
    }

    /**
     * Sets hasPrepared and sizes the play button from e(); no flag changes, so updateControls is
     * not called.
     */
    private fun onPrepared() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9661
            ).isSupported
        ) return
        hasPrepared = true
        setPlayButtonSize(videoStateInquirer.e())
    }

    /**
     * The two buffer handlers flip only isBuffering; the paused and replay flags keep their
     * values, so when buffering ends the button returns to the drawable it showed before.
     */
    private fun onBufferStart() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9671
            ).isSupported
        ) return
        isBuffering = true
        updateControls()
    }

    private fun onBufferEnd() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9649
            ).isSupported
        ) return
        isBuffering = false
        updateControls()
    }

    /**
     * Derives every control's state from the flags alone: it hides all three buttons and stops
     * loading first, so no earlier state carries over.
     */
    private fun updateControls() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                patchRedirect,
                false,
                9679
            ).isSupported
        ) return
        mTvPlay.visibility = View.INVISIBLE
        mBtnFastForward.visibility = View.INVISIBLE
        mBtnRewind.visibility = View.INVISIBLE

        mPbLoading.setLoading(false)

        // While buffering only the loading view shows; if a seek button is pressed, the method
        // returns at once with both seek buttons hidden.
        if (isBuffering) {
            mPbLoading.setLoading(true)
            if (mBtnFastForward.isPressed || mBtnRewind.isPressed) {
                mBtnFastForward.visibility = View.INVISIBLE
                mBtnRewind.visibility = View.INVISIBLE
                return
            }
        } else {
            // Not buffering: all three buttons show, and the play drawable is chosen in order of
            // priority, with replay over paused over playing.
            mTvPlay.visibility = View.VISIBLE
            mBtnRewind.visibility = View.VISIBLE
            mBtnFastForward.visibility = View.VISIBLE
            if (isReplay) {
                // With hideReplayText the play button is removed from layout in replay state, but
                // its background is still set to the replay drawable.
                if (hideReplayText) {
                    mTvPlay.visibility = View.GONE
                }
                mTvPlay.background = mReplayDrawable
            } else if (isPaused) {
                mTvPlay.background = mPausedDrawable
            } else {
                mTvPlay.background = mPlayingDrawable
            }
        }
    }

    /**
     * Sets equal left and right margins on the play button, 68 dp when enlarged and 40 dp
     * otherwise, each converted to pixels by adding 0.5 and truncating; at density 2.0 that gives
     * 136 or 80, and at density 3.0 it gives 204 or 120.
     */
    private fun setPlayButtonSize(enlarged: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(enlarged),
                this,
                patchRedirect,
                false,
                9650
            ).isSupported
        ) return
        if (enlarged) {
            setLeftMargin(
                mTvPlay,
                (68f * LegendVideo.context.resources.displayMetrics.density + 0.5f).toInt()
            )
            setRightMargin(
                mTvPlay,
                (68f * LegendVideo.context.resources.displayMetrics.density + 0.5f).toInt()
            )
            return
        }
        setLeftMargin(
            mTvPlay,
            (40f * LegendVideo.context.resources.displayMetrics.density + 0.5f).toInt()
        )
        setRightMargin(
            mTvPlay,
            (40f * LegendVideo.context.resources.displayMetrics.density + 0.5f).toInt()
        )
    }

    /**
     * A null view is skipped. The margin goes into one position of updateLayoutMargin, and -3
     * fills the other three.
     */
    fun setRightMargin(view: View?, margin: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, Integer.valueOf(margin)),
                this,
                patchRedirect,
                false,
                9651
            ).isSupported
        ) return
        if (view != null) {
            UIUtils.updateLayoutMargin(view, -3, -3, margin, -3)
        }
    }

    /**
     * The layer id and layer type both return 1002.
     */
    override fun getLayerId(): Int {
        return 1002
    }

    override fun getLayerType(): Int {
        return 1002
    }

    /**
     * Called only from the play button's tap handler, with the call chosen by the button's current
     * background.
     */
    interface PlayControlListener {
        fun onPlay()
        fun onPauseClick()
        fun onReplay()
    }
}
