/*
 * Lets the first child, a DragDelegateView, be dragged vertically by a ViewDragHelper while taps
 * and multi-finger gestures still reach the children. The layout intercepts only on a
 * single-pointer MOVE, so onTouchEvent replays that first MOVE as a DOWN to give the helper a
 * starting point. The helper's vertical clamp and clampTop share one range, built from this view's
 * height, the up-drag threshold and the target height that the child reports.
 */
package com.welsato.parent.module.homeworkcorrection.newitemsearch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.math.MathUtils
import androidx.customview.widget.ViewDragHelper

/**
 * 组装的DragLayout，可以看成是一个Container，可以接受一部分CustomDrag需要处理的Event
 */
class CustomDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in onFinishInflate from child 0; the cast throws if that child is not a
     * DragDelegateView.
     */
    private lateinit var targetView: DragDelegateView
    /**
     * A synthetic DOWN built from the first intercepted MOVE, recycled and cleared on UP or
     * CANCEL.
     */
    private var copiedEvent: MotionEvent? = null

    private val dragHelper =
        ViewDragHelper.create(this, 1f, DragCallback())

    /**
     * While true, the next MOVE produces a synthetic DOWN; it is cleared after one copy so each
     * gesture gets at most one.
     */
    private var dispatchEnabled: Boolean = true

    var dragUpThreshold: Int = 0

    /**
     * When set, its result replaces dragUpThreshold in dynamicContentMaxTop.
     */
    var onGetDragUpThreshold: (() -> Int)? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            // DOWN, UP and extra pointers pass to the children, so taps still work there.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                false
            }

            MotionEvent.ACTION_MOVE -> {
                // only single-finger moves are taken over for dragging
                event.pointerCount <= 1
            }
            else -> true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A DOWN arriving here means no child consumed it, so the helper gets this real
                // DOWN below and no copy is needed.
                dispatchEnabled = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                copiedEvent?.recycle(); copiedEvent = null
                dispatchEnabled = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dispatchEnabled) {
                    // 在MOVE时才拦截，没有收到DOWN，复制一份当前事件作为DOWN交给dragHelper
                    copiedEvent = MotionEvent.obtain(event)
                    // Rewriting the action makes the helper treat this position as the gesture
                    // start and try to capture the view under it.
                    copiedEvent?.action = MotionEvent.ACTION_DOWN
                    dragHelper.processTouchEvent(copiedEvent!!)
                    dispatchEnabled = false
                }
            }
        }
        // Every event, including the MOVE just copied, goes to the helper, which moves the
        // captured view.
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        targetView = getChildAt(0) as DragDelegateView
    }

    private inner class DragCallback :
        ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return targetView == child
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val finalTop = if (child is DragDelegateView) {
                val realTargetViewHeight = child.getRealTargetViewHeight()
                val dynamicContentMaxTop = dynamicContentMaxTop
                // Example: height 1000 and threshold 200 give a max top of 800. A target 700 tall
                // stays at 0, and one 1200 tall may move between -400 and 0.
                if (realTargetViewHeight <= dynamicContentMaxTop) {
                    0
                } else {
                    MathUtils.clamp(top, dynamicContentMaxTop - realTargetViewHeight, 0)
                }
            } else {
                top.coerceAtMost(0)
            }
            return finalTop
        }
    }

    /**
     * The target's bottom may not be dragged above this y.
     */
    val dynamicContentMaxTop: Int
        get() = height - (onGetDragUpThreshold?.invoke() ?: dragUpThreshold)

    fun clampTop(top: Int): Int {
        val realTargetViewHeight = targetView.getRealTargetViewHeight()
        // This is the same range as the drag clamp, for callers outside the helper;
        // coerceAtMost(0) pins a short target to 0.
        return MathUtils.clamp(top, (dynamicContentMaxTop - realTargetViewHeight).coerceAtMost(0), 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, dynamicContentMaxTop falls back to dragUpThreshold.
        onGetDragUpThreshold = null
    }
}
