/*
 * Backs a scrollable UI element with a MultiViewsScrollView. Prop setters record the axis,
 * animation, thresholds and requested scroll targets, and onPropsUpdated applies at most one
 * requested operation per prop batch. When the target child is missing or the content is not yet
 * large enough, the request is kept in pendingToView or pendingLT and retried by a layout-change
 * listener on the native view. Native scroll, upper and lower callbacks become events only for
 * names registered through setEvents. measure lengthens the content along the scroll axis so the
 * native view has room to scroll.
 */
package com.bytedance.bdp.comp.lynx.scrollview

import android.content.Context
import android.view.View
import com.bytedance.bdp.comp.lynx.util.OffsetHelper
import com.bytedance.bdp.comp.lynx.util.SizeParser
import com.zenlafen.tasm.a.a_2
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.UISimpleView
import kotlin.math.max

class LynxScrollView (
    lynxContext: LynxContext
) : UISimpleView<MultiViewsScrollView>(lynxContext) {

    /**
     * Operation codes are ordered by priority, and markOperationAs keeps the largest, so
     * scroll-into-view outranks a scroll-top or scroll-left set in the same batch.
     */
    companion object {
        private const val OPERATION_NOTHING = 0
        private const val OPERATION_SCROLL = 1
        private const val OPERATION_SCROLL_INTO_VIEW = 2
    }

    private var enableScrollY = false
    private var enableScrollX = false
    private var isEnable = false
    private var isVertical = false
    private var scrollWithAnimation = false

    @JvmField
    var toViewTop = 0
    @JvmField
    var toViewLeft = 0

    var pendingToView = false // for forceScrollInto
    var pendingLT = false // for scrollToY/X

    /**
     *   Common PropsSetter
     */
    @LynxProp(a = "scroll-y", f = false)
    fun setScrollY(enable: Boolean) {
        this.enableScrollY = enable
        updateOrientation()
    }

    @LynxProp(a = "scroll-x", f = false)
    fun setScrollX(enable: Boolean) {
        this.enableScrollX = enable
        updateOrientation()
    }

    /**
     * isVertical is just the inverse of enableScrollX, so enabling both axes gives horizontal
     * scrolling, and enabling neither leaves the view disabled but vertical.
     */
    private fun updateOrientation() {
        this.isEnable = enableScrollX || enableScrollY
        this.isVertical = !enableScrollX
        view.isEnabled = isEnable
        view.scrollOrientation = isVertical // true: vertical
    }

    @LynxProp(a = "scroll-with-animation", f = false)
    fun setScrollWithAnimation(animation: Boolean) {
        this.scrollWithAnimation = animation
        view.setSmoothScroll(scrollWithAnimation)
    }

    @LynxProp(a = "upper-threshold", e = 50)
    fun setUpperThreshold(value: Int) {
        // The prop arrives in dip and is converted to pixels before it reaches the native view.
        val offset = SizeParser.dip2Px(mContext, value)
        view.setUpperThreshold(offset)
    }

    @LynxProp(a = "lower-threshold", e = 50)
    fun setLowerThreshold(value: Int) {
        val offset = SizeParser.dip2Px(mContext, value)
        view.setLowerThreshold(offset)
    }

    @LynxProp(a = "scroll-top", e = 0)
    fun setScrollTop(value: Int) {
        val targetOffset = SizeParser.dip2Px(mContext, value)
        // Only records the target; the scroll itself happens in onPropsUpdated after every prop of
        // the batch has been set.
        markOperationAs(OPERATION_SCROLL)
        scrollTop = targetOffset
    }

    @LynxProp(a = "scroll-left", e = 0)
    fun setScrollLeft(value: Int) {
        val targetOffset = SizeParser.dip2Px(mContext, value)
        markOperationAs(OPERATION_SCROLL)
        scrollLeft = targetOffset
    }

    @LynxProp(a = "scroll-into-view")
    fun scrollIntoView(value: String) {
        markOperationAs(OPERATION_SCROLL_INTO_VIEW)
        // The selector is matched against each direct child's idSelector in onPropsUpdated and, if
        // the scroll was deferred, again in the layout listener.
        idSelector = value
    }
    /**
     *  End of Common PropsSetter
     */

    /**
     *  Create customized scroll view
     */
    override fun createView(context: Context): MultiViewsScrollView {
        val scrollView = MultiViewsScrollView(context, null, true)

        // onChange event listener
        scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The watch flags are read when the callback fires, so flags changed later by
                // setEvents take effect without recreating the view.
                if (mEnableScrollWatch) {
                    sendScrollEvent(scrollX, scrollY, oldScrollX, oldScrollY)
                }
            }
        })

        // upper listener
        scrollView.setUpperListener(
            object : MultiViewsScrollView.ScrollToUpperListener {
                override fun onUpper() {
                    if (mEnableUpperWatch) {
                        sendScrollToUpperEvent()
                    }
                }
            }
        )
        // lower listener
        scrollView.setLowerListener(
            object : MultiViewsScrollView.ScrollToLowerListener {
                override fun onLower() {
                    if (mEnableLowerWatch) {
                        sendScrollToLowerEvent()
                    }
                }
            }
        )
        // Copies whatever enabled state the scroll props have produced so far.
        scrollView.isEnabled = isEnable
        scrollView.addOnLayoutChangeListener(pendingOnLayoutScrollListener())
        return scrollView
    }

    private fun pendingOnLayoutScrollListener(): View.OnLayoutChangeListener? {
        return object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Runs after every layout change of the native view. A deferred scroll-into-view
                // is checked first, and while its child is still missing a deferred scroll-top or
                // scroll-left is not attempted.
                if (pendingToView) {
                    var toView: LynxBaseUI? = null
                    for (child in mChildren) {
                        if (child.idSelector == idSelector) {
                            toView = child
                            break
                        }
                    }
                    toView?.let {
                        calculateLynxBaseUILeftOrTop(it)
                        if (view.isVerticalScroll) {
                            view.forceScrollInto(toViewTop)
                        } else {
                            view.forceScrollInto(toViewLeft)
                        }
                        // Both flags are cleared, so an older deferred offset scroll is dropped
                        // once the child target has been reached.
                        pendingToView = false
                        pendingLT = false
                    }
                } else {
                    if (pendingLT) {
                        if (view.isVerticalScroll) {
                            // The target must be strictly below the scrollable range: with content
                            // 1000 px tall in a 400 px view the range is 600, so a scrollTop of
                            // 700 stays pending until the content grows past 1100 px.
                            if (scrollTop < verticalScrollSpace) {
                                view.scrollToY(scrollTop)
                                pendingLT = false
                            }
                        } else {
                            if (scrollLeft < horizontalScrollSpace) {
                                view.scrollToX(scrollLeft)
                                pendingLT = false
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     *  Manipulating the "real" operation
     */
    @JvmField
    var scrollTop = 0

    /**
     * scrollTop and scrollLeft hold the last requested offsets in pixels, so the layout listener
     * can retry them later.
     */
    @JvmField
    var scrollLeft = 0

    val verticalScrollSpace: Int
        get() {
            // Clamped at zero, so content shorter than the view gives a range of 0. In that case
            // no target passes the strict check and the request stays pending.
            return (view.contentView.height - view.height).coerceAtLeast(0)
        }

    val horizontalScrollSpace: Int
        get() {
            return (view.contentView.width - view.width).coerceAtLeast(0)
        }

    /**
     * Only the field for the current axis is updated; the other keeps its previous value.
     */
    fun calculateLynxBaseUILeftOrTop(toView: LynxBaseUI) {
        if (view.isVerticalScroll) {
            toViewTop = toView.top
        } else {
            toViewLeft = toView.left
        }
    }

    /**
     *  Props updated merge here
     */
    override fun onPropsUpdated() {
        // Any new operation cancels both deferred requests from earlier batches.
        if (scrollOperation > OPERATION_NOTHING) {
            pendingLT = false
            pendingToView = false
        }
        if (scrollOperation == OPERATION_SCROLL_INTO_VIEW) {
            var toView: LynxBaseUI? = null
            // The first direct child whose idSelector equals the requested one is used; deeper
            // descendants are not searched.
            for (child in mChildren) {
                if (child.idSelector == idSelector) {
                    toView = child
                    break
                }
            }
            if (toView == null) {
                pendingToView = true
            } else {
             calculateLynxBaseUILeftOrTop(toView)
            }
        }
        // If scroll-into-view was marked but its child is missing, neither branch runs, so a
        // scroll-top or scroll-left from the same batch is not applied.
        if (scrollOperation == OPERATION_SCROLL_INTO_VIEW && !pendingToView) {
            if (view.isVerticalScroll) {
                view.forceScrollInto(toViewTop)
            } else {
                view.forceScrollInto(toViewLeft)
            }
        } else if (scrollOperation == OPERATION_SCROLL) {
            if (view.isVerticalScroll) {
                if (scrollTop < verticalScrollSpace) {
                    view.scrollToY(scrollTop)
                } else {
                    pendingLT = true
                }
            } else {
                if (scrollLeft < horizontalScrollSpace) {
                    view.scrollToX(scrollLeft)
                } else {
                    pendingLT = true
                }
            }
        }

        // Reset before super so that the next batch starts with no operation.
        resetOperation()
        super.onPropsUpdated()
    }

    /**
     *   + Events
     */
    @JvmField
    var mEnableScrollWatch = false
    @JvmField
    var mEnableUpperWatch = false
    @JvmField
    var mEnableLowerWatch = false
    override fun setEvents(eventMap: Map<String, a_2>?) {
        super.setEvents(eventMap)
        // A null map leaves the previous watch flags unchanged.
        eventMap?.run {
            mEnableScrollWatch = containsKey("scroll")
            mEnableUpperWatch = containsKey("scrolltoupper")
            mEnableLowerWatch = containsKey("scrolltolower")
        }
    }

    fun sendScrollEvent(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        val eventName = "scroll"
        // The deltas are the new offset minus the old one; for example, scrolling from top 120 to
        // 150 reports 30.
        val scrollEvent = LynxScrollEvent.createScrollEvent(sign, eventName)
        scrollEvent.setScrollParams(
            mContext,
            left,
            top,
            mView.contentHeight,
            mView.contentWidth,
            left - oldLeft,
            top - oldTop
        )
        if (lynxContext != null) {
            lynxContext.h().a(scrollEvent)
        }
    }

    fun sendScrollToUpperEvent() {
        val eventName = "scrolltoupper"
        val upperEvent = LynxScrollEvent.createScrollEvent(sign, eventName)
        // Offsets from OffsetHelper are in pixels and are converted back to dip for the event.
        upperEvent.setScrollUpperLowerParams(
            SizeParser.px2dip(mContext, OffsetHelper.calculateLeftOffset(view)),
            SizeParser.px2dip(mContext, OffsetHelper.calculateTopOffset(view))
        )
        if (lynxContext != null) {
            lynxContext.h().a(upperEvent)
        }
    }

    fun sendScrollToLowerEvent() {
        val eventName = "scrolltolower"
        val lowerEvent = LynxScrollEvent.createScrollEvent(sign, eventName)
        lowerEvent.setScrollUpperLowerParams(
            SizeParser.px2dip(mContext, OffsetHelper.calculateLeftOffset(view)),
            SizeParser.px2dip(mContext, OffsetHelper.calculateTopOffset(view))
        )
        if (lynxContext != null) {
            lynxContext.h().a(lowerEvent)
        }
    }

    /**
     * Operation Mark
     */
    private var scrollOperation = OPERATION_NOTHING
    /**
     * Raises the operation code but never lowers it; for example, after scroll-into-view (2), a
     * later scroll-top (1) leaves it at 2.
     */
    private fun markOperationAs(operation: Int) {
        if (scrollOperation < operation) {
            scrollOperation = operation
        }
    }

    private fun resetOperation() {
        scrollOperation = OPERATION_NOTHING
    }

    /**
     *  Override UI methods
     */
    override fun onLayoutUpdated() {
        super.onLayoutUpdated()
        // Each side's padding plus its border width becomes the native view's padding, so content
        // starts inside the border.
        val ph = mPaddingLeft + mBorderLeftWidth
        val pr = mPaddingRight + mBorderRightWidth
        val pt = mPaddingTop + mBorderTopWidth
        val pb = mPaddingBottom + mBorderBottomWidth
        mView.setPadding(ph, pt, pr, pb)
    }

    override fun getRealParentView(): View {
        // Children are attached to the native view's first child rather than to the scroll view
        // itself.
        return mView.getChildAt(0)
    }

    /**
     * Only the scroll-axis extent grows to the farthest child edge plus its margin, and the cross
     * axis keeps the element's own size. For example, height 400 with a child at top 500, height
     * 400 and bottom margin 20 gives 920.
     */
    override fun measure() {
        val columnWise = !view.isVerticalScroll

        // the measured size never goes below the view's own size
        var childrenWidth = width
        var childrenHeight = height
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (columnWise) {
                childrenWidth = max(childrenWidth, child.width + child.left + child.marginRight)
            } else {
                childrenHeight = max(childrenHeight, child.height + child.top + child.marginBottom)
            }
        }

        mView.setMeasuredSize(childrenWidth, childrenHeight)
        super.measure()
    }

    override fun getScrollX(): Int {
        // Reads the live scroll offset from the native view, not the stored prop values.
        return (mView as MultiViewsScrollView).scrollX
    }

    override fun getScrollY(): Int {
        return (mView as MultiViewsScrollView).scrollY
    }
}
