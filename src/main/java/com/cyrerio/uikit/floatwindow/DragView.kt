/*
 * Frame layout that the user can drag within its parent. onInterceptTouchEvent decides when a
 * gesture becomes a drag. onTouchEvent hands every event to a DragViewTouchHelper and returns
 * config.consumeTouchEvent. The helper is built in onSizeChanged from the parent's measured size,
 * and both touch methods use it, so a size change must come before any touch. onSizeChanged then
 * places the view, either at config.lastPosition or at a gravity position clamped to the parent
 * and kept off its edges by the stick margins.
 */
package com.cyrerio.uikit.floatwindow

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import com.cyrerio.uikit.floatwindow.data.FloatConfig

import kotlin.math.abs
import kotlin.math.sqrt

class DragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Owned by this view and changed through updateConfig; the touch helper receives this same
     * instance.
     */
    private val config = FloatConfig()
    private lateinit var touchHelper: DragViewTouchHelper

    /**
     * Touch-slop 判定状态
     * -----------------
     * dragging  : 是否已进入拖动状态
     * downRawX/Y: ACTION_DOWN 时记录的屏幕坐标，用来计算移动距离
     */
    private var dragging = false
    private var downRawX = 0f
    private var downRawY = 0f

    init {
        init()
    }

    private fun init() {
    }

    /**
     * Runs block with the config as receiver; placement reads the config only in onSizeChanged, so
     * placement options set later apply at the next size change.
     */
    fun updateConfig(block: FloatConfig.() -> Unit) = config.block()


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The helper exists only after a size change, so a detach before that has nothing to
        // release.
        if (::touchHelper.isInitialized) {
            touchHelper.release()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 将 MotionEvent 交给 DragViewTouchHelper 处理拖动逻辑
        touchHelper.handleTouchEvent(event)
        // The return value comes from the config alone, whatever the helper did with the event.
        return config.consumeTouchEvent
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        /**
         * ①  总开关检查
         *    如果配置里关闭了拖动功能，直接放行给子 View。
         */
        if (!config.dragEnable) return false

        // ev is nullable, so a null event matches no branch and falls to else, returning the
        // current dragging flag.
        return when (ev?.action) {

            MotionEvent.ACTION_DOWN -> {
                // 重置状态并记录起点
                dragging = false
                downRawX = ev.rawX
                downRawY = ev.rawY
                // 让 helper 记录按下位置，为后续坐标换算做准备
                touchHelper.recordDownPosition(ev.rawX, ev.rawY)
                // Not intercepting DOWN lets child views receive the press, so their taps still
                // work.
                false               // ④ ACTION_DOWN 本身不拦截
            }

            MotionEvent.ACTION_MOVE -> {

                if (dragging) return true // 已处于拖动状态，直接拦截后续事件
                /**
                 * 计算当前移动距离是否超过系统 Touch-slop
                 * 若超过阈值，则认为用户要拖动 → 拦截
                 */
                val dx = abs(ev.rawX - downRawX)
                val dy = abs(ev.rawY - downRawY)
                val distance = sqrt(dx * dx + dy * dy)
                // Example with a slop of 24 px: a move of dx 15, dy 20 gives distance 25, so
                // dragging becomes true; dx 10, dy 10 gives about 14.1 and it stays false.
                dragging = distance >= ViewConfiguration.get(context).scaledTouchSlop
                // Once true, the early return above intercepts later MOVEs without recomputing
                // until UP or the next DOWN resets it; CANCEL falls to else and keeps it.
                dragging                   // ③ 返回 true 拦截事件，不再向子 View 传递
            }

            MotionEvent.ACTION_UP -> {
                dragging = false           // 手指抬起，重置状态
                false                      // 让子 View 正常处理点击等
            }

            // 其余事件沿用当前拖动状态
            else -> dragging
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        FloatLogger.log("DragView onSizeChanged w:$w h:$h")

        // 以父视图尺寸为屏幕宽高
        val screenWidth = (this.parent as ViewGroup).measuredWidth
        // The parent's measured size is the area the view moves in; the cast requires the parent
        // to be a ViewGroup.
        val screenHeight = (this.parent as ViewGroup).measuredHeight
        FloatLogger.log("DragView setFloatGravity screenWidth:$screenWidth screenHeight:$screenHeight")

        // 帮助类初始化
        touchHelper = DragViewTouchHelper(context, config, this, screenWidth, screenHeight)

        // Passed as i1..i4: view width, view height, parent width, parent height.
        applyGravity(w, h, screenWidth, screenHeight)


    }

    /** 设置初始停靠位置 ------------------------------------------------ */
    private fun applyGravity(i1: Int, i2: Int, i3: Int, i4: Int) {
        // 首先尝试使用 lastPosition
        val lastPosition = config.lastPosition
        // (-1, -1) means no saved position; any other pair is used as-is, skipping gravity,
        // margins and clamping.
        if (lastPosition != Pair(-1, -1)) {
            val (lx, ly) = lastPosition
            val (targetX, targetY) = lx.toFloat() to ly.toFloat()
            if (config.stickModel == StickModel.NONE) {
                setX(targetX)
                setY(targetY)
            } else {
                touchHelper.moveToPosition(false, targetX, targetY)
            }
            return
        }

        // 默认停靠逻辑
        var stickMarginX = dpToPx(config.stickMargin.toFloat())
        // The uniform margin, converted to px, applies to both axes unless stickMarginPair
        // overrides it.
        var stickMarginY = stickMarginX
        config.stickMarginPair.let { pair ->
            val pairX = dpToPx(pair.first.toFloat())
            val pairY = dpToPx(pair.second.toFloat())
            // 单独的横纵边距都为 0 时沿用统一边距
            if (pairX != 0 || pairY != 0) {
                // Replaced only when at least one axis is nonzero, so a pair of (0, 8) sets the X
                // margin to 0 even when stickMargin is 16.
                stickMarginX = pairX
                stickMarginY = pairY
            }
        }

        // dpToPx truncates: 10 dp at density 2.75 gives 27.5, which becomes 27.
        val (offsetX, offsetY) = config.offsetPair.let { dpToPx(it.first.toFloat()) to dpToPx(it.second.toFloat()) }
        FloatLogger.log("DragView setFloatGravity stickMarginX:$stickMarginX stickMarginY:$stickMarginY offsetX:$offsetX offsetY:$offsetY")

        var defaultX = 0
        var defaultY = 0

        // Argument order follows the callee's parameters: i4 and i2 fill screenHeight and
        // viewHeight, i3 and i1 fill screenWidth and viewWidth.
        val (gx, gy) = computeGravityPosition(defaultX, offsetX, defaultY, offsetY, i4, i2, i3, i1)
        defaultX = gx
        defaultY = gy

        // Keeps the view's origin within 0 to parent size minus view size on each axis.
        defaultX = clamp(defaultX, i3 - i1)
        defaultY = clamp(defaultY, i4 - i2)

        // 自动贴边
        if (defaultX < stickMarginX) defaultX = stickMarginX
        // The margin checks run after clamping, and the far-edge check runs last and wins.
        // Example: parent 1080, view 200, margin 30, END_TOP with offset 0 gives X 880; the right
        // gap of 0 is under 30, so X becomes 850.
        if (i3 - (defaultX + i1) < stickMarginX) defaultX = i3 - (i1 + stickMarginX)
        if (defaultY < stickMarginY) defaultY = stickMarginY
        if (i4 - (defaultY + i2) < stickMarginY) defaultY = i4 - (stickMarginY + i2)

        // These coordinates are in the parent's space; getLastPosition reads the same x and y back
        // as integers.
        setX(defaultX.toFloat())
        setY(defaultY.toFloat())
    }

    private fun computeGravityPosition(
        baseX: Int,
        offsetX: Int,
        baseY: Int,
        offsetY: Int,
        screenHeight: Int,
        viewHeight: Int,
        screenWidth: Int,
        viewWidth: Int
    ): Pair<Int, Int> {
        // START and TOP add the offset, END and BOTTOM subtract it, and centred axes add it.
        // Example END_BOTTOM with parent 1080x1920, view 200x200, offset (16, 32): (864, 1688).
        return when (config.gravity) {
            FloatGravity.START_TOP -> offsetX + 0 to offsetY + 0
            FloatGravity.START_BOTTOM -> offsetX + 0 to screenHeight - viewHeight - offsetY
            FloatGravity.END_TOP -> screenWidth - viewWidth - offsetX to offsetY + 0

            FloatGravity.END_BOTTOM -> screenWidth - viewWidth - offsetX to screenHeight - viewHeight - offsetY
            FloatGravity.CENTER -> (screenWidth - viewWidth) / 2 + offsetX to (screenHeight - viewHeight) / 2 + offsetY
            FloatGravity.CENTER_HORIZONTAL_TOP -> (screenWidth - viewWidth) / 2 + offsetX to offsetY + 0
            FloatGravity.CENTER_HORIZONTAL_BOTTOM -> (screenWidth - viewWidth) / 2 + offsetX to screenHeight - viewHeight - offsetY
            FloatGravity.CENTER_VERTICAL_START -> offsetX + 0 to (screenHeight - viewHeight) / 2 + offsetY
            FloatGravity.CENTER_VERTICAL_END -> screenWidth - viewWidth - offsetX to (screenHeight - viewHeight) / 2 + offsetY
        }
    }

    /** 获取最后一次拖动后的位置 ----------------------------------------- */
    fun getLastPosition(): Pair<Int, Int> = x.toInt() to y.toInt()

    /** dp → px 小工具 --------------------------------------------------- */
    private fun dpToPx(f: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            f,
            context.resources.displayMetrics
        ).toInt()

    /** 数值限制在 [0,max] ---------------------------------------------- */
    private fun clamp(value: Int, max: Int): Int = when {
        // The max test comes first, so when max is negative the result is that negative max, not
        // 0.
        value > max -> max
        value < 0 -> 0
        else -> value
    }
}
