/*
 * Backs a Lynx scroll-view UI with a MultiViewsScrollView. It turns reach-bottom and scroll
 * callbacks into "reachbottom" and "pagescroll" events, each gated by a flag that a property
 * setter updates. The listeners are set once in createView but read the flags on every callback,
 * so later prop changes apply without rebuilding the view. measure extends the content size to the
 * farthest child along the scroll axis.
 */
package com.bytedance.bdp.comp.lynx.scrollview

import android.content.Context
import android.view.View
import com.bytedance.bdp.comp.lynx.util.SizeParser
import com.zenlafen.tasm.a.c_2
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.UISimpleView

class LynxTTRootView(context: LynxContext) : UISimpleView<MultiViewsScrollView>(context) {

    var enablePullUpRefresh = true

    var enablePageScroll = true


    override fun createView(context: Context): MultiViewsScrollView {
        return MultiViewsScrollView(context, null, true).apply {
            isEnabled = true
            setLowerListener(object : MultiViewsScrollView.ScrollToLowerListener {

                override fun onLower() {
                    // The flag is read at each callback, not when the listener is installed, so
                    // turning the prop off later stops the events.
                    if (enablePullUpRefresh) {
                        sendReachBottomEvent()
                    }
                }
            })
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (enablePageScroll) {
                    // scrollY comes in pixels and is converted to dip before it is sent as
                    // scrollTop.
                    sendPageScrollEvent(SizeParser.px2dip(context, scrollY))
                }
            })
        }

    }

    @LynxProp(a = "scroll-y", f = true)
    fun setScrollY(enable: Boolean) {
        view.isEnabled = enable
    }

    @LynxProp(a = "enable-pull-up-refresh", f = true)
    fun setPullUpRefresh(enable: Boolean) {
        enablePullUpRefresh = enable
    }

    @LynxProp(a = "enable-page-scroll", f = true)
    fun setPageScroll(enable: Boolean) {
        enablePageScroll = enable
    }

    @LynxProp(a = "reach-bottom-distance", e = 50)
    fun setReachBottomDistance(value: Int) {
        // The prop is in dip (default 50) and is converted to pixels because the scroll view's
        // lower threshold works in pixels.
        val dist: Int = SizeParser.dip2Px(mContext, value)
        view.setLowerThreshold(dist)
    }


    fun sendReachBottomEvent() {
        val event: c_2 = c_2(sign, "reachbottom")
        if (lynxContext != null) {
            lynxContext.h().a(event)
        }
    }

    fun sendPageScrollEvent(scrollTop: Int) {
        val event: c_2 = c_2(sign, "pagescroll")
        event.addDetail("scrollTop", scrollTop)
        if (lynxContext != null) {
            lynxContext.h().a(event)
        }
    }


    override fun onLayoutUpdated() {
        super.onLayoutUpdated()
        // The inset combines padding and border on each side, so content starts inside both.
        val pl = mPaddingLeft + mBorderLeftWidth
        val pr = mPaddingRight + mBorderRightWidth
        val pt = mPaddingTop + mBorderTopWidth
        val pb = mPaddingBottom + mBorderBottomWidth
        view.setPadding(pl, pt, pr, pb)
    }

    override fun measure() {
        // Only the scroll axis grows: vertical scroll extends height and horizontal extends width,
        // and the other size stays as laid out.
        val isHorizontal = !(view.isVerticalScroll)
        var mWidth = width
        var mHeight = height
        val childs = childCount
        for (i in 0 until childs) {
            val child: LynxBaseUI = getChildAt(i)
            if (isHorizontal) {
                // The size is the larger of the current width and the child's far edge; with left
                // 10, width 100 and marginRight 5 the edge is 115, so a width of 80 becomes 115.
                mWidth = Math.max(mWidth, child.left + child.width + child.marginRight)
            } else {
                mHeight = Math.max(mHeight, child.top + child.height + child.marginBottom)
            }
        }
        // The content size is stored before super.measure() runs, so the base measurement sees the
        // enlarged extent.
        view.setMeasuredSize(mWidth, mHeight)
        super.measure()
    }

    override fun getScrollX(): Int {
        return view.scrollX
    }
    override fun getScrollY(): Int {
        return view.scrollY
    }



    /**
     * Reports the scroll view's first child as the parent view instead of the scroll view itself.
     */
    override fun getRealParentView(): View {
        return view.getChildAt(0)
    }

    companion object
}
