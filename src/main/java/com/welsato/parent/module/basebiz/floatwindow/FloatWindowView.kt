/*
 * Shows a view in a system overlay window above other apps, using a FloatConfig that supplies the
 * content, placement and drag settings. show() builds the content and adds the window hidden. The
 * first onSizeChanged then reveals it, works out portrait screen bounds and places it, either at a
 * stored location or by gravity, offset and edge margin. Touch events go to a FloatTouchHelper
 * created in onSizeChanged, which gets the same WindowManager and layout params. The attached flag
 * keeps repeated show() or hide() calls from adding or removing the window twice.
 */
package com.welsato.parent.module.basebiz.floatwindow

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils
import kotlin.math.max
import kotlin.math.min

class FloatWindowView(context: Context, private val config: FloatConfig) : FrameLayout(context, null, 0) {

    private val tag = "module-biz"

    private val screenRect = Rect()
    /**
     * Read once at construction, then subtracted from the usable height on every size change.
     */
    private var statusBarHeight = UIUtils.getStatusBarHeight(context)
    private lateinit var windowManager: WindowManager

    private lateinit var layoutParams: WindowManager.LayoutParams

    private var attached = false
    private lateinit var touchHelper: FloatTouchHelper

    init {
        // Runs before any show(), so windowManager and layoutParams are ready when attachToWindow
        // adds the view.
        initLayoutParams()
    }

    fun show() {
        if (attached) return
        attachToWindow()
        attached = true
    }

    private fun initLayoutParams() {
        windowManager = context.applicationContext
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams().also {
            // TYPE_APPLICATION_OVERLAY is the overlay type from API 26 (Android O) onward; older
            // releases use TYPE_PHONE.
            it.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // With top-start gravity, layoutParams.x and y are pixel offsets from the screen's
            // top-left corner, which is what updatePosition and getLastPosition work in.
            it.gravity = Gravity.TOP or Gravity.START
            // The window never takes key focus, and touches outside its bounds go on to the
            // windows behind it.
            it.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            it.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.format = PixelFormat.TRANSLUCENT
        }
    }

    private fun attachToWindow() {
        val inflaterLayoutId = config.layoutId
        // A layoutId of 0 means config.contentView is used instead. If that is null too, the
        // window is added with no children.
        if (inflaterLayoutId != 0) {
            val root =
                LayoutInflater.from(context.applicationContext).inflate(inflaterLayoutId, this, true)
            config.onContentInflate?.invoke(root)
        } else {
            config.contentView?.let {
                addView(it)
                config.onContentInflate?.invoke(it)
            }
        }
        // Stays invisible until onSizeChanged reports a real size and places it, so it never shows
        // at its default top-left position first.
        this.visibility = INVISIBLE
        windowManager.addView(this, layoutParams)
    }

