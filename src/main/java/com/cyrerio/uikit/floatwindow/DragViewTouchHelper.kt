package com.cyrerio.uikit.floatwindow

import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.cyrerio.uikit.floatwindow.data.FloatConfig

/**
 * Moves a DragView with the finger inside its parent (screenWidth x screenHeight) and, when the
 * finger lifts or a position is set, to the edge that config.stickModel names, keeping the stick
 * margins (dp; the per-axis pair when either of it is set, as DragView places itself).
 */
class DragViewTouchHelper(
    context: Context,
    private val config: FloatConfig,
    private val view: View,
    private val screenWidth: Int,
    private val screenHeight: Int
) {
    private val marginX: Int
    private val marginY: Int
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var animator: ValueAnimator? = null

    init {
        fun px(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
        val (pairX, pairY) = config.stickMarginPair
        marginX = px(if (pairX != 0 || pairY != 0) pairX else config.stickMargin)
        marginY = px(if (pairX != 0 || pairY != 0) pairY else config.stickMargin)
    }

    fun recordDownPosition(rawX: Float, rawY: Float) {
        animator?.cancel()
        downRawX = rawX
        downRawY = rawY
        downX = view.x
        downY = view.y
    }

    fun handleTouchEvent(event: MotionEvent) {
        if (!config.dragEnable) return
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                view.x = (downX + event.rawX - downRawX).coerceIn(0f, maxOf(0f, (screenWidth - view.width).toFloat()))
                view.y = (downY + event.rawY - downRawY).coerceIn(0f, maxOf(0f, (screenHeight - view.height).toFloat()))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> moveToPosition(true, view.x, view.y)
        }
    }

    /** Puts the view at the edge that the stick model names, seen from (x, y). */
    fun moveToPosition(animate: Boolean, x: Float, y: Float) {
        val left = marginX.toFloat()
        val right = (screenWidth - view.width - marginX).toFloat()
        val top = marginY.toFloat()
        val bottom = (screenHeight - view.height - marginY).toFloat()
        var toX = x
        var toY = y
        when (config.stickModel) {
            StickModel.NONE -> Unit
            StickModel.LEFT -> toX = left
            StickModel.RIGHT -> toX = right
            StickModel.TOP -> toY = top
            StickModel.BOTTOM -> toY = bottom
            StickModel.HORIZONTAL_AUTO -> toX = if (x - left <= right - x) left else right
            StickModel.VERTICAL_AUTO -> toY = if (y - top <= bottom - y) top else bottom
            StickModel.AUTO -> when (minOf(x - left, right - x, y - top, bottom - y)) {
                x - left -> toX = left
                right - x -> toX = right
                y - top -> toY = top
                else -> toY = bottom
            }
        }
        animator?.cancel()
        if (!animate) {
            view.x = toX
            view.y = toY
            return
        }
        val fromX = x
        val fromY = y
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener {
                val fraction = it.animatedValue as Float
                view.x = fromX + (toX - fromX) * fraction
                view.y = fromY + (toY - fromY) * fraction
            }
            start()
        }
    }

    fun release() {
        animator?.cancel()
        animator = null
    }
}
