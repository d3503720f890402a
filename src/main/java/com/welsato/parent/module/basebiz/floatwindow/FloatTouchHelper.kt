/*
 * Moves a float window by touch. onTouchEvent follows a press from its down point, updateLayout
 * snaps the window to an edge, and reset stops any slide and clears both flags. Both the drag and
 * the snap write the shared layoutParams and push them with updateViewLayout, and the flags in
 * config block touches while a slide runs.
 */
package com.welsato.parent.module.basebiz.floatwindow

import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.welsato.common.ui.utils.UIUtils
import kotlin.math.abs

/**
 * Drags a float window with the finger (while config.dragEnable) inside the screen area that the
 * view measured, and moves it to the edge that config.stickModel names when the finger lifts or a
 * position is set. config.isDrag is true from the first move past the touch slop until the lift,
 * config.isAnim while the window slides to its edge.
 */
class FloatTouchHelper(
    context: Context,
    private val config: FloatConfig,
    private val view: View,
    private val windowManager: WindowManager,
    private val layoutParams: WindowManager.LayoutParams,
    private val screenWidth: Int,
    private val screenHeight: Int
) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val stickMargin = UIUtils.dp2px(context, config.stickMargin.toFloat())
    /**
     * The finger position in screen coordinates and the window position at the press; each move is
     * measured from these, not from the previous move.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0
    private var downY = 0
    private var animator: ValueAnimator? = null

    fun onTouchEvent(event: MotionEvent) {
        // While the window slides, touches are ignored, so a drag cannot fight the animation.
        if (!config.dragEnable || config.isAnim) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = layoutParams.x
                downY = layoutParams.y
                config.isDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Below the slop on both axes the press is still a tap; once dragging starts,
                // small moves apply too. Example: slop 16, dx 10, dy 5 returns without moving the
                // window.
                if (!config.isDrag && abs(dx) < touchSlop && abs(dy) < touchSlop) return
                config.isDrag = true
                // The clamp keeps the window on screen. maxOf guards against a view wider than the
                // screen, where the range would be empty and coerceIn would throw.
                layoutParams.x = (downX + dx.toInt()).coerceIn(0, maxOf(0, screenWidth - view.width))
                layoutParams.y = (downY + dy.toInt()).coerceIn(0, maxOf(0, screenHeight - view.height))
                windowManager.updateViewLayout(view, layoutParams)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (config.isDrag) {
                    // Only a real drag snaps to an edge; a tap leaves the window where it is.
                    updateLayout(layoutParams, true)
                }
                config.isDrag = false
            }
        }
    }

    /** Puts the window at the edge that the stick model names, from where params has it. */
    fun updateLayout(params: WindowManager.LayoutParams, animate: Boolean) {
        val left = stickMargin
        val right = screenWidth - view.width - stickMargin
        val top = stickMargin
        val bottom = screenHeight - view.height - stickMargin
        var x = params.x
        var y = params.y
        // Distances to each edge from the starting position. Example: screen 1080 wide, view 200,
        // margin 20 gives right 860; at x 300, toLeft is 280 and toRight 560, so HORIZONTAL_AUTO
        // picks left.
        val toLeft = params.x - left
        val toRight = right - params.x
        val toTop = params.y - top
        val toBottom = bottom - params.y
        when (config.stickModel) {
            StickModel.NONE -> Unit
            StickModel.LEFT -> x = left
            StickModel.RIGHT -> x = right
            StickModel.TOP -> y = top
            StickModel.BOTTOM -> y = bottom
            StickModel.HORIZONTAL_AUTO -> x = if (toLeft <= toRight) left else right
            StickModel.VERTICAL_AUTO -> y = if (toTop <= toBottom) top else bottom
            // Ties are settled in the order left, right, top, bottom, as the branches are checked.
            StickModel.AUTO -> when (minOf(toLeft, toRight, toTop, toBottom)) {
                toLeft -> x = left
                toRight -> x = right
                toTop -> y = top
                else -> y = bottom
            }
        }
        if (!animate) {
            params.x = x
            params.y = y
            windowManager.updateViewLayout(view, params)
            return
        }
        val fromX = params.x
        val fromY = params.y
        // A slide that is already running is cancelled so that two animators never write params at
        // once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            addUpdateListener {
                val fraction = it.animatedValue as Float
                params.x = fromX + ((x - fromX) * fraction).toInt()
                params.y = fromY + ((y - fromY) * fraction).toInt()
                // A window removed during the slide is no longer known to the window manager, so
                // it is not updated.
                if (view.isAttachedToWindow) {
                    windowManager.updateViewLayout(view, params)
                }
                config.isAnim = fraction < 1f
            }
            config.isAnim = true
            start()
        }
    }

    fun reset() {
        // A cancelled slide never reaches its last frame, so isAnim would stay true without the
        // reset below.
        animator?.cancel()
        animator = null
        config.isDrag = false
        config.isAnim = false
    }
}
