/*
 * Builds and drives the player's bottom control bar: a draggable seek bar with two time labels, a
 * thin mini seek bar and a full-screen toggle. The views are inflated once in a(context,
 * inflater), and player events listed in j() then reach a(event). There each event is cast to its
 * event class and routed to a handler that ends in updateProgressViews or updateFullSwitch. User
 * input flows the other way, as command events sent through q().a(...). The isTracking flag keeps
 * incoming progress from moving the main bar and labels during a drag, and resumeHintPending lets
 * the resume tip show at most once for the layer's life.
 */
package com.welsato.module.legendvideo.view.layer

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.common.utility.Logger
import com.welsato.android.h.parent.R
import com.welsato.module.legendvideo.LegendVideoManager
import com.welsato.module.legendvideo.utils.SeekBarUtils
import com.welsato.module.legendvideo.utils.TimeFormatter
import com.welsato.module.legendvideo.utils.TouchAreaExpander
import com.welsato.module.legendvideo.utils.setBottomMargin
import com.welsato.module.legendvideo.view.createClickListener
import com.welsato.module.legendvideo.view.layer.event.PositionEvent
import com.welsato.module.legendvideo.view.layer.event.TipEvent
import com.welsato.module.legendvideo.view.widget.DefaultTintedClickableSpan
import com.ss.android.videoshop.event.BufferUpdateEvent
import com.ss.android.videoshop.event.FullScreenChangeEvent
import com.ss.android.videoshop.event.ProgressChangeEvent

/**
 * 视频播放器：底栏
 */
class VideoControlPanelLayer : BaseControlLayer() {

    /**
     * All lateinit views are assigned on the first call to a(context, inflater), so any lifecycle
     * or event handler that runs before that throws UninitializedPropertyAccessException.
     */
    lateinit var root: FrameLayout
    lateinit var leftTimeView: TextView
    lateinit var rightTimeView: TextView

    /**
     * Only seekbar takes drags. miniSeekbar only mirrors progress and buffer, and it is hidden on
     * prepare, on start and in full screen.
     */
    lateinit var seekbar: SeekBar
    lateinit var miniSeekbar: SeekBar

    lateinit var bottomLayout: ViewGroup

    lateinit var fullSwitchView: ImageView

    lateinit var seekbarPressedDrawable: Drawable
    lateinit var seekbarNormalDrawable: Drawable

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, updateProgress,
     * onPlayComplete and onPlayPrepared skip updateProgressViews, so the thumb and labels stay
     * where the finger put them.
     */
    var isTracking = false
    private var playPrepared = false
    // 是否需要显示续播提示文案
    private var resumeHintPending = true

    /**
     * Codes in the first group are the ones added in j() and matched in a(event). The second group
     * are command codes this layer sends through q().a(...).
     */
    companion object {
        private const val TAG = "VideoControlPanelLayer"

        private const val EVENT_CODE_PLAY_COMPLETE = 102
        private const val EVENT_CODE_PLAY_PLAYING = 105
        private const val EVENT_CODE_BUFFER_UPDATE = 108
        private const val EVENT_CODE_PLAY_PREPARED = 111
        private const val EVENT_CODE_PROGRESS_CHANGE = 200
        private const val EVENT_CODE_FULLSCREEN_CHANGE = 300
        private const val EVENT_CODE_LEGEND_UPDATE_PROGRESS = 10008

        private const val EVENT_ENTER_FULL_SCREEN = 103
        private const val EVENT_QUIT_FULL_SCREEN = 104
        private const val EVENT_SEEK_TO = 209
        private const val EVENT_ACTION_REPLAY = 214
        private const val EVENT_CLICK_BLANK = 10001
        private const val EVENT_CODE_CONTINUE_WATCHING_SUGGESTION = 10002
        private const val EVENT_DISMISS_CONTINUE_WATCHING_SUGGESTION = 10007
    }

