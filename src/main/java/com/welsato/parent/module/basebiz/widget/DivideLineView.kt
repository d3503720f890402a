/*
 * Draws a horizontal divider as a filled rounded rectangle between the left and right padding. The
 * padding strips on each side are filled with a separate background colour. XML attributes are
 * read once during construction into fields, and a single Paint is built from them. onSizeChanged
 * stores the view size, which onDraw needs in order to place the shapes. onMeasure falls back to
 * the line thickness, lineHeight, whenever the spec does not fix a size. The setters only change
 * fields and return the view, so calls can be chained.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R

class DivideLineView(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    /**
     * One dp in pixels; also the fallback when dlv_lineHeight is absent.
     */
    private var lineHeight = dp2px(1F)
    private var lineColor = resources.getColor(R.color.dividingLineColor)
    /**
     * -1 is a sentinel: getRadius then uses half of lineHeight, which gives rounded pill ends.
     */
    private var lineRadius = -1F;
    private var lineBackground = -1
    /**
     * Stays 0 until the first onSizeChanged, so a draw before layout produces empty shapes.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private lateinit var paint: Paint
    /**
     * Reused by every onDraw and reset first, so no Path or RectF is allocated per frame.
     */
    private val path = Path()
    private val rectF = RectF()

    /**
     * Runs within the primary constructor, so both secondary constructors also read the attributes
     * and build the paint.
     */
    init {
        initAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    private fun initAttribute(context: Context, attrs: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, attrs), this, changeQuickRedirect, false, 13118).isSupported) {
            return
        }
        // init custom attrs; indices refer to the attributes of the DivideLineView styleable
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, com.welsato.parent.module.basebiz.R.styleable.DivideLineView)
            // Each getter falls back to the field's current value, so unset attributes keep the
            // defaults above.
            lineHeight = typedArray.getDimension(R.styleable.DivideLineView_dlv_lineHeight, lineHeight)
            lineColor = typedArray.getColor(R.styleable.DivideLineView_dlv_lineColor, lineColor)
            lineBackground = typedArray.getColor(R.styleable.DivideLineView_dlv_lineBackground, lineBackground)
            lineRadius = typedArray.getDimension(R.styleable.DivideLineView_dlv_lineRadius, lineRadius)
            typedArray.recycle()
        }
        init()
    }

    private fun init() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13119).isSupported) {
            return
        }
        // Fill style makes drawPath and drawRect paint solid areas; the colour is reassigned
        // before each shape.
        paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.style = Paint.Style.FILL
        paint.color = lineColor
    }

    fun setLineHeight(height: Float): DivideLineView {
        this.lineHeight = height
        return this
    }

    fun setLineColor(@ColorInt color: Int): DivideLineView {
        this.lineColor = color
        return this
    }

    fun setLineBackground(@ColorInt color: Int): DivideLineView {
        this.lineBackground = color
        return this
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 13124).isSupported) {
            return
        }
        // Padding strips are painted first, then the line; the line's rect starts exactly where
        // the strips end, so the two do not overlap.
        super.onDraw(canvas)
        drawPaddingLeftColor(canvas)
        drawPaddingRightColor(canvas)
        drawLineColor(canvas)
    }

    private fun drawLineColor(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 13115).isSupported) {
            return
        }
        // The rect covers the full view height, while its corner radius comes from lineHeight.
        // Example: an exact height of 10 px with lineHeight 2 px gives a 10 px bar with 1 px
        // corners.
        paint.color = lineColor
        rectF.left = paddingLeft.toFloat()
        rectF.top = 0F
        rectF.right = (viewWidth - paddingRight).toFloat()
        rectF.bottom = viewHeight.toFloat()

        path.reset()
        path.addRoundRect(rectF, getRadius(), getRadius(), Path.Direction.CW)

        canvas.drawPath(path, paint)
    }

    private fun getRadius(): Float {
        // Example: lineHeight 3 px with no radius attribute gives a radius of 1.5 px.
        return if (lineRadius == -1F) {
            lineHeight / 2
        } else {
            lineRadius
        }
    }

    private fun drawPaddingRightColor(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 13116).isSupported) {
            return
        }
        val rect = Rect()
        // Covers the strip from the right padding edge to the view's right edge.
        rect.left = viewWidth - paddingRight
        rect.top = 0
        rect.right = viewWidth
        rect.bottom = viewHeight
        paint.color = lineBackground
        canvas.drawRect(rect, paint)
    }

    private fun drawPaddingLeftColor(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 13125).isSupported) {
            return
        }
        val rect = Rect()
        rect.left = 0
        rect.top = 0
        rect.right = paddingLeft
        rect.bottom = viewHeight
        paint.color = lineBackground
        canvas.drawRect(rect, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 13121).isSupported) {
            return
        }
        setMeasuredDimension(
            measureWidthOrHeight(widthMeasureSpec),
            measureWidthOrHeight(heightMeasureSpec)
        )
    }

    /**
     * Both dimensions use this same rule. Example: wrap_content width inside a 300 px parent
     * arrives as AT_MOST 300, so with lineHeight 2.75 px the width becomes min(2, 300) = 2 px; a
     * usable width therefore needs match_parent or an exact size.
     */
    private fun measureWidthOrHeight(measureSpec: Int): Int {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(measureSpec)), this, changeQuickRedirect, false, 13126)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        var result = 0
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.EXACTLY -> result = size
            MeasureSpec.AT_MOST -> result = Math.min(lineHeight.toInt(), size)
            MeasureSpec.UNSPECIFIED -> result = lineHeight.toInt()
        }
        return result
    }

    /**
     * Converts using the display metrics of this view's resources, which are already available
     * when the property initialisers run.
     */
    private fun dp2px(dp: Float): Float {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(java.lang.Float.valueOf(dp)), this, changeQuickRedirect, false, 13122)
        if (result.isSupported) {
            return result.result as Float
        }
        val r = resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.displayMetrics
        )
    }

    /**
     * Records the laid-out size that drawLineColor and both padding strips use.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(w, h, oldw, oldh), this, changeQuickRedirect, false, 13123).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    /**
     * Shared static redirect passed to each PatchProxy.proxy call here; it is null unless assigned
     * elsewhere.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
