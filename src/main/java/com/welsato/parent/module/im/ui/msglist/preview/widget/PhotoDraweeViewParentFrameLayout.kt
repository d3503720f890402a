/*
 * Intercepts a one-finger drag for this container when the drag's first move is at least as large
 * vertically as horizontally, and leaves other gestures to its children. ACTION_DOWN clears the
 * state and records the start point. The first ACTION_MOVE fixes the direction in horizontalDrag
 * until the next ACTION_DOWN.
 */
package com.welsato.parent.module.im.ui.msglist.preview.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 图片预览的父容器
 * 单指滑动且纵向位移不小于横向位移时，由该容器拦截触摸事件
 */
class PhotoDraweeViewParentFrameLayout(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attributeSet, defStyle) {
    private var hasMoved = false
    private var horizontalDrag = false
    /**
     * Position of the previous event in this gesture, so the first move is measured from the
     * ACTION_DOWN point.
     */
    private val lastTouchPoint = PointF()

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context) : this(context, null)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isTouchFrameLayout = false
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                hasMoved = false
                horizontalDrag = false
                lastTouchPoint.set(ev.x, ev.y)
            }
            MotionEvent.ACTION_MOVE -> {
                // 只在第一次移动时判断滑动方向
                if (!hasMoved) {
                    hasMoved = true
                    // Example: a first move with dx 4 and dy 10 gives 10 >= 4, so true. A move
                    // with no displacement also gives true, since 0 >= 0.
                    horizontalDrag = abs(ev.y - lastTouchPoint.y) >= abs(ev.x - lastTouchPoint.x)
                }
                // The pointer count is checked on each move, so a drag made with two fingers goes
                // on to the children.
                if (horizontalDrag && ev.pointerCount == 1) isTouchFrameLayout =
                    true
                lastTouchPoint.set(ev.x, ev.y)
            }
        }
        // When the drag does not qualify, FrameLayout's own decision applies.
        return isTouchFrameLayout || super.onInterceptTouchEvent(ev)
    }
}