    // dp 转 px
    private val Int.dp2px: Int
        get() = (LegendVideoManager.context.resources.displayMetrics.density * this + 0.5f).toInt()

    /**
     * With a null context an empty list is returned and nothing is inflated. Otherwise the single
     * root view is returned, filling its parent.
     */
    override fun a(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        super.a(context, inflater)
        if (context == null) {
            return ArrayList<Pair<View, RelativeLayout.LayoutParams>>()
        }
        val rule2Align = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        // The guard makes repeated calls reuse the same views, so listeners are attached only
        // once.
        if (!::root.isInitialized) {
            root = LayoutInflater.from(context).inflate(R.layout.legendvideo_bottom_layer, null) as FrameLayout
            leftTimeView = root.findViewById(R.id.tv_left_time) as TextView
            rightTimeView = root.findViewById(R.id.tv_right_time) as TextView
            seekbar = root.findViewById(R.id.seek_bar) as SeekBar
            fullSwitchView = root.findViewById(R.id.iv_full) as ImageView
            miniSeekbar = root.findViewById(R.id.sb_mini) as SeekBar
            bottomLayout = root.findViewById(R.id.ll_bottom) as ViewGroup
            seekbarNormalDrawable = context.resources.getDrawable(R.drawable.legendvideo_control_seekbar_normal)
            seekbarPressedDrawable = context.resources.getDrawable(R.drawable.legendvideo_control_seekbar_pressed)
            miniSeekbar.setPadding(0, 0, 0, 0)
            initListeners()
        }

        return mutableListOf(
            Pair<View, RelativeLayout.LayoutParams>(root, rule2Align),
        )
    }

