/*
 * Shows and hides a full-size overlay root in a video player by fading a shared alpha value across
 * registered ProgressCallback children. Player events arrive through a(event), which updates the
 * keepVisible, playCompleted and autoHide flags and then calls showControls or hideControls.
 * showControls cancels any pending auto-hide and any running fade, animates controlAlpha toward 1
 * over a time proportional to the distance left, and then schedules a hide after 2500 ms unless a
 * flag or a seeking child blocks it. hideControls animates toward 0, or keeps retrying while the
 * controls are pinned. The root must be inflated by a(context, inflater) before any event reaches
 * show or hide.
 */
package com.welsato.module.legendvideo.view.layer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.bytedance.common.utility.Logger
import com.welsato.android.h.parent.R
import com.ss.android.videoshop.b.a_2
import com.ss.android.videoshop.f.c_2
import com.ss.android.videoshop.f.f

/*
* 播放器的控制层
* */
class VisibilityControlLayer : AbstractOverlayLayer() {

    /**
     * Inflated once in a(context, inflater) and reused on later calls. showControls and
     * hideControls both use it, so an event handled before that first inflation throws on the
     * uninitialized lateinit.
     */
    lateinit var mRoot: ViewGroup

    /**
     * While true, taps on the root are ignored and hideControls reschedules instead of hiding.
     * Buffering and load errors set it; playing, completion, play errors and buffer end clear it.
     */
    private var keepVisible = true

    /**
     * Set on completion so the controls stay up: it blocks tap toggling and auto-hide until
     * playing resumes.
     */
    private var playCompleted = false

    private var prepared = false

    /**
     * The single fade in flight; each show or hide cancels it first, so two animators never write
     * controlAlpha at once.
     */
    private var currentAnimator: Animator? = null

    /**
     * Only set true when playing starts; pause, completion and errors clear it so the controls
     * stay shown.
     */
    private var autoHide: Boolean = false

    private val autoHideDelayTime: Long = 2500

    private var autoShow: Boolean = true

    private val showHideAlphaDuration: Long = 400

    /**
     * Every registered child receives each alpha step through setProgress and is polled through
     * isSeeking to hold the controls during a drag.
     */
    private val layers: MutableList<ProgressCallback> = mutableListOf()    // 控制层下的子改变透明度和可见性的view

    /**
     * Shared by show and hide, so a reversed fade starts from wherever the last one stopped; 1
     * means fully shown and 0 means hidden.
     */
    var controlAlpha: Float = 1f

