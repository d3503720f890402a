/*
 * Wraps a nested scroll view around one inner LinearLayout that receives every other child, so
 * callers add and remove views as if the scroll view held them directly. Programmatic scrolls go
 * through scrollToXOrY, which picks the axis, clamps the target to the content size, and then
 * either jumps or animates. While a touch is in progress or a scroll is running, a non-forced
 * request is refused; in smooth mode it is parked in smoothIgnoreTask and replayed from onFinish.
 * One internal scroll listener forwards each change to the user listener and then fires the upper
 * or lower callback when the offset crosses the thresholds. When layoutByLynx is set, the inner
 * layout takes its size from setMeasuredSize, never positions children itself, and wraps its
 * drawing in the bound IDrawChildHook.
 */
package com.bytedance.bdp.comp.lynx.scrollview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zenlafen.tasm.behavior.ui.IDrawChildHook

class MultiViewsScrollView : NestedScrollView, IDrawChildHook.IDrawChildHookBinding {
    /**
     * Size that the Lynx-mode inner layout reports from onMeasure; it is set together with
     * mMeasuredHeight through setMeasuredSize and is also returned as contentWidth.
     */
    @JvmField
    var mMeasuredWidth = 0
    @JvmField
    var mMeasuredHeight = 0
    /**
     * Offset from the start of the scroll range: moving from at or above this value to at or below
     * it fires upperListener.
     */
    @JvmField
    var upperThreshold = 0
    /**
     * Distance before the largest offset at which lowerListener fires; for example, 100 with a
     * largest offset of 1200 fires when the offset reaches 1100.
     */
    @JvmField
    var lowerThreshold = 0
    @JvmField
    var upperListener: ScrollToUpperListener? = null
    @JvmField
    var lowerListener: ScrollToLowerListener? = null
    /**
     * User listener; the base class slot holds the MultiFunctionOnScrollChangeListener, which
     * calls this one first on every change.
     */
    @JvmField
    var mOnScrollChangeListener: OnScrollChangeListener? = null
    /**
     * Chooses between a 500 ms animated scroll and an immediate jump in scrollToX and scrollToY,
     * and decides whether refused requests are kept for replay.
     */
    private var isSmoothScroll = false
    /**
     * True between a touch DOWN or MOVE and its UP or CANCEL; while it is set, non-forced
     * programmatic scrolls are refused.
     */
    var preventValueSet = false
    private lateinit var linearLayout: LinearLayout
    var layoutByLynx = false

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, false)

    constructor(context: Context, attributeSet: AttributeSet?, layoutByLynx: Boolean) : super(context, attributeSet) {
        this.layoutByLynx = layoutByLynx

        // Must run before setPadding below, because the padding overrides write to linearLayout.
        createInnerLinearLayout(context, attributeSet)

        // The argument's type is MultiFunctionOnScrollChangeListener, so the override hands it to
        // the base class instead of storing it as the user listener.
        setOnScrollChangeListener(MultiFunctionOnScrollChangeListener())

        // Re-applies the current padding so that the override moves it from the scroll view onto
        // the inner layout.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun createInnerLinearLayout(context: Context, attributeSet: AttributeSet?) {
        linearLayout = if (this.layoutByLynx) {
            // 由Lynx主动触发layout
            createIDrawChildHookLinearLayout(context, attributeSet)
        } else {
            LinearLayout(context, attributeSet)
        }
        // Starts vertical; setScrollOrientation switches it to match the scroll axis.
        linearLayout.setOrientation(LinearLayout.VERTICAL)
        linearLayout.setLayoutParams(FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // linearLayout is already assigned here, so the addView override sees child ==
        // linearLayout and attaches it to the scroll view itself.
        addView(linearLayout)
    }

    /**
     * Each addView overload routes the same way: the inner layout is attached to the scroll view,
     * and any other child goes inside the inner layout. This keeps the scroll view with the single
     * child that the threshold checks read as getChildAt(0).
     */
    override fun addView(child: View) {
        if (child == linearLayout) {
            super.addView(child)
        } else {
            linearLayout.addView(child)
        }
    }

    override fun addView(child: View, index: Int) {
        if (child == linearLayout) {
            super.addView(child, index)
        } else {
            linearLayout.addView(child, index)
        }
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        if (child == linearLayout) {
            super.addView(child, params)
        } else {
            linearLayout.addView(child, params)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == linearLayout) {
            super.addView(child, index, params)
        } else {
            linearLayout.addView(child, index, params)
        }
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (child == linearLayout) {
            super.addView(child, width, height)
        } else {
            linearLayout.addView(child, width, height)
        }
    }

    /**
     * Removal acts on the inner layout's children, mirroring the addView routing; the inner layout
     * itself stays attached.
     */
    override fun removeView(view: View) {
        linearLayout.removeView(view)
    }

    override fun removeViewAt(index: Int) {
        linearLayout.removeViewAt(index)
    }

    override fun removeAllViews() {
        linearLayout.removeAllViews()
    }

    override fun setScrollOrientation(isVertical: Boolean) {
        super.setScrollOrientation(isVertical)
        if (isVertical) {
            linearLayout.setOrientation(LinearLayout.VERTICAL)
        } else {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL)
        }
    }

    fun setUpperThreshold(v: Int) {
        upperThreshold = v
    }

    fun setLowerThreshold(v: Int) {
        lowerThreshold = v
    }

    fun setUpperListener(l: ScrollToUpperListener?) {
        upperListener = l
    }

    fun setLowerListener(l: ScrollToLowerListener?) {
        lowerListener = l
    }

    override fun setOnScrollChangeListener(l: OnScrollChangeListener?) {
        if (l is MultiFunctionOnScrollChangeListener) {
            super.setOnScrollChangeListener(l as OnScrollChangeListener?)
        } else {
            mOnScrollChangeListener = l
        }
    }

    /**
     * Skips the touch and running-scroll checks, so the position is applied even in the middle of
     * a gesture.
     */
    fun forceScrollInto(v: Int) {
        scrollToXOrY(v, true)
    }

    fun setSmoothScroll(enable: Boolean) {
        isSmoothScroll = enable
    }

    /**
     * Holds the latest request refused in smooth mode. Each new refusal replaces it, so only the
     * last target is replayed, and a scroll that goes through clears it.
     */
    private var smoothIgnoreTask: Runnable? = null

    fun scrollToXOrY(v: Int) {
        scrollToXOrY(v, false)
    }

    fun scrollToXOrY(v: Int, force: Boolean) {
        if (isVerticalScroll) {
            scrollToY(v, force)
        } else {
            scrollToX(v, force)
        }
    }

    fun scrollToX(v: Int) {
        scrollToX(v, false)
    }

    fun scrollToX(v: Int, force: Boolean) {
        if (!isEnabled) {
            return
        }
        // Unless forced, a scroll during a touch or while the scroller is still moving is refused;
        // in smooth mode the target is remembered so that onFinish can retry it.
        if (!force && (preventValueSet || !mScroller.isFinished)) {
            if (isSmoothScroll) {
                if (smoothIgnoreTask != null) {
                    removeCallbacks(smoothIgnoreTask)
                }
                smoothIgnoreTask = SmoothIgnoreTask(v)
            }
            return
        }
        smoothIgnoreTask = null
        // Clamps the target to the range from 0 to content width minus view width. With content
        // 1500 wide and a view 500 wide, maxX is 1000, so v = 1200 scrolls to 1000 and v = -30
        // scrolls to 0.
        val maxX = linearLayout.getWidth() - getWidth()
        var targetX = v
        if (targetX < 0) {
            targetX = 0
        } else if (targetX > maxX) {
            targetX = maxX
        }
        if (isSmoothScroll) {
            // Animates over 500 ms on the horizontal axis only; the current scrollY is kept.
            smoothScrollTo(targetX, scrollY, 500)
        } else {
            this.scrollX = targetX
        }
    }

    // Re-applies an ignored scroll target once the running scroll has finished.
    private inner class SmoothIgnoreTask(val v: Int) : Runnable {
        /**
         * Replays only if the scroller has stopped; the call is non-forced, so a touch still in
         * progress makes the request be parked again.
         */
        override fun run() {
            if (mScroller.isFinished) {
                scrollToXOrY(v)
            }
        }
    }

    fun scrollToY(v: Int) {
        scrollToY(v, false)
    }

    fun scrollToY(v: Int, force: Boolean) {
        if (!isEnabled) {
            return
        }
        if (!force && (preventValueSet || !mScroller.isFinished)) {
            if (isSmoothScroll) {
                if (smoothIgnoreTask != null) {
                    removeCallbacks(smoothIgnoreTask)
                }
                smoothIgnoreTask = SmoothIgnoreTask(v)
            }
            return
        }
        smoothIgnoreTask = null
        // Same clamp on the vertical axis: the largest offset is the inner layout's height minus
        // the view's height.
        val maxY = linearLayout.getHeight() - getHeight()
        var targetY = v
        if (targetY < 0) {
            targetY = 0
        } else if (targetY > maxY) {
            targetY = maxY
        }
        if (isSmoothScroll) {
            smoothScrollTo(scrollX, targetY, 500)
        } else {
            this.scrollY = targetY
        }
    }

    /**
     * Installed from the constructor; it forwards every change to mOnScrollChangeListener and then
     * tests the thresholds on the active axis.
     */
    inner class MultiFunctionOnScrollChangeListener : OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener!!.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
            if (isVerticalScroll) {
                val child: View = getChildAt(0)
                // Largest reachable offset, kept at 0 when the content is shorter than the view.
                val bottomEdge = Math.max(0, child.height - getHeight())
                // The else branch runs only when the offset moves from at or above upperThreshold
                // to at or below it. With a threshold of 50, going from 80 to 40 fires onUpper,
                // while 40 to 30 does not, because oldScrollY is below 50.
                if (scrollY > upperThreshold || oldScrollY < upperThreshold) {
                    val lowerEdge = bottomEdge - lowerThreshold
                    // Fires when the offset reaches lowerEdge from at or below it. A child 2000
                    // high in an 800 view gives bottomEdge 1200; with lowerThreshold 100 the edge
                    // is 1100, so moving from 1050 to 1120 fires onLower and moving from 1120 to
                    // 1150 does not.
                    if (oldScrollY <= lowerEdge && scrollY >= lowerEdge) {
                        if (lowerListener != null) {
                            lowerListener!!.onLower()
                        }
                    }
                } else {
                    if (upperListener != null) {
                        upperListener!!.onUpper()
                    }
                }
            } else {
                // Horizontal mirror of the vertical branch, using widths and scrollX.
                val child: View = getChildAt(0)
                val rightBound = Math.max(0, child.width - getWidth())
                if (scrollX > upperThreshold || oldScrollX < upperThreshold) {
                    val lowerEdge = rightBound - lowerThreshold
                    if (oldScrollX <= lowerEdge && scrollX >= lowerEdge) {
                        if (lowerListener != null) {
                            lowerListener!!.onLower()
                        }
                    }
                } else {
                    if (upperListener != null) {
                        upperListener!!.onUpper()
                    }
                }
            }
        }
    }

    interface ScrollToUpperListener {
        fun onUpper()
    }

    interface ScrollToLowerListener {
        fun onLower()
    }

    @JvmField
    var mDrawChildHook: IDrawChildHook? = null
    /**
     * The hook is read on every draw of the Lynx-mode inner layout; null turns the hook calls off.
     */
    override fun bindDrawChildHook(drawChildHook: IDrawChildHook?) {
        mDrawChildHook = drawChildHook
    }

    private fun createIDrawChildHookLinearLayout(context: Context, attributeSet: AttributeSet?): LinearLayout {
        return object : LinearLayout(context, attributeSet) {
            /**
             * Ignores both specs and reports the size last passed to setMeasuredSize, which is 0
             * by 0 until that is first called.
             */
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                setMeasuredDimension(mMeasuredWidth, mMeasuredHeight)
            }

            override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
                super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
            }

            /**
             * Empty, so this layout never positions its children itself.
             */
            protected override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
            protected override fun dispatchDraw(canvas: Canvas) {
                // The before and after calls bracket the whole child drawing pass.
                if (mDrawChildHook != null) {
                    mDrawChildHook!!.beforeDispatchDraw(canvas)
                }
                super.dispatchDraw(canvas)
                if (mDrawChildHook != null) {
                    mDrawChildHook!!.afterDispatchDraw(canvas)
                }
            }

            protected override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
                var result = false
                // A per-child pair of calls surrounds each child's drawing; the base class result
                // is returned unchanged.
                if (mDrawChildHook != null) {
                    mDrawChildHook!!.beforeDrawChild(canvas, child, drawingTime)
                }
                result = super.drawChild(canvas, child, drawingTime)
                if (mDrawChildHook != null) {
                    mDrawChildHook!!.afterDrawChild(canvas, child, drawingTime)
                }
                return result
            }
        }
    }

    /**
     * Stores the size that the Lynx-mode inner layout reports from onMeasure and exposes as
     * contentWidth and contentHeight; requestLayout makes the inner layout measure again and pick
     * it up.
     */
    fun setMeasuredSize(measuredWidth: Int, measuredHeight: Int) {
        mMeasuredHeight = measuredHeight
        mMeasuredWidth = measuredWidth
        linearLayout.requestLayout()
    }

    val contentHeight: Int
        get() = mMeasuredHeight

    val contentWidth: Int
        get() = mMeasuredWidth

    val contentView: ViewGroup
        get() = linearLayout

    // Padding is moved onto the inner layout so the scroll view itself has none.
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
        linearLayout.setPadding(left, top, right, bottom)
    }

    /**
     * The relative variant follows the same rule: the scroll view keeps zero padding.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(0, 0, 0, 0)
        linearLayout.setPaddingRelative(start, top, end, bottom)
    }

    /**
     * Tracks the gesture before passing it on: DOWN or MOVE sets preventValueSet, UP or CANCEL
     * clears it, and other actions leave it unchanged.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            preventValueSet = true
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            preventValueSet = false
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Retries the last target refused in smooth mode. The task checks mScroller.isFinished again,
     * and when the scroll goes through, scrollToXOrY clears smoothIgnoreTask.
     */
    public override fun onFinish() {
        if (smoothIgnoreTask != null) {
            smoothIgnoreTask!!.run()
        }
    }
}
