/*
 * Feeds each touch event to both a platform GestureDetector and a ScaleGestureDetector, and
 * forwards their callbacks to one CropGestureListener. Null events are dropped before forwarding.
 * The caller routes every MotionEvent through handleTouchEvent, which returns only the gesture
 * detector's result. On up or cancel it then calls onTouchEnd. CropGestureListener is an open base
 * that logs each callback, so subclasses override only what they need.
 */
package com.welsato.parent.module.homeworksubmit.crop.cropper

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import com.bytedance.common.utility.Logger

/**
 * 检测按下、滑动、长按、单击、双击和缩放手势，并转发给 CropGestureListener
 */
class CropGestureDetector(private val context: Context, val callback: CropGestureListener) {

    /**
     * Adapts scale callbacks despite its name. A null detector skips the callback and returns
     * false; for onScaleBegin that stops the scale gesture from starting.
     */
    private val gestureListener = object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
            return detector?.let { callback.onScaleBegin(it) } ?: false
        }

        override fun onScaleEnd(detector: ScaleGestureDetector?) {
            detector?.let { callback.onScaleEnd(it) }
        }

        override fun onScale(detector: ScaleGestureDetector?): Boolean {
            return detector?.let { callback.onScale(it) } ?: false
        }

    }

    /**
     * Adapts the plain gesture callbacks; null events are dropped and yield false.
     */
    private val scaleListener = object : GestureDetector.OnGestureListener {
        override fun onShowPress(event: MotionEvent?) {
            event?.let { callback.onShowPress(it) }
        }

        override fun onSingleTapUp(event: MotionEvent?): Boolean {
            return event?.let { callback.onSingleTapUp(it) } ?: false
        }

        override fun onDown(event: MotionEvent?): Boolean {
            return event?.let { callback.onDown(it) } ?: false
        }

        // Fling is not forwarded, so the callback's onFling is never reached from this class.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            // unused
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // Scroll needs both the down event and the current move; if either is null the
            // callback is skipped.
            return if (e1 != null && e2 != null) {
                callback.onScroll(e1, e2, distanceX, distanceY)
            } else {
                false
            }
        }

        override fun onLongPress(event: MotionEvent?) {
            event?.let { callback.onLongPress(it) }
        }

    }

    /**
     * With quick scale off, a double tap followed by a one-finger drag is not read as a zoom.
     */
    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, gestureListener).apply {
        isQuickScaleEnabled = false
    }
    private val gestureDetector: GestureDetector = GestureDetector(context, scaleListener).apply {
        // Double-tap and confirmed single-tap events reach the callback directly, since it
        // implements OnDoubleTapListener.
        setOnDoubleTapListener(callback)
    }

    /**
     * 用于处理events
     */
    fun handleTouchEvent(motionEvent: MotionEvent): Boolean {
        // Only this result is returned, so whether the event is consumed depends on callbacks such
        // as onDown and onScroll, not on scaling.
        val result = gestureDetector.onTouchEvent(motionEvent)
        scaleDetector.onTouchEvent(motionEvent)
        // up或cancel的时候通知触摸结束
        if (motionEvent.actionMasked == MotionEvent.ACTION_UP || motionEvent.actionMasked == MotionEvent.ACTION_CANCEL) {
            // Runs after both detectors have handled the final event, so callbacks they raise for
            // it come first.
            callback.onTouchEnd()
        }
        return result
    }


    /**
     * Base listener: every callback logs and returns false, except onScaleBegin, which returns
     * true.
     */
    open class CropGestureListener : GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {
        private fun log(content: String) {
            Logger.d("CropGestureDetector", content)
        }
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            log("onSingleTapConfirmed: e.x: ${e.x}, e.y: ${e.y}, e.rawX: ${e.rawX}. e.rawY: ${e.rawY}")
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            log("onDoubleTap: e.x: ${e.x}, e.y: ${e.y}, e.rawX: ${e.rawX}. e.rawY: ${e.rawY}")
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            log("onDoubleTapEvent: e.x: ${e.x}, e.y: ${e.y}, e.rawX: ${e.rawX}. e.rawY: ${e.rawY}")
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            log("onDown: e.x: ${e.x}, e.y: ${e.y}, e.rawX: ${e.rawX}. e.rawY: ${e.rawY}")
            return false
        }

        override fun onShowPress(e: MotionEvent) {
            log("onShowPress: e.x: ${e.x}, e.y: ${e.y}, e.rawX: ${e.rawX}. e.rawY: ${e.rawY}")
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            log("onSingleTapUp: e.x: ${e.x}, e.y: ${e.y}, e.rawX: ${e.rawX}. e.rawY: ${e.rawY}")
            return false
        }

        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // 不处理
            return false
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            log("onScroll: e.x: ${e1.x}, e.y: ${e1.y}, e.rawX: ${e1.rawX}, e.rawY: ${e1.rawY}, distanceX: ${distanceX}, distanceY: ${distanceY}")
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            log("onLongPress: e.x: ${e.x}, e.y: ${e.y}, e.rawX: ${e.rawX}. e.rawY: ${e.rawY}")
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            log("onScale: ${detector.focusX}, focusY: ${detector.focusY}")
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            log("onScaleBegin: ${detector.focusX}, focusY: ${detector.focusY}")
            // True lets the scale detector go on to call onScale and onScaleEnd.
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            log("onScaleEnd: ${detector.focusX}, focusY: ${detector.focusY}")
        }

        /**
         * Empty hook for subclasses, called on every up or cancel.
         */
        open fun onTouchEnd() {

        }

    }

}