    fun hide() {
        if (!attached) return
        // touchHelper exists only after the first onSizeChanged, so hiding before the first layout
        // skips the reset.
        if (::touchHelper.isInitialized) touchHelper.reset()
        windowManager.removeView(this)
        attached = false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!attached) return super.onInterceptTouchEvent(event)
        touchHelper.onTouchEvent(event)
        // When isDrag is true, every event is intercepted, so child views get no touches. The
        // helper sees each event either way.
        return config.isDrag || super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!attached) return super.onTouchEvent(event)
        touchHelper.onTouchEvent(event)
        return config.isDrag || super.onTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        HLogger.tag(tag).d { "FloatView onSizeChanged w:$w h:$h" }
        this.visibility = VISIBLE

        // Portrait metrics: the shorter side is the width, the usable height excludes the status bar
        windowManager.defaultDisplay.getRectSize(screenRect)
        val screenWidth = min(screenRect.width(), screenRect.height())
        var screenHeight = max(screenRect.height(), screenRect.width())
        // Taking the larger of the configured container sides treats the container as portrait.
        // For example, a 2340x1080 container with an 80 px status bar gives a usable height of
        // 2260.
        val floatContainerHeight = max(config.floatContainerWidth, config.floatContainerHeight)
        screenHeight = if (floatContainerHeight == 0) {
            screenHeight - statusBarHeight
        } else {
            floatContainerHeight - statusBarHeight
        }

        HLogger.tag(tag).d { "FloatView setFloatGravity screenWidth:$screenWidth screenHeight:$screenHeight floatContainerHeight:$floatContainerHeight" }

        // The touch helper is built only here and rebuilt on every size change with the new
        // bounds. The touch handlers rely on it existing once attached; hide() checks for it.
        touchHelper = FloatTouchHelper(
            context, config, this,
            windowManager, layoutParams, screenWidth, screenHeight
        )
        updatePosition(w, h, screenWidth, screenHeight)
    }

    private fun updatePosition(w: Int, h: Int, screenWidth: Int, screenHeight: Int) {
        if (!attached) return
        // Pair(-1, -1) means no stored location. A stored one skips gravity, offsets, clamping and
        // margins entirely.
        if (config.locationPair != Pair(-1, -1)) {
            layoutParams.x = config.locationPair.first
            layoutParams.y = config.locationPair.second
            if (config.stickModel == StickModel.NONE) {
                windowManager.updateViewLayout(this, layoutParams)
            } else {
                touchHelper.updateLayout(layoutParams, false)
            }
            return
        }
        val stickMargin = UIUtils.dp2px(context, config.stickMargin.toFloat())
        val dPair = config.offsetPair
        val offsetX = UIUtils.dp2px(context, dPair.first.toFloat())
        val offsetY = UIUtils.dp2px(context, dPair.second.toFloat())

        HLogger.tag(tag).d {
            "FloatView setFloatGravity stickMargin:$stickMargin offsetX:$offsetX offsetY:$offsetY"
        }
        // The base coordinates are 0, so the result comes only from gravity, offsets and sizes.
        var (x, y) = computePosition(0, offsetX, 0, offsetY, screenHeight, h, screenWidth, w)
        // Keeps the view fully on screen: x stays within 0..screenWidth - w, and y stays within
        // 0..screenHeight - h.
        x = clamp(x, screenWidth - w)
        y = clamp(y, screenHeight - h)

        // The margin checks run after clamping and override it. For example, with screenWidth
        // 1080, w 200, margin 30 and END_TOP gravity with no offset, x is 880 and the right gap is
        // 0, so x becomes 850. If the view plus two margins is wider than the screen, the
        // right-edge rule runs last and wins.
        if (x < stickMargin)
            x = stickMargin
        if (screenWidth - (x + w) < stickMargin)
            x = screenWidth - (w + stickMargin)
        if (y < stickMargin)
            y = stickMargin
        if (screenHeight - (y + h) < stickMargin)
            y = screenHeight - (stickMargin + h)

        layoutParams.x = x
        layoutParams.y = y
        windowManager.updateViewLayout(this, layoutParams)
    }

    private fun computePosition(
        x: Int, offsetX: Int, y: Int, offsetY: Int, screenHeight: Int,
        viewHeight: Int, screenWidth: Int, viewWidth: Int
    ): Pair<Int, Int> {
        var x1 = x
        var y1 = y
        // Offsets are subtracted at the end and bottom edges, so positive values move the view
        // inward from whichever edge it is anchored to. For centered axes they are added.
        when (config.floatGravity) {
            FloatGravity.START_TOP -> {
                x1 = 0 + offsetX
                y1 = 0 + offsetY
            }
            FloatGravity.START_BOTTOM -> {
                x1 = 0 + offsetX
                y1 = (screenHeight - viewHeight) - offsetY
            }
            FloatGravity.END_TOP -> {
                x1 = (screenWidth - viewWidth) - offsetX
                y1 = 0 + offsetY
            }
            FloatGravity.END_BOTTOM -> {
                x1 = (screenWidth - viewWidth) - offsetX
                y1 = (screenHeight - viewHeight) - offsetY
            }
            FloatGravity.CENTER -> {
                x1 = ((screenWidth - viewWidth) / 2) + offsetX
                y1 = ((screenHeight - viewHeight) / 2) + offsetY
            }
            FloatGravity.CENTER_HORIZONTAL_TOP -> {
                x1 = ((screenWidth - viewWidth) / 2) + offsetX
                y1 = 0 + offsetY
            }
            FloatGravity.CENTER_HORIZONTAL_BOTTOM -> {
                x1 = ((screenWidth - viewWidth) / 2) + offsetX
                y1 = screenHeight - viewHeight - offsetY
            }
            FloatGravity.CENTER_VERTICAL_START -> {
                x1 = 0 + offsetX
                y1 = ((screenHeight - viewHeight) / 2) + offsetY
            }
            FloatGravity.CENTER_VERTICAL_END -> {
                x1 = screenWidth - viewWidth - offsetX
                y1 = ((screenHeight - viewHeight) / 2) + offsetY
            }
        }
        return Pair(x1, y1)
    }

    /**
     * The upper bound is checked first, so a negative limit (view larger than the screen) is
     * returned as is, instead of 0.
     */
    private fun clamp(value: Int, limit: Int): Int {
        if (value > limit)
            return limit
        return if (value < 0) {
            0
        } else value
    }

    /**
     * Reads the layout params object shared with the touch helper, so the result reflects whatever
     * position was last written to it.
     */
    fun getLastPosition(): Pair<Int, Int> {
        return Pair(layoutParams.x, layoutParams.y)
    }
}