    /**
     * Returns the root with match-parent params for the host to add, or an empty list when no
     * context is given.
     */
    override fun a(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        if (context != null) {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (!this::mRoot.isInitialized) {
                mRoot =
                    LayoutInflater.from(context).inflate(R.layout.legendvideo_root_bg, null) as FrameLayout
            }
            // Tapping toggles the controls only in normal playback; taps during buffering, after a
            // load error or after completion do nothing.
            mRoot.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (!keepVisible && !playCompleted) {
                        if (mRoot.visibility == View.VISIBLE) {
                            hideControls()
                        } else {
                            showControls()
                        }
                    }
                }
            })
            return mutableListOf(Pair(mRoot, params))
        }
        return mutableListOf()
    }

    /**
     * Layers added here are driven by every later fade and are never removed; adding the same
     * layer twice makes it receive each update twice.
     */
    fun addLayer(layer: ProgressCallback) {
        layers.add(layer)
    }



    override fun getLayerId(): Int {
        return 1001
    }

    override fun getVersion(): Int {
        return 20200203
    }

    /**
     * These are the event codes the layer asks to receive; a(event) handles a subset and returns
     * false for the rest, such as 118 or 209.
     */
    override fun j(): ArrayList<Int> {
        val events = ArrayList<Int>()
        events.add(304)    // MEDIAVIEW_CLICK
        events.add(300)    // FULLSCREEN_CHANGE
        events.add(102)    // PLAY_COMPLETE
        events.add(105)    // PLAY_PLAYING
        events.add(106)    // PLAY_PAUSE
        events.add(107)    // BUFFER_START
        events.add(109)    // BUFFER_END
        events.add(113)    // PLAY_ERROR
        events.add(116)    // VIDEO_LOAD_ERROR
        events.add(118)
        events.add(209)
        events.add(111)    // PLAY_PREPARED
        events.add(307)    // FULLSCREEN_BACK_PRESSED
        events.add(112)
        events.add(117)
        events.add(207)    // SEEK_START
        events.add(208)    // SEEK_COMPLETE
        events.add(10001)  // REQUEST_SHOW_CONTROL
        events.add(10007)  // REQUEST_HIDE_CONTROL
        return events
    }

    /**
     * Returns true for each handled code, including the ones that are only logged. Unknown codes
     * return false, and a null event goes to the superclass.
     */
    override fun a(event: f?): Boolean {
        event?.let {
            when (it.c()) {
                104 -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_START params = ${it.d()}")
                }
                105 -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_PLAYING params = ${it.d()}")
                    onPlaying(it)
                }
                107 -> {
                    Logger.i(TAG, "handleVideoEvent event type = BUFFER_START params = ${it.d()}")
                    onBufferStart()
                }
                109 -> {
                    Logger.i(TAG, "handleVideoEvent event type = BUFFER_END params = ${it.d()}")
                    onBufferEnd()
                }
                111 -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_PREPARED params = ${it.d()}")
                    onPrepared()
                }
                106 -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_PAUSE params = ${it.d()}")
                    onPause(it)
                }
                113 -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_ERROR params = ${it.d()}")
                    onPlayError(it)
                }
                116 -> {
                    Logger.i(TAG, "handleVideoEvent event type = VIDEO_LOAD_ERROR params = ${it.d()}")
                    onLoadError(it)
                }
                102 -> {
                    Logger.i(TAG, "handleVideoEvent event type = PLAY_COMPLETE params = ${it.d()}")
                    onPlayComplete(it)
                }
                304 -> {
                    Logger.i(TAG, "handleVideoEvent event type = MEDIAVIEW_CLICK params = ${it.d()}")
                    onMediaViewClick(it)
                }
                10001 -> {
                    Logger.i(TAG, "handleVideoEvent event type = REQUEST_SHOW_CONTROL params = ${it.d()}")
                    onRequestShow()
                }
                10007 -> {
                    Logger.i(TAG, "handleVideoEvent event type = REQUEST_HIDE_CONTROL params = ${it.d()}")
                    onRequestHide()
                }
                300 -> {
                    Logger.i(TAG, "handleVideoEvent event type = FULLSCREEN_CHANGE params = ${it.d()}")
                    onFullscreenChange(it)
                }
                207 -> {
                    Logger.i(TAG, "handleVideoEvent event type = SEEK_START params = ${it.d()}")
                }
                208 -> {
                    Logger.i(TAG, "handleVideoEvent event type = SEEK_COMPLETE params = ${it.d()}")
                }
                307 -> {
                    Logger.i(TAG, "handleVideoEvent event type = FULLSCREEN_BACK_PRESSED params = ${it.d()}")
                    // A fullscreen back press is answered by dispatching an a_2 built with code
                    // 104 rather than being handled here.
                    eventDispatcher.a(a_2(104))
                }
                else -> return false
            }
            return true
        }
        return super.a(event)
    }

    private fun onRequestShow() {
        showControls()
    }

    private fun onRequestHide() {
        hideControls()
    }

    private fun onMediaViewClick(event: f?) {
        showControls()
    }

    private fun onFullscreenChange(event: f?) {
        showControls()
    }

    /**
     * Completion turns off auto-hide and tap toggling, then shows the controls, so they stay up
     * until playing resumes.
     */
    private fun onPlayComplete(event: f?) {
        playCompleted = true
        keepVisible = false
        autoHide = false
        autoShow = false
        showControls()
    }

    /**
     * Playing re-enables auto-hide, so this show starts the 2500 ms countdown unless a child is
     * seeking.
     */
    private fun onPlaying(event: f?) {
        playCompleted = false
        keepVisible = false
        autoHide = true
        showControls()
    }

    private fun onPause(event: f?) {
        autoHide = false
        autoShow = false
        showControls()
    }

    /**
     * Errors only reset flags and neither show nor hide the controls; a load error additionally
     * pins them through keepVisible.
     */
    private fun onPlayError(event: f?) {
        autoHide = false
        keepVisible = false
        playCompleted = false
    }

    private fun onLoadError(event: f?) {
        autoHide = false
        keepVisible = true
        playCompleted = false
    }

    private fun onPrepared() {
        prepared = true
    }

    /**
     * Buffering pins the controls, and showControls returns before scheduling a hide because
     * keepVisible is set.
     */
    private fun onBufferStart() {
        keepVisible = true
        showControls()
    }

    /**
     * keepVisible is cleared first so hideControls fades out at once instead of rescheduling.
     */
    private fun onBufferEnd() {
        keepVisible = false
        hideControls()
    }

    /**
     * Kept in a field so removeCallbacks can cancel the same instance that postDelayed scheduled.
     */
    private val autoHideRunnable: Runnable = object : Runnable {

        override fun run() {
            hideControls()
        }
    }

    private fun showControls() {
        Logger.d(TAG, "show Control")
        //先移除自动隐藏
        handler.removeCallbacks(autoHideRunnable)
        // The cancel happens before VISIBLE is set because a cancelled ValueAnimator still calls
        // onAnimationEnd, and a hide animator's end callback sets the root GONE.
        currentAnimator?.cancel()
        mRoot.visibility = View.VISIBLE
        val previousAlpha = controlAlpha
        // The duration scales with the distance left to 1. From alpha 0.3 it is 400 × 0.7 = 280
        // ms. From 0.98 it is 8 ms, which falls under the 10 ms cutoff and snaps straight to 1.
        val alphaTime = (showHideAlphaDuration * (1 - previousAlpha)).toLong()
        if (alphaTime <= 10) {
            //不需要展示动画
            controlAlpha = 1f
            for (layer in layers) {
                layer.setProgress(1f)
            }
            // Without an animation, 10004 is dispatched directly. The animated path sends 10003 at
            // start and 10004 at end, so listeners receive the same final event either way.
            eventDispatcher.a(c_2(10004))
        } else {
            val animator = ValueAnimator.ofFloat(previousAlpha, 1f)
            animator.duration = alphaTime
            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    controlAlpha = animator.animatedValue as Float
                    for (layer in layers) {
                        layer.setProgress(controlAlpha)
                    }
                }
            })
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    eventDispatcher.a(c_2(10004))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    eventDispatcher.a(c_2(10003))
                }
            })
            currentAnimator = animator
            currentAnimator?.start()
        }

        // Any child reporting a seek holds the controls, so the auto-hide timer is not started in
        // the middle of a drag.
        var shouldKeep = false
        for (layer in layers) {
            if (layer.isSeeking()) {
                shouldKeep = true
                break
            }
        }
        // Auto-hide is scheduled only during normal playback. Paused (autoHide false), completed,
        // buffering or seeking each returns here with the controls left fully shown.
        if (!autoHide || playCompleted || keepVisible || shouldKeep) {
            return
        }
        //上面安排好了动画，下面开始倒计时进行自动隐藏
        Logger.d(TAG, "auto hide Control")
        // The pending callback was removed at the top of this method, so this path queues at most
        // one auto-hide.
        scheduleAutoHide()
    }

    private fun scheduleAutoHide() {
        handler.postDelayed(autoHideRunnable, autoHideDelayTime)
    }

    private fun hideControls() {
        //判断拖动过程中或者keepVisible为true，就不发起后续动画
        var shouldKeep = false
        for (layer in layers) {
            if (layer.isSeeking()) {
                shouldKeep = true
                break
            }
        }
        // Instead of hiding, the hide is retried after another 2500 ms. This repeats until
        // buffering ends or the drag stops, and a later showControls clears the pending retry.
        if (keepVisible || shouldKeep) {
            scheduleAutoHide()
            return
        }
        Logger.d(TAG, "hide control now")
        // Cancelling a running show animator fires its onAnimationEnd, so 10004 is dispatched just
        // before this fade starts.
        currentAnimator?.cancel()
        val previousAlpha = controlAlpha
        // The duration matches the alpha left to lose: from 0.5 it takes 200 ms, and from 1 it
        // takes the full 400 ms.
        val alphaTime = (showHideAlphaDuration * (previousAlpha - 0)).toLong()
        if (alphaTime <= 10) {
            controlAlpha = 0f
            for (layer in layers) {
                layer.setProgress(controlAlpha)
            }
            eventDispatcher.a(c_2(10006))
        } else {
            val animator = ValueAnimator.ofFloat(previousAlpha, 0f)
            animator.duration = alphaTime
            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    controlAlpha = animator.animatedValue as Float
                    for (layer in layers) {
                        layer.setProgress(controlAlpha)
                    }
                }
            })
            animator.addListener(object : Animator.AnimatorListener {

                override fun onAnimationEnd(animation: Animator) {
                    // GONE is set only after the fade finishes, so the children stay drawn while
                    // they fade. A later showControls restores VISIBLE.
                    mRoot.visibility = View.GONE
                    eventDispatcher.a(c_2(10006))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    eventDispatcher.a(c_2(10005))
                }
            })
            currentAnimator = animator
            currentAnimator?.start()
        }
    }

    companion object {
        private const val TAG = "VideoControlPanelLayer"
    }
}
