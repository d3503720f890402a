/*
 * Shows a tip bubble as a PopupWindow next to an anchor view, set up once from a PopTips in the
 * constructor. The constructor copies the placement, dimming and touch settings from PopTips and
 * gives the content view a PopTipsDrawable background built from the same PopTips. show measures
 * the content against the display size, then calls showAsDropDownInternal either at once or in a
 * runnable posted to the anchor, depending on the gravity bits. showAsDropDownInternal turns the
 * gravity bits into offsets from the anchor's bottom edge, pulls them back inside the display and
 * shows the window. When dimming is on, it then posts dimBehind, which needs the window to be
 * added already. Each method first offers the call to PatchProxy.proxy and returns that result
 * instead when it reports support.
 */
package com.welsato.uikit.module.poptips

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.PaintDrawable
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.widget.PopupWindowCompat

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PopWindowTips(tips: PopTips) : PopupWindow(tips.contentView.context) {

    /** 提示框的显示位置*/
    @JvmField
    var gravity: Int
    /** 距离锚点的水平偏移量*/
    private var offsetX: Int
    /** 距离锚点的垂直偏移量*/
    private var offsetY: Int
    /** 显示的时候增加背景遮罩*/
    private var dimBackground: Boolean
    /** 点击区域外，dismiss弹窗*/
    private var dismissOnTouchOutside: Boolean

    /**
     * Values are read from tips only here, so changing that PopTips afterwards changes neither
     * these fields nor the drawable's settings; the content view itself is shared, not copied.
     */
    init {
        gravity = tips.gravity
        offsetX = tips.offsetX
        offsetY = tips.offsetY
        dimBackground = tips.dimBackground
        dismissOnTouchOutside = tips.dismissOnTouchOutside

        isFocusable = true
        isOutsideTouchable = dismissOnTouchOutside
        if (!dismissOnTouchOutside) {
            // A focusable popup gets every touch and dismisses itself on a touch outside its
            // bounds whatever isOutsideTouchable says, so that touch is consumed here.
            setTouchInterceptor { v, event ->
                event.action == MotionEvent.ACTION_DOWN &&
                    (event.x < 0 || event.y < 0 || event.x >= v.width || event.y >= v.height)
            }
        }
        // With clipping off, the platform will not keep the window inside the screen, so
        // showAsDropDownInternal clamps its offsets itself.
        isClippingEnabled = false
        contentView = tips.contentView
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The drawable takes its colour, corner radius, arrow and shadow settings from tips; show
        // calls its expandShadowAndArrowPadding before measuring.
        contentView.background = PopTipsDrawable().apply {
            color = tips.color
            radius = tips.radius
            arrowGravity = tips.arrowGravity
            arrowHeight = tips.arrowHeight
            arrowOffsetX = tips.arrowOffsetX
            arrowOffsetY = tips.arrowOffsetY
            shadowColor = tips.shadowColor
            shadowSize = tips.shadowSize
        }

        // set background for touch
        setBackgroundDrawable(PaintDrawable(Color.TRANSPARENT))
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun show(anchor: View): PopWindowTips {
        val result = PatchProxy.proxy(arrayOf<Any>(anchor), this, changeQuickRedirect, false, 26455)
        if (result.isSupported) {
            return result.result as PopWindowTips
        }
        // Measures with AT_MOST against the full display size, so the content wraps but is never
        // measured larger than the display; showAsDropDownInternal builds its offsets from these
        // measured sizes.
        val (width, height) = with(anchor.resources.displayMetrics) { widthPixels to heightPixels }
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        (contentView?.background as? PopTipsDrawable)?.expandShadowAndArrowPadding(contentView)
        // The drawable hook runs first, so whatever it changes on contentView is included in this
        // measurement.
        contentView.measure(widthSpec, heightSpec)
        // 这些方向延后到锚点的下一次消息循环再显示
        if ((gravity and 4) == 4 || (gravity and 2) == 2
                || (gravity and 1) == 1 || (gravity and 128) == 128
                || (gravity and 256) == 256) {
            // The posted runnable reads the anchor's size and window position when it runs, not
            // now; flag 128 is deferred too, though showAsDropDownInternal has no branch for it.
            anchor.post(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26448).isSupported) {
                        return
                    }
                    showAsDropDownInternal(anchor)
                }
            })
        } else {
            showAsDropDownInternal(anchor)
        }
        return this
    }

    private fun showAsDropDownInternal(anchor: View) {
        if (PatchProxy.proxy(arrayOf<Any>(anchor), this, changeQuickRedirect, false, 26454).isSupported) {
            return
        }
        // Offsets are relative to the default drop-down spot below the anchor; horizontal starts
        // centred, e.g. an anchor 200 wide and content 120 wide give (200-120)/2 = 40.
        var vertical = 0
        var horizontal = (anchor.width - contentView.measuredWidth) / 2
        var contentGravity = Gravity.START
        // 垂直方向偏移
        when {
            (gravity and 1) == 1 -> {
                // Only the first matching vertical bit counts: 1 puts the content fully above the
                // anchor, 2 aligns its top with the anchor's top, 4 centres it on the anchor, 8
                // aligns its bottom with the anchor's bottom, and 16 or no bit leaves it below.
                vertical = -(contentView.measuredHeight + anchor.height)
            }
            (gravity and 2) == 2 -> {
                vertical = -anchor.height
            }
            (gravity and 4) == 4 -> {
                vertical = -(contentView.measuredHeight + anchor.height) / 2
            }
            (gravity and 8) == 8 -> {
                vertical = -contentView.measuredHeight
            }
            (gravity and 16) == 16 -> {
                vertical = 0
            }
        }
        // 水平方向偏移
        when {
            (gravity and 32) == 32 -> {
                // The first matching horizontal bit wins: 32 puts the content wholly left of the
                // anchor, 64 aligns left edges, 256 aligns right edges, and 512 switches to END
                // gravity with zero offset; any other value, including 128, keeps the centred
                // value.
                horizontal = -contentView.measuredWidth
            }
            (gravity and 64) == 64 -> {
                horizontal = 0
            }
            (gravity and 256) == 256 -> {
                horizontal = (anchor.width - contentView.measuredWidth)
            }
            (gravity and 512) == 512 -> {
                contentGravity = Gravity.END
                horizontal = 0
            }
        }
        // Window coordinates from getLocationInWindow are compared with the display size from
        // Display.getSize.
        val screenSize = Point().apply { anchor.display.getSize(this) }
        val location = intArrayOf(0, 0).apply { anchor.getLocationInWindow(this) }
        var anchorStartX = location[0]
        // For END gravity the x reference moves to the anchor's right edge.
        if (contentGravity == Gravity.END) {
            anchorStartX += anchor.width
        }
        // Clamp example: display 1080 wide, content 300, anchorStartX 900 and offset 0 give a
        // right edge of 1200, past 1080, so xOffsetValue becomes 1080-300-900 = -120 and the left
        // edge lands at 780; a negative xValue instead becomes -anchorStartX, which puts the left
        // edge at 0.
        var xOffsetValue = horizontal + offsetX
        var xValue = anchorStartX + xOffsetValue
        // 超出屏幕时修正偏移
        if (xValue + contentView.measuredWidth > screenSize.x) { // 从左往右冲出右屏幕
            xOffsetValue = (screenSize.x - contentView.measuredWidth) - anchorStartX
        } else if (xValue < 0) {
            xOffsetValue = -anchorStartX
        }
        // The y reference is the anchor's bottom; e.g. display 1920 high, content 200, anchor
        // bottom 1800 and offset 0 reach 2000, so yOffsetValue becomes 1720-1800 = -80.
        var anchorStartY = location[1] + anchor.height
        var yOffsetValue = vertical + offsetY
        var yValue = anchorStartY + yOffsetValue
        if (yValue + contentView.measuredHeight > screenSize.y) { // 向下冲出了底部
            yOffsetValue = (screenSize.y - contentView.measuredHeight) - anchorStartY
        } else if (yValue < 0) {
            yOffsetValue = -anchorStartY
        }
        PopupWindowCompat.showAsDropDown(this, anchor, xOffsetValue, yOffsetValue, contentGravity)
        // 显示后再添加背景遮罩
        if (dimBackground) {
            // dimBehind casts the content's parent views and their layout params, which exist only
            // after showAsDropDown has added the window.
            anchor.post(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26449).isSupported) {
                        return
                    }
                    dimBehind()
                }
            })
        }

    }

    /**
     * Finds the view that PopupWindow added to the window manager and sets FLAG_DIM_BEHIND with a
     * dim amount of 0.3 on its window.
     */
    private fun dimBehind() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26450).isSupported) {
            return
        }
        // From Android M, a background adds a wrapper inside the popup's decor view, so the root
        // is two levels up; before M, or with no background, there are fewer wrappers. init sets a
        // transparent background, so the else branch applies unless the background is later
        // replaced.
        val container = when {
            background == null -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    contentView.parent as View
                } else {
                    contentView
                }
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    contentView.parent.parent as View
                } else {
                    contentView.parent as View
                }
            }
        }
        val manager = contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // This cast holds only for the window's root view, whose layout params are
        // WindowManager.LayoutParams.
        val layoutParams = container.layoutParams as WindowManager.LayoutParams
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.3f
        manager?.updateViewLayout(container, layoutParams)
    }

    /**
     * True only when every bit of directionGravity is set in gravity; with gravity 17 (1 or 16),
     * 16 gives true and 24 gives false.
     */
    private fun gravityOf(directionGravity: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(directionGravity), this, changeQuickRedirect, false, 26453)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return (gravity and directionGravity) == directionGravity
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
