/*
 * Lets the user drag its first child, a DragDelegateView, vertically through ViewDragHelper,
 * keeping its top between 0 and the point where the child's photo bottom meets the space left
 * above a threshold. The threshold comes from onGetDragUpThreshold when set and non-null, else
 * dragUpThreshold, and dynamicContentMaxTop is height minus it, e.g. 1800 minus 1008 gives 792.
 * clampTopOffset exposes the same range for placing the child from code.
 */
package com.welsato.parent.module.homeworkdetail.newitemsearch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.math.MathUtils
import androidx.customview.widget.ViewDragHelper

/**
 * 新拍照搜题详情页DragLayout容器
 * */
class CustomDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Bound in onFinishInflate; the cast throws if the first child is not a DragDelegateView.
     */
    lateinit var targetView: DragDelegateView
    private var pendingDownEvent: MotionEvent? = null

    /**
     * 上滑阈值，onGetDragUpThreshold未设置或返回null时使用
     * */
    var dragUpThreshold = 0
    var onGetDragUpThreshold: (() -> Int?)? = null
    val dragHelper = ViewDragHelper.create(this, 1f, DragCallback())

    /* 动态偏移量 */
    val dynamicContentMaxTop: Int
        get() = height - (onGetDragUpThreshold?.invoke() ?: dragUpThreshold)

    override fun onFinishInflate() {
        super.onFinishInflate()
        targetView = getChildAt(0) as DragDelegateView
    }

    /**
     * Down, up and second-finger down pass through so children get taps; a single-finger move is
     * taken for dragging, multi-finger moves stay with children, and other actions are
     * intercepted.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_DOWN -> false
            MotionEvent.ACTION_MOVE -> ev.pointerCount <= 1
            else -> true
        }
    }

    /**
     * The helper never saw the passed-through down, so the first move is copied as a synthetic
     * down to let it capture the view; up or cancel re-arms this.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (needsDownEvent) {
                    pendingDownEvent = MotionEvent.obtain(event)
                        .also { event ->
                            event.action = MotionEvent.ACTION_DOWN
                            dragHelper.processTouchEvent(event)
                        }
                    needsDownEvent = false
                }
            }
            MotionEvent.ACTION_DOWN -> needsDownEvent = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pendingDownEvent?.recycle()
                pendingDownEvent = null
                needsDownEvent = true
            }
        }
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onGetDragUpThreshold = null
    }

    /**
     * 根据正在拖动的Y轴偏移量计算出应有的Y轴偏移量
     * @param requestedOffset 正在拖动的Y轴偏移量
     * @return 应有的Y轴偏移量
     * */
    fun clampTopOffset(requestedOffset: Int): Int {
        val focusedViewContentHeight = targetView.realTargetViewHeight
        // min never exceeds 0; e.g. max top 792 and a 1620 px photo give -828, so offsets clamp to
        // -828..0, while a shorter photo pins at 0.
        val min = minOf(dynamicContentMaxTop - focusedViewContentHeight, 0)
        val max = 0
        return MathUtils.clamp(requestedOffset, min, max)
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return targetView === child
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return if (child is DragDelegateView) {
                val focusedViewContentHeight = child.realTargetViewHeight
                val maxTop = dynamicContentMaxTop
                // A photo no taller than the max top has nowhere to go and stays at 0.
                if (focusedViewContentHeight > maxTop) {
                    MathUtils.clamp(top, maxTop - focusedViewContentHeight, 0)
                } else {
                    0
                }
            } else {
                if (top < 0) top else 0
            }
        }
    }

    /**
     * Starts true so the first move of the first gesture synthesizes a down.
     */
    private var needsDownEvent: Boolean = true
}
