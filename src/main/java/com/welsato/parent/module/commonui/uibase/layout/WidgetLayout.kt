/*
 * Narrows the measure specs by maxWidth and maxHeight, then calls dispatchMeasure and
 * measureContent. Layout goes through layoutContent, then doAfterLayout with the content box. The
 * insets are the padding plus the BorderDivider content margins, and every size and position here
 * is counted inside them. Changing a size limit, a BorderDivider value or a line setting requests
 * a new layout, while changing the decoration only redraws. Children must carry this class's
 * LayoutParams, which read layout_gravity and layout_weight from XML.
 */
package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/**
 * Base of the UI kit's layouts: lays its items (the children that are not GONE) out one below the
 * other inside the padding and the content margins of [borderDivider], with
 * [BorderDivider.itemMarginBetween] between two items, each placed by its [LayoutParams.gravity].
 * [maxWidth] and [maxHeight] (0: none) limit its size; a [DrawerDecoration] draws under and over
 * the items. Subclasses place the items otherwise through [measureContent] and [layoutContent];
 * [gravity], [supportWeight] (items share the room left by their [LayoutParams.weight]) and
 * [eachLineMinItemCount] are for those that lay items out in lines.
 */
open class WidgetLayout : ViewGroup {

    /**
     * The setter lays out again only when the value really changes. maxHeight works the same way.
     */
    var maxWidth: Int = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var maxHeight: Int = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * This is created once, and its setters request a layout of this view.
     */
    val borderDivider = BorderDivider(this)

    /**
     * Unlike the size limits, this setter and the two below lay out again on every set, even with
     * the same value.
     */
    var gravity: Int = Gravity.START or Gravity.TOP
        set(value) {
            field = value
            requestLayout()
        }

    var supportWeight: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    /** The items a line keeps before it may wrap. */
    var eachLineMinItemCount: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    private var drawerDecoration: DrawerDecoration? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    fun setDrawerDecoration(decoration: DrawerDecoration?) {
        drawerDecoration = decoration
        invalidate()
    }

