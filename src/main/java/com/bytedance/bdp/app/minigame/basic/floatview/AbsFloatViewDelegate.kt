/*
 * Adds floatView to the root layout hidden, lets any bound child view drag it by touch, and on
 * release animates it to the nearest left or right edge inside a vertical range. Touch events go
 * to onTouchEventForMove, which moves floatView, clamps it vertically and stores the release point
 * in upViewX/upViewY. gravityFall then sets fallDirection, xFallEnd and yFallEnd and starts a
 * lazily built animator that interpolates from the release point to that target. The empty inform*
 * hooks are called at each stage so subclasses can react.
 */
package com.bytedance.bdp.app.minigame.basic.floatview

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.tt.miniapp.base.activity.ActivityServiceInterface
import com.tt.miniapphost.AppBrandLogger
import kotlin.math.abs

/**
 * 基础悬浮类代理
 * 提供悬浮按钮拖动效果，设置指定贴边位置边界范围，配置贴边（重力下降）时间
 */
open class AbsFloatViewDelegate<T : View>(rootView: ViewGroup, val floatView: T,
                             @JvmField val property: Property) : ActivityServiceInterface.ActivityLifecycleAdapter(),
        FloatViewEventListener {

    // 将 floatView 添加到根布局并先隐藏
    init {
        rootView.addView(floatView)
        floatView.visibility = View.GONE
    }

    // 悬浮按钮将要下降的X、Y坐标
    @JvmField
    var xFallEnd: Float = 0F
    @JvmField
    var yFallEnd: Float = 0F

    // 左右两侧可贴边的纵向范围
    protected var attachArea: AttachArea = AttachArea(0f, viewParentHeight.toFloat(), 0f, viewParentHeight.toFloat())

    // 是否正在移动
    private var isMoving = false

    // 按下时的横纵坐标
    private var downTouchX: Float = 0f
    private var downTouchY: Float = 0f

    // 抬起时的控件X、Y 坐标，用于效果带动
    @JvmField
    var upViewX: Float = 0f
    @JvmField
    var upViewY: Float = 0f

    // 悬浮下降效果器
    private val mValueAnimator by lazy {
        // Created on first gravityFall, so property.fallTime is read once then; the update
        // listener re-reads the up and end fields every frame, e.g. upViewX 300, xFallEnd 0,
        // fraction 0.5 gives x = 150.
        val valueAnimator = ValueAnimator()
        valueAnimator.run {
            interpolator = LinearInterpolator()
            duration = property.fallTime.toLong()
            addUpdateListener {
                // A non-Float value is treated as fraction 1, placing the view at the end point.
                val fraction = if (it.animatedValue is Float) it.animatedValue as Float else 1.0f
                floatView.x = upViewX + (xFallEnd - upViewX) * fraction
                floatView.y = upViewY + (yFallEnd - upViewY) * fraction
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // fallDirection is read when the callback fires, so it reflects the most
                    // recent gravityFall.
                    informFallEnd(fallDirection)
                }
                override fun onAnimationCancel(animation: Animator) {
                    informFallEnd(fallDirection)
                }
                override fun onAnimationStart(animation: Animator) {}
            })
        }
        valueAnimator
    }

    @JvmField
    var fallDirection = 0 // 0 left, 1 right

    /**
     * Gives 0 when the parent is null or not a View.
     */
    val viewParentWidth: Int
        get() =
             floatView.parent.let { return@let if (it is View) it.width else 0}

    val viewParentHeight: Int
        get() = floatView.parent.let { return@let if (it is View) it.height else 0 }

    /**
     * Walks up the parent chain until it reaches view.rootView, returning false if a null parent
     * is met first.
     */
    private fun childOfRootView(view: View): Boolean {
        var cur: View? = view
        while (cur != view.rootView) {
            cur = cur?.parent as View? ?: return false
        }
        return true
    }

    /** 绑定移动触摸效果到任意控件——控件触摸事件交由代理处理，未移动时触发 performClick */
    fun bindMoveWithChildView(childView: View) {
        if (!childOfRootView(childView)) {
            AppBrandLogger.e("FloatViewDelegate", "bind move with a view not child")
            return
        }

        // The listener always returns true, so the child's own click handling only runs through
        // performClick on a tap.
        childView.setOnTouchListener { _, event ->
            onTouchEventForMove(event, childView)
        }
    }

    /** 解绑 */
    fun unbindMoveWithChildView(childView: View) {
        if (!childOfRootView(childView)) {
            AppBrandLogger.e("FloatViewDelegate", "unbind move with a view not child")
            return
        }

        childView.setOnTouchListener(null)
    }

    /** 处理移动相关触摸事件 */
    open fun onTouchEventForMove(event: MotionEvent, childView: View): Boolean {
        // Coordinates are relative to childView; when it moves with floatView, x - downTouchX is
        // the step since the last event rather than the total drag.
        val x: Float = event.x
        val y: Float = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录按下位置信息
                downTouchX = x
                downTouchY = y

                informEventDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算偏移量
                val offsetX = x - downTouchX
                val offsetY = y - downTouchY
                // && binds tighter than ||, so a drag starts only when both axes exceed 5 px, e.g.
                // offset (10, 3) does not start one but (6, 6) does; once moving, every event is
                // applied.
                if (abs(offsetX) > 5 && abs(offsetY) > 5 || isMoving) {
                    if (!isMoving) {
                        isMoving = true
                        // 通知开始移动
                        informMoveStart()
                    }
                    floatView.x = floatView.x + offsetX
                    floatView.y = floatView.y + offsetY

                    // 防止控件移出布局容器尺寸范围之外
                    if (floatView.y < 0) {
                        floatView.y = 0F
                    } else if (floatView.y + floatView.height > viewParentHeight) {
                        floatView.y = (viewParentHeight - floatView.height).toFloat()
                    }

                    // 通知事件移动中
                    informEventMove(event)
                }
            }
            MotionEvent.ACTION_UP -> {
                // The release position is the animation's start point.
                upViewX = floatView.x
                upViewY = floatView.y
                if (isMoving) {
                    gravityFall()
                    // 通知事件停止移动
                    informEventUp(event)
                } else {
                    // No drag happened, so the touch counts as a tap.
                    childView.performClick()
                }
                // 标记重置
                isMoving = false
            }
        }
        return true
    }

    /** 展示 */
    open fun show() {
        floatView.visibility = View.VISIBLE
    }

    /** 隐藏 */
    open fun hide() {
        // INVISIBLE keeps the view's layout space, unlike the GONE set in init.
        floatView.visibility = View.INVISIBLE
    }

    /** 重力下降 */
    open fun gravityFall() {
        // With attaching off, the view stays where it was released and informFallEnd is not
        // called.
        if (property.allowAttach <= 0) {
            // 不需要贴边
            return
        }
        fallDirection = 0
        // 是否靠近右侧
        if (upViewX + floatView.width / 2.0 >= viewParentWidth / 2.0) {
            fallDirection = 1
        }

        // 计算控件 X 坐标
        xFallEnd = if (fallDirection == 0) 0F else (viewParentWidth - floatView.width).toFloat()

        // 计算Y坐标
        when (fallDirection) {
            // y is clamped into the chosen side's attach range.
            0 -> yFallEnd = nearLandPosition(upViewY, attachArea.lStart, attachArea.lEnd)
            1 -> yFallEnd = nearLandPosition(upViewY, attachArea.rStart, attachArea.rEnd)
        }

        // 开始下降x，y
        mValueAnimator.setFloatValues(0f, 1f)
        // If already running, the animation continues and the update listener picks up the new up
        // and end values on its next frame.
        if (!mValueAnimator.isRunning) {
            mValueAnimator.start()
        }
    }

    /** 将位置修正到贴边范围内，取就近的位置 */
    private fun nearLandPosition(curPosition: Float, lStart: Float, lEnd: Float): Float {
        // Clamps curPosition into [lStart, lEnd], e.g. range 100–800 maps 50 to 100, 900 to 800
        // and leaves 400 unchanged.
        return if (curPosition < lStart) {
            lStart
        } else {
            if (curPosition > lEnd) {
                lEnd
            } else {
                curPosition
            }
        }
    }

    /**
     * The l pair bounds y on the left edge and the r pair on the right, as used by gravityFall.
     */
    data class AttachArea(val lStart: Float, val lEnd: Float, val rStart: Float, val rEnd: Float)

    /**
     * allowAttach ≤ 0 disables edge snapping; fallTime is the animation duration in milliseconds.
     */
    data class Property(
            val allowAttach: Int = 1, // 小于等于 0 时不贴边
            val fallTime: Int = 200)

    companion object {}

    /**
     * The default hooks do nothing; subclasses override the ones they need.
     */
    override fun informEventDown(event: MotionEvent) {}
    override fun informEventMove(event: MotionEvent) {}
    override fun informEventUp(event: MotionEvent) {}
    override fun informMoveStart() {}
    override fun informFallEnd(direction: Int) {}
}