    private fun initListeners() {
        fullSwitchView.setOnClickListener(createClickListener({
            // Every click first sends EVENT_CLICK_BLANK, then quit or enter full screen depending
            // on whether videoStateInquirer.e() is true.
            q().a(com.ss.android.videoshop.f.c_2(EVENT_CLICK_BLANK))
            if (videoStateInquirer.e()) {
                // quit full screen
                q().a(com.ss.android.videoshop.b.a_2(EVENT_QUIT_FULL_SCREEN))
            } else {
                // enter full screen
                q().a(com.ss.android.videoshop.b.a_2(EVENT_ENTER_FULL_SCREEN))
            }
        }))

        TouchAreaExpander.obtain(fullSwitchView, root).expandTouchArea(8f)

        bottomLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                val seekBarHitRect = Rect()
                seekbar.getHitRect(seekBarHitRect)
                // Touches more than 500 px above or below the seek bar's hit rect return false and
                // go untouched. Nearer ones are re-aimed at the bar.
                if(event!!.y < seekBarHitRect.top - 500 || event!!.y > seekBarHitRect.bottom + 500){
                    return false
                }
                // The forwarded event is pinned to the vertical middle of the hit rect, so a touch
                // anywhere in the band moves the thumb as if it landed on the track.
                val centerY = seekBarHitRect.top + (seekBarHitRect.height() / 2f)
                val centerX = getCenterX(event.x, seekBarHitRect)
                // A null x means the touch is too far beyond either end of the bar, so the event
                // is consumed and never reaches the seek bar.
                if(centerX == null){
                    return true
                }

                val motionEvent = MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    centerX,
                    centerY,
                    event.metaState
                )
                // The copy drives the seek bar's own listener below. Returning false still lets
                // bottomLayout handle the original event.
                seekbar.onTouchEvent(motionEvent)
                return false
            }

            // Returns an x offset from the bar's left edge. It gives null beyond 5dp to the left
            // or 10dp to the right, and clamps the slack zones to the ends. With density 2 and a
            // 300 px bar, offsets of -12, -4, 150, 310 and 325 give null, 0, 150, 300 and null.
            private fun getCenterX(x: Float, seekBarHitRect: Rect) : Float?{
                return when {
                    x - seekBarHitRect.left < (-5).dp2px -> {
                        null
                    }
                    x - seekBarHitRect.left < 0 -> {
                        0F
                    }
                    x - seekBarHitRect.left > seekBarHitRect.width() + 10.dp2px -> {
                        null
                    }
                    x - seekBarHitRect.left > seekBarHitRect.width() -> {
                        seekBarHitRect.width().toFloat()
                    }
                    else -> x - seekBarHitRect.left
                }
            }
        })

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags update the left label, as a live preview of the target time. With
            // max 100, progress 40 and a() of 90000, the label shows the formatted 36000.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (seekBar == null || !fromUser) {
                    return
                }
                val currProgress = progress + 0F
                val targetTime = currProgress / seekBar.max * videoStateInquirer.a() // 目标seek到的时间
                leftTimeView.text = TimeFormatter.format(targetTime.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Logger.d(TAG, "onStartTracking")
                isTracking = true
                // EVENT_CLICK_BLANK is sent both when a drag starts and after it ends.
                q().a(com.ss.android.videoshop.f.c_2(EVENT_CLICK_BLANK))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTracking = false
                seekBar?.let {
                    val checkedProgress = it.progress
                    // If videoStateInquirer.d() is true and the thumb ends at 100, nothing is
                    // sent. If d() is true and the thumb ends elsewhere, a replay command goes out
                    // before the seek. If d() is false, only the seek is sent.
                    if (!videoStateInquirer.d() || checkedProgress != 100) {
                        if (videoStateInquirer.d() && checkedProgress != 100) {
                            q().a(com.ss.android.videoshop.b.a_2(EVENT_ACTION_REPLAY))
                        }
                        // The seek target treats progress as a percentage of a(), so progress 25
                        // with a() of 60000 seeks to 15000.
                        q().a(com.ss.android.videoshop.b.a_2(EVENT_SEEK_TO, (videoStateInquirer.a() * (checkedProgress / 100F)).toLong()))
                    }
                }
                q().a(com.ss.android.videoshop.f.c_2(EVENT_CLICK_BLANK))
            }

        })

    }

    override fun isSeeking(): Boolean {
        return isTracking
    }

    /**
     * The value is applied as bottomLayout's alpha, so callers fade the bar with it: 0 is fully
     * transparent and 1 is opaque.
     */
    override fun setProgress(progress: Float) {
        bottomLayout.alpha = progress
    }

    /**
     * Preparation shows the whole bar and hides the mini bar. Start only re-shows the root, pause
     * re-shows the bottom layout, and completion hides it.
     */
    override fun onPlayerPrepared() {
        root.visibility = View.VISIBLE
        bottomLayout.visibility = View.VISIBLE
        miniSeekbar.visibility = View.GONE
    }

    override fun onPlayerStarted() {
        root.visibility = View.VISIBLE
        miniSeekbar.visibility = View.GONE
    }

    override fun onPlayerPaused() {
        bottomLayout.visibility = View.VISIBLE
    }

    override fun onPlayerCompleted() {
        bottomLayout.visibility = View.GONE
        videoStateInquirer.e()
    }

    /**
     * Extends the parent's subscription list with the codes this layer handles in a(event).
     */
    override fun j(): ArrayList<Int> {
        val superList = super.j()
        superList.add(EVENT_CODE_BUFFER_UPDATE)
        superList.add(EVENT_CODE_PROGRESS_CHANGE)
        superList.add(EVENT_CODE_FULLSCREEN_CHANGE)
        superList.add(EVENT_CODE_PLAY_COMPLETE)
        superList.add(116)
        superList.add(EVENT_CODE_PLAY_PREPARED)
        superList.add(EVENT_CODE_PLAY_PLAYING)
        superList.add(EVENT_CODE_LEGEND_UPDATE_PROGRESS)
        return superList
    }

    /**
     * Each matched code returns true and stops there. Unmatched codes, and a null event, fall
     * through to the parent's handler.
     */
    override fun a(event: com.ss.android.videoshop.f.f?): Boolean {
        if (event != null) {
            when (event.c()) {
                EVENT_CODE_BUFFER_UPDATE -> {
                    Logger.d(TAG, "handleVideoEvent event type = BUFFER_UPDATE params = ${event.d()}")
                    updateBufferProgress(event)
                    return true
                }
                EVENT_CODE_PROGRESS_CHANGE -> {
                    Logger.d(TAG, "handleVideoEvent event type = PROGRESS_CHANGE params = ${event.d()}")
                    updateProgress(event)
                    return true
                }
                EVENT_CODE_FULLSCREEN_CHANGE -> {
                    Logger.i(TAG, "handleVideoEvent event type = FULLSCREEN_CHANGE params = ${event.d()}")
                    onFullScreenChanged(event)
                    return true
                }
                EVENT_CODE_PLAY_COMPLETE -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_COMPLETE params = ${event.d()}")
                    onPlayComplete(event)
                    return true
                }
                EVENT_CODE_PLAY_PLAYING -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_PLAYING params = ${event.d()}")
                    onPlayPlaying(event)
                    return true
                }
                EVENT_CODE_PLAY_PREPARED -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_PREPARED params = ${event.d()}")
                    onPlayPrepared()
                    return true
                }
                EVENT_CODE_LEGEND_UPDATE_PROGRESS -> {
                    Logger.i(TAG, "handleVideoEvent event type = LEGEND_UPDATE_PROGRESS params = ${event.d()}")
                    // The cast assumes every event with this code is a PositionEvent. Any other
                    // class throws ClassCastException.
                    val position = (event as PositionEvent).position
                    // Float math, truncated by toInt. Position 45000 with a() = 180000 gives 25.
                    val percentage = ((position + 0F) / videoStateInquirer.a() * 100).toInt()
                    updateProgressViews(percentage, position, videoStateInquirer.a().toLong())
                    return true
                }
            }
        }
        return super.a(event as com.ss.android.videoshop.f.f?)
    }

    /**
     * The string resource is formatted with "#" and then split on "#". The tinted time span goes
     * between the two parts, is appended at the end if there is no "#", and an empty builder is
     * returned if the text splits into three or more parts.
     */
    private fun buildContinueWatchingText(duration: Long): SpannableStringBuilder {
        val defaultTintedClickableSpan = DefaultTintedClickableSpan(Color.parseColor("#FF814CFF"))
        val time = TimeFormatter.format(duration)
        val timeContent = time
        // The span covers the whole formatted time, from index 0 to its length.
        val timeText = SpannableString(time).apply {
            setSpan(defaultTintedClickableSpan, 0, timeContent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val continueWatchingSourceText = context.resources.getString(R.string.legendvideo_continue_watching_from, "#")
        val continueWatchingSplitText = continueWatchingSourceText.split("#")
        when {
            continueWatchingSplitText.size == 2 -> {
                return SpannableStringBuilder(continueWatchingSplitText.first())
                    .append(timeText)
                    .append(continueWatchingSplitText[1])
            }
            continueWatchingSplitText.size == 1 -> {
                return SpannableStringBuilder(continueWatchingSplitText.first())
                    .append(timeText)
            }
        }
        return SpannableStringBuilder() // empty SpannableStringBuilder
    }

    /**
     * Negative buffer values are dropped. Any other value goes to the secondary progress of both
     * bars.
     */
    private fun updateBufferProgress(event: com.ss.android.videoshop.f.f) {
        (event as BufferUpdateEvent).a()
            .takeIf { it >= 0 }
            ?.let {
                seekbar.secondaryProgress = it
                miniSeekbar.secondaryProgress = it
            }
    }

    private fun updateProgress(event: com.ss.android.videoshop.f.f) {
        val progressChangeEvent = (event as ProgressChangeEvent)
        val currMS = progressChangeEvent.a()
        val durationMS = progressChangeEvent.b()
        // If durationMS is 0, the float division gives NaN or Infinity. toInt then turns these
        // into 0 or Int.MAX_VALUE, which SeekBar clamps to its max.
        val currPercent = ((currMS + 0F) / durationMS * 100).toInt()
        // The mini bar updates even during a drag, because only the main bar and labels are held
        // by isTracking.
        miniSeekbar.progress = currPercent
        if (isTracking) {
            return
        }
        updateProgressViews(currPercent, currMS, durationMS)
    }

    private fun onFullScreenChanged(event: com.ss.android.videoshop.f.f) {
        updateFullSwitch((event as FullScreenChangeEvent).a())
    }

    private fun onPlayComplete(event: com.ss.android.videoshop.f.f) {
        // Clearing the flag here means a playing event after completion never shows the resume
        // tip.
        resumeHintPending = false
        val durationMS = videoStateInquirer.a().toLong()
        if (isTracking) {
            return
        }
        // On completion the main bar is filled to its max, and both labels show the value from
        // videoStateInquirer.a().
        updateProgressViews(seekbar.max, durationMS, durationMS)
    }

    private fun onPlayPlaying(event: com.ss.android.videoshop.f.f) {
        // Only the first playing event while the flag is still set looks at
        // videoStateInquirer.b(). A nonzero value sends the tip event with the built text, then
        // queues the dismiss command through n.post.
        if (resumeHintPending) {
            resumeHintPending = false
            // 若返回了续播时间，显示续播提示
            if (videoStateInquirer.b() != 0) {
                q().a(TipEvent(EVENT_CODE_CONTINUE_WATCHING_SUGGESTION, buildContinueWatchingText(videoStateInquirer.b().toLong()), true))
                n.post(
                    Runnable {
                        q().a(com.ss.android.videoshop.f.c_2(EVENT_DISMISS_CONTINUE_WATCHING_SUGGESTION))
                    }
                )
            }
        }
    }

    private fun onPlayPrepared() {
        playPrepared = true
        updateFullSwitch(videoStateInquirer.e())
        val playbackTimeMS = videoStateInquirer.b()
        val durationMS = videoStateInquirer.a()
        // For example, b() of 30000 with a() of 120000 gives 25. The mini bar takes this value
        // before the isTracking check.
        val currPercent = ((playbackTimeMS + 0F) / durationMS * 100).toInt()
        miniSeekbar.progress = currPercent
        if (isTracking) {
            return
        }
        updateProgressViews(currPercent, playbackTimeMS.toLong(), durationMS.toLong())
        // The bar is made visible only when no drag is in progress, because the early return above
        // skips this line.
        bottomLayout.visibility = View.VISIBLE
    }

    /**
     * The only place that writes the main bar's progress and both time labels together.
     */
    private fun updateProgressViews(progress: Int, currMS: Long, duration: Long) {
        seekbar.progress = progress
        leftTimeView.text = TimeFormatter.format(currMS)
        rightTimeView.text = TimeFormatter.format(duration)
    }

    /**
     * The full-screen branch hides the mini bar, but the other branch leaves the mini bar's
     * visibility as it was. Bar heights and bottom margins are converted from dp through dp2px.
     */
    private fun updateFullSwitch(isFullScreen: Boolean) {
        if (isFullScreen) {
            fullSwitchView.setImageResource(R.drawable.legendvideo_control_exit_full)
            SeekBarUtils.setSeekBarMaxHeight(seekbar, 4.dp2px)
            miniSeekbar.visibility = View.GONE
            setBottomMargin(bottomLayout, 16.dp2px)
        } else {
            fullSwitchView.setImageResource(R.drawable.legendvideo_control_enter_full)
            SeekBarUtils.setSeekBarMaxHeight(seekbar, 3.dp2px)
            setBottomMargin(bottomLayout, 2.dp2px)
        }
    }

    override fun getLayerType(): Int {
        return 1005
    }

    override fun getLayerLevel(): Int {
        return 1005
    }


}
