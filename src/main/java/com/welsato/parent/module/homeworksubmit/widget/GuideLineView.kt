/*
 * Renders a grid of two horizontal and two vertical lines that splits the view into thirds, plus a
 * pair of hint lines around the center. Attributes are read once in the constructor into fields,
 * and those values are then copied into two Paint objects. onSizeChanged records the size that
 * every draw pass uses for positions.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.welsato.parent.module.homeworksubmit.R

/**
 * Draws evenly spaced guide lines and an optional centered two-line hint.
 */
class GuideLineView : View {
    /**
     * Set only in onSizeChanged, so before the first layout both stay 0 and every line and text
     * position collapses toward the origin.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    private lateinit var linePaint: Paint
    private lateinit var textPaint: Paint
    /**
     * With the default 0 the hint's bottom and the sub text's baseline both meet at the vertical
     * center.
     */
    private var textGap: Float = 0f
    /**
     * Both counts are fixed at 2, so the lines fall at one third and two thirds of each side.
     */
    private val verticalLineCount: Int = 2
    private val horizontalLineCount: Int = 2
    private var lineWidth: Float = 1F
    private var lineColor: Int = Color.WHITE

    private var hintText: String = ""

    private var hintSubText: String = ""
    /**
     * The initializer calls resources, which works here because Kotlin property initializers run
     * after the View super constructor. An XML textSize replaces this value.
     */
    private var textSize: Float = spToPx(18f)
    private var textColor: Int = Color.WHITE

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAttrs(context, attrs)
        initPaints()
    }

    /**
     * Each attribute falls back to the field's current value. A null AttributeSet, as from the
     * one-argument constructor, leaves every default in place, and a missing string keeps the
     * empty default.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.GuideLineView)
            lineWidth = a.getDimension(R.styleable.GuideLineView_lineWidth, lineWidth)
            lineColor = a.getColor(R.styleable.GuideLineView_lineColor, lineColor)
            hintText = a.getString(R.styleable.GuideLineView_hint_text) ?: hintText
            hintSubText = a.getString(R.styleable.GuideLineView_hint_sub_text) ?: hintSubText
            textSize = a.getDimension(R.styleable.GuideLineView_textSize, textSize)
            textColor = a.getColor(R.styleable.GuideLineView_textColor, textColor)
            textGap = a.getDimension(R.styleable.GuideLineView_textGap, textGap)
            // Recycled only after every value has been copied out, since the TypedArray cannot be
            // read afterwards.
            a.recycle()
        }
    }

    /**
     * Must run after initAttrs, because the paints copy color, width and size at creation. Nothing
     * updates them later.
     */
    private fun initPaints() {
        linePaint = Paint()
        linePaint.flags = Paint.ANTI_ALIAS_FLAG
        linePaint.style = Paint.Style.FILL
        linePaint.color = lineColor
        // drawLine uses strokeWidth as the line thickness even with FILL style.
        linePaint.strokeWidth = lineWidth
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.textSize = textSize

    }

    /**
     * Text is drawn last so the hint lies on top of the grid lines.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawHorizontalLines(canvas)
        drawVerticalLines(canvas)
        drawTexts(canvas)
    }

    private fun drawTexts(canvas: Canvas) {
        // Both strings must be non-empty; a single hint alone draws nothing.
        if (hintText.isNotEmpty() && hintSubText.isNotEmpty()) {
            // Hint text sits above the vertical center, sub text below it, separated by textGap
            val textRect1 = Rect()
            textPaint.getTextBounds(hintText, 0, hintText.length, textRect1)
            // Integer centering: width 1080 and text width 301 give (779)/2 = 389.
            val x1 = ((viewWidth - textRect1.width()) / 2).toFloat()
            val y1 =
                (viewHeight / 2).toFloat() - textGap / 2 - textRect1.height()
            canvas.drawText(hintText, x1, y1, textPaint)

            val textRect2 = Rect()
            textPaint.getTextBounds(hintSubText, 0, hintSubText.length, textRect2)
            val x2 = ((viewWidth - textRect2.width()) / 2).toFloat()
            // The sub text's baseline sits textGap/2 below the center.
            val y2 = (viewHeight / 2).toFloat() + textGap / 2
            canvas.drawText(hintSubText, x2, y2, textPaint)
        }

    }

    private fun drawVerticalLines(canvas: Canvas) {
        val startY = 0f
        val endY: Float = viewHeight.toFloat()
        for (i in 1..verticalLineCount) {
            // Multiplying before dividing keeps the truncation to the final step: width 1000 gives
            // x = 333 for i = 1 and 666 for i = 2.
            val x = viewWidth * i / (verticalLineCount + 1)
            canvas.drawLine(x.toFloat(), startY, x.toFloat(), endY, linePaint)
        }
    }


    private fun drawHorizontalLines(canvas: Canvas) {
        for (i in 1..horizontalLineCount) {
            val startX = 0f
            val endX: Float = viewWidth.toFloat()
            val y = viewHeight * i / (horizontalLineCount + 1)
            canvas.drawLine(startX, y.toFloat(), endX, y.toFloat(), linePaint)
        }
    }


    /**
     * Stores the size for onDraw, which reads these fields instead of querying the view.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    private fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            resources.displayMetrics
        )
    }


}