    /** The position of [view] among the items, -1 when it is no item of this layout. */
    fun indexOfItemView(view: View): Int {
        // GONE children are skipped in the count. For example, with children A (GONE), B and C, B
        // is 0, C is 1 and A gives -1.
        var index = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (child === view) return index
            index++
        }
        return -1
    }

    /** This base lays its items out one below the other. */
    open fun isOrientationHorizontal(): Boolean = false

    open fun isOrientationVertical(): Boolean = true

    /**
     * Each call builds a new list in child order.
     */
    protected fun itemViews(): List<View> = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    /**
     * This is subtracted from the width spec when children are measured and from the final width
     * when they are placed.
     */
    protected val horizontalInsets: Int
        get() = paddingLeft + paddingRight + borderDivider.contentMarginLeft + borderDivider.contentMarginRight

    protected val verticalInsets: Int
        get() = paddingTop + paddingBottom + borderDivider.contentMarginTop + borderDivider.contentMarginBottom

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        dispatchMeasure(limitSpec(widthMeasureSpec, maxWidth), limitSpec(heightMeasureSpec, maxHeight))
    }

    private fun limitSpec(spec: Int, max: Int): Int {
        // For example, with a max of 600, AT_MOST 1000 becomes AT_MOST 600, EXACTLY 400 stays
        // EXACTLY 400, and UNSPECIFIED becomes AT_MOST 600. A max of 0 or less keeps the spec.
        if (max <= 0) return spec
        val size = MeasureSpec.getSize(spec)
        return when (MeasureSpec.getMode(spec)) {
            MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
            else -> MeasureSpec.makeMeasureSpec(minOf(size, max), MeasureSpec.getMode(spec))
        }
    }

    /** Measures the items and this layout within specs that the size limits already narrowed. */
    protected open fun dispatchMeasure(widthExcludeUnusedSpec: Int, heightExcludeUnusedSpec: Int) {
        // Subclasses either replace this step or override measureContent.
        measureContent(widthExcludeUnusedSpec, heightExcludeUnusedSpec)
    }

    protected open fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        val items = itemViews()
        items.forEachIndexed { index, child ->
            measureChildWithMargins(child, widthMeasureSpec, horizontalInsets, heightMeasureSpec, verticalInsets + height)
            val lp = child.layoutParams as MarginLayoutParams
            width = maxOf(width, child.measuredWidth + lp.leftMargin + lp.rightMargin)
            height += child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The spacing goes only between items, not after the last one.
            if (index < items.size - 1) height += borderDivider.itemMarginBetween
        }
        // resolveSize fits the content size to the spec. For example, 300 of content under AT_MOST
        // 200 gives 200.
        setMeasuredDimension(
            resolveSize(maxOf(width + horizontalInsets, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(height + verticalInsets, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutContent(l, t, r, b)
        val contentLeft = paddingLeft + borderDivider.contentMarginLeft
        val contentTop = paddingTop + borderDivider.contentMarginTop
        // The content box is the final size less the insets, measured from this view's own
        // top-left corner.
        doAfterLayout(contentLeft, contentTop, r - l - horizontalInsets, b - t - verticalInsets, changed)
    }

    protected open fun layoutContent(l: Int, t: Int, r: Int, b: Int) {
        val left = paddingLeft + borderDivider.contentMarginLeft
        val contentWidth = r - l - horizontalInsets
        var top = paddingTop + borderDivider.contentMarginTop
        for (child in itemViews()) {
            val lp = child.layoutParams as MarginLayoutParams
            // Any non-LayoutParams margins fall back to START.
            val gravity = (lp as? LayoutParams)?.gravity ?: Gravity.START
            val space = contentWidth - child.measuredWidth - lp.leftMargin - lp.rightMargin
            // START and END are resolved against the layout direction, and only the horizontal
            // bits count. For example, 300 of room and a 100-wide item give an offset of 100 when
            // centred and 200 at the right.
            val x = left + lp.leftMargin + when (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.CENTER_HORIZONTAL -> space / 2
                Gravity.RIGHT -> space
                else -> 0
            }
            top += lp.topMargin
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            // itemMarginBetween is added after each item, and nothing follows the last.
            top += child.measuredHeight + lp.bottomMargin + borderDivider.itemMarginBetween
        }
    }

    /** Called after each layout with the content area (inside padding and content margins). */
    protected open fun doAfterLayout(contentLeft: Int, contentTop: Int, contentWidth: Int, contentHeight: Int, newLayout: Boolean) {
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The decoration draws under the children, then the children draw, then the decoration
        // draws over them.
        drawerDecoration?.onDraw(this, canvas)
        super.dispatchDraw(canvas)
        drawerDecoration?.onDrawOver(this, canvas)
    }

    /**
     * Any other params fail this check, and ViewGroup then converts them through
     * generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    /**
     * Margins survive the copy from MarginLayoutParams. A plain ViewGroup.LayoutParams keeps only
     * width and height.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = when (p) {
        is LayoutParams -> LayoutParams(p)
        is MarginLayoutParams -> LayoutParams(p)
        // A null gives WRAP_CONTENT in both directions.
        null -> generateDefaultLayoutParams()
        else -> LayoutParams(p)
    }

    open class LayoutParams : MarginLayoutParams {
        @JvmField
        var gravity: Int = Gravity.START

        /** The share of a line's room left over that this item takes, with weight support. */
        @JvmField
        var weight: Float = 0f

        constructor(width: Int, height: Int) : super(width, height)

        constructor(width: Int, height: Int, gravity: Int) : super(width, height) {
            this.gravity = gravity
        }

        /**
         * Gravity and weight are copied only from this class's params; otherwise they keep START
         * and 0.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source) {
            if (source is LayoutParams) copyFrom(source)
        }

        constructor(source: MarginLayoutParams) : super(source) {
            if (source is LayoutParams) copyFrom(source)
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            // Indexes 0 and 1 follow the order of this array.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_gravity, android.R.attr.layout_weight))
            // Missing attributes give START and a weight of 0.
            gravity = a.getInt(0, Gravity.START)
            weight = a.getFloat(1, 0f)
            a.recycle()
        }

        private fun copyFrom(source: LayoutParams) {
            gravity = source.gravity
            weight = source.weight
        }

        fun setGravity(gravity: Int) {
            this.gravity = gravity
        }

        fun setWeight(weight: Float) {
            this.weight = weight
        }
    }

    /** The margins around the content and the spacing between items. */
    class BorderDivider(private val layout: View) {
        var contentMarginLeft = 0
            private set
        var contentMarginTop = 0
            private set
        var contentMarginRight = 0
            private set
        var contentMarginBottom = 0
            private set
        var itemMarginBetween = 0
            private set
        var horizontalSpacing = 0
            private set
        var verticalSpacing = 0
            private set

        fun setContentMarginLeft(margin: Int) = update { contentMarginLeft = margin }

        fun setContentMarginTop(margin: Int) = update { contentMarginTop = margin }

        fun setContentMarginRight(margin: Int) = update { contentMarginRight = margin }

        fun setContentMarginBottom(margin: Int) = update { contentMarginBottom = margin }

        fun setItemMarginBetween(margin: Int) = update { itemMarginBetween = margin }

        fun setHorizontalSpacing(spacing: Int) = update { horizontalSpacing = spacing }

        fun setVerticalSpacing(spacing: Int) = update { verticalSpacing = spacing }

        /**
         * Every setter lays out the owning view again, even when the value is unchanged.
         */
        private fun update(block: () -> Unit) {
            block()
            layout.requestLayout()
        }
    }

    /** Draws under ([onDraw]) or over ([onDrawOver]) the items of a layout. */
    abstract class DrawerDecoration {
        /**
         * Both hooks do nothing by default; a decoration overrides one or both.
         */
        open fun onDraw(parent: WidgetLayout, c: Canvas) {
        }

        open fun onDrawOver(parent: WidgetLayout, c: Canvas) {
        }
    }
}
