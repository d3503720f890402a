/*
 * Measures its items through the base class with no height limit and keeps that height as
 * contentHeight. It then lays them out at full height and moves the view's scroll offset between 0
 * and maxScrollY. onInterceptTouchEvent takes over a gesture once it moves past the touch slop, or
 * at once when a down stops a running fling. onTouchEvent then drags, and on release starts an
 * OverScroller fling. computeScroll advances that fling each frame. The state goes from idle to
 * dragging to settling and back, and the listener hears of each real change.
 */
package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A [WidgetLayout] whose items may be taller than itself: it measures them at their full height,
 * stays within its spec and [maxHeight], and scrolls them vertically by drag and fling, telling
 * its [OnScrollChangeListener] the scroll position and the scroll state.
 */
open class ScrollLayout : WidgetLayout {

    /**
     * onScrollChanged forwards the view's own scroll callback. onScrollStateChanged receives the
     * SCROLL_STATE_ constants below.
     */
    interface OnScrollChangeListener {
        fun onScrollChanged(scrollX: Int, newScrollY: Int, oldScrollX: Int, oldScrollY: Int)

        fun onScrollStateChanged(state: Int, oldState: Int)
    }

    private var scrollListener: OnScrollChangeListener? = null
    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f
    /**
     * This is the measured height of the items plus the insets from the last measure pass.
     */
    private var contentHeight = 0
    private var scrollState = SCROLL_STATE_IDLE

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    fun setScrollListener(listener: OnScrollChangeListener?) {
        scrollListener = listener
    }

    /**
     * For example, content 1500 high in a 600-high layout can scroll by 900. Shorter content gives
     * 0, which turns off dragging and flinging.
     */
    private val maxScrollY: Int
        get() = maxOf(0, contentHeight - height)

    override fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The items are measured without a height limit, then this layout takes what its spec allows.
        super.measureContent(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // measuredHeight is read right after the unlimited pass, then capped by the spec, which
        // maxHeight has already narrowed.
        contentHeight = measuredHeight
        setMeasuredDimension(measuredWidth, resolveSize(contentHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The items are laid out at their full height; the scroll position shows a part of them.
        super.onLayout(changed, l, t, r, t + maxOf(b - t, contentHeight))
        // When a new layout leaves less to scroll, the offset is pulled back so no empty space
        // shows below the items.
        if (scrollY > maxScrollY) scrollTo(0, maxScrollY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // This forwards every offset change: drags, flings and the clamp in onLayout.
        scrollListener?.onScrollChanged(l, t, oldl, oldt)
    }

    private fun setScrollState(state: Int) {
        if (state != scrollState) {
            val old = scrollState
            scrollState = state
            scrollListener?.onScrollStateChanged(state, old)
        }
    }

    override fun canScrollVertically(direction: Int): Boolean =
        if (direction < 0) scrollY > 0 else scrollY < maxScrollY

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                // A down during a fling stops it and takes the gesture, so the children do not see
                // a tap.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                    setScrollState(SCROLL_STATE_DRAGGING)
                    return true
                }
            }
            // This happens only when there is something to scroll. lastY is reset here, so the
            // drag does not jump by the slop.
            MotionEvent.ACTION_MOVE -> if (maxScrollY > 0 && abs(ev.y - lastY) > touchSlop) {
                lastY = ev.y
                setScrollState(SCROLL_STATE_DRAGGING)
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A tracker is obtained on the first event of a gesture and released on up or cancel.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up gives a positive dy and a larger scrollY. For example, lastY
                // 400 and y 370 scroll by 30.
                val dy = (lastY - event.y).toInt()
                if (scrollState != SCROLL_STATE_DRAGGING && abs(dy) > touchSlop) setScrollState(SCROLL_STATE_DRAGGING)
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    scrollTo(0, (scrollY + dy).coerceIn(0, maxScrollY))
                    // Only the whole pixels used are taken from lastY, so fractions add up. For
                    // example, from lastY 400, y 399.4 gives dy 0 and lastY stays 400. Then y
                    // 398.8 gives dy 1 and lastY becomes 399.
                    lastY -= dy
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Velocity is in pixels per second. It is negated for the fling because a finger
                // moving down means scrolling toward the top.
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity.toInt()
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(velocity) > minFling && maxScrollY > 0) {
                    // The fling is bounded to 0..maxScrollY and has no overscroll room.
                    scroller.fling(0, scrollY, 0, -velocity, 0, 0, 0, maxScrollY)
                    setScrollState(SCROLL_STATE_SETTLING)
                    postInvalidateOnAnimation()
                } else {
                    setScrollState(SCROLL_STATE_IDLE)
                }
                tracker.recycle()
                velocityTracker = null
            }
        }
        // It keeps every event of the gesture, including a down on empty space.
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The clamp also covers a maxScrollY that shrank during the fling.
            scrollTo(0, scroller.currY.coerceIn(0, maxScrollY))
            postInvalidateOnAnimation()
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE)
        }
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
    }
}
