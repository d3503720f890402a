/*
 * Shows one chosen dictation word as a square, single-line text tile with centered white text and
 * a drawn frame behind it. Callers set the first, last and extra flags and the word; onDraw reads
 * the flags each time. An extra-word tile draws only its text. Any other tile draws dashed center
 * guides, then a solid border whose left corners are rounded only for the first word and whose
 * right corners are rounded only for the last word. One Path and one Paint are shared by every
 * drawing step, so each step sets its own stroke width, cap and effect before drawing.
 */
package com.welsato.parent.module.dictationtool.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.welsato.android.h.parent.R

import kotlin.math.min

/**
 * 自主听写时选择得字词展示控件
 */
class AutoWordView : AppCompatTextView {
    /**
     * Reused for both halves of the border and reset before each half, so no segments are drawn
     * twice.
     */
    private val path = Path()

    /**
     * Shared by the guides and the border; it is assigned in initPaint during construction, before
     * any draw.
     */
    private lateinit var pathPaint: Paint

    /**
     * The three flag setters only assign and do not invalidate, so a change shows on the next
     * draw.
     */
    private var firstWord = false
    private var lastWord = false
    private var extraWord = false

    /**
     * 边框的粗细
     */
    private var strokeWidth = 0f

    /**
     * 辅助线的粗细
     */
    private var guideStrokeWidth = 0f

    /**
     * 辅助线虚线的长度
     */
    private var dashLength = 0f

    /**
     * 边框圆角
     */
    private var cornerRadius = 0f

    /**
     * word与边框之间得距离
     */
    private val padding = dpToPx(11f).toInt()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors chain here, so init always runs once, after the TextView itself is
     * set up.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        initTextView()
        initPaint()
    }

    /**
     * 初始化paint
     */
    private fun initPaint() {
        // Sizes are converted from dp, so at density 2.0 the border is 6px, the guides 4px, the
        // dashes 10px and the corner radius 32px.
        pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        pathPaint.color = ContextCompat.getColor(context, R.color.dictationtool_color_frame)
        pathPaint.style = Paint.Style.STROKE // 边框风格
        strokeWidth = dpToPx(3f)
        guideStrokeWidth = dpToPx(2f)
        dashLength = dpToPx(5f)
        cornerRadius = dpToPx(16f)
    }

    /**
     * 初始化TextView
     */
    private fun initTextView() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this, 10, 110, 2,
            TypedValue.COMPLEX_UNIT_SP
        )
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        // With a single line the word cannot wrap, so auto-sizing shrinks it to fit the width
        // instead.
        setLines(1)
    }

    /**
     * 设置是否为序号为1的词，首个词左侧需要添加圆角
     *
     * @param isFirstWord 是否为序号为1的词
     */
    fun setIsFirstWord(isFirstWord: Boolean) {
        firstWord = isFirstWord
    }

    /**
     * 设置是否为序号最后一个词，最后一个词右侧需要添加圆角
     *
     * @param isLastWord 是否为序号最后的词
     */
    fun setIsLastWord(isLastWord: Boolean) {
        lastWord = isLastWord
    }

    /**
     * 设置是否为额外词，额外词备选完成之后需要展示为空
     *
     * @param isExtraWord 是否为额外词
     */
    fun setIsExtraWord(isExtraWord: Boolean) {
        extraWord = isExtraWord
    }

    /**
     * 设置自主选词——需要展示的文字
     *
     * @param word word
     */
    fun setAutoWord(word: String) {
        // Padding is applied with every word, keeping the text 11dp inside the frame on all sides.
        text = word
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Guides are drawn first, then the border, then the text through super, so the text lies on
     * top of both.
     */
    public override fun onDraw(canvas: Canvas) {
        if (!extraWord) {
            // 额外词为最后回答的空白占位，无需绘制边框等
            drawGuides(canvas)
            drawBorder(canvas)
        }
        super.onDraw(canvas)
    }

    /**
     * 绘制选词位边框
     * 规则：需要根据序号选择不同的绘制方式
     *
     * @param canvas canvas
     */
    private fun drawBorder(canvas: Canvas) {
        // Undoes what drawGuides left on the shared paint (dashes, round caps, thinner stroke);
        // BUTT caps keep the two halves from overlapping where they meet at the center.
        pathPaint.strokeWidth = strokeWidth
        pathPaint.pathEffect = null
        pathPaint.strokeCap = Paint.Cap.BUTT

        // reset path state
        path.reset()

        // Coordinates are inset by half the stroke so the whole stroke stays inside the view; with
        // width 200 and stroke 6 the path runs (100,3) → (3,3) → (3,h-3) → (100,h-3), and
        // CornerPathEffect rounds the two left corners.
        if (firstWord) {
            pathPaint.pathEffect = CornerPathEffect(cornerRadius)
            path.moveTo(width / 2f, strokeWidth / 2)
            path.lineTo(0 + strokeWidth / 2, strokeWidth / 2)
            path.lineTo(0 + strokeWidth / 2, height - strokeWidth / 2)
            // 绘制到中线
            path.lineTo(width / 2f, height.toFloat() - strokeWidth / 2)
            canvas.drawPath(path, pathPaint)
        } else {
            // 绘制中线到 pad四周到左边
            pathPaint.pathEffect = null
            // The left side runs along x = 0 with square corners, so only half of its stroke width
            // falls inside the view.
            path.moveTo(width / 2f, strokeWidth / 2)
            // 顶线
            path.lineTo(0f, strokeWidth / 2)
            // 左边线
            path.lineTo(0f, height.toFloat() - strokeWidth / 2)
            // 底线
            path.lineTo(width / 2f, height.toFloat() - strokeWidth / 2)
            canvas.drawPath(path, pathPaint)
        }

        // Cleared so the right half starts a new path and does not redraw the left segments.
        path.reset()

        // Mirrors the left half: inset and rounded for the last word, at x = width with square
        // corners otherwise.
        if (lastWord) {
            pathPaint.pathEffect = CornerPathEffect(cornerRadius)
            path.moveTo(width / 2f, strokeWidth / 2)
            path.lineTo(width - strokeWidth / 2, strokeWidth / 2)
            path.lineTo(width - strokeWidth / 2, height.toFloat() - strokeWidth / 2)
            path.lineTo(width / 2f, height.toFloat() - strokeWidth / 2)
            canvas.drawPath(path, pathPaint)
        } else {
            pathPaint.pathEffect = null
            path.moveTo(width / 2f, strokeWidth / 2)
            path.lineTo(width.toFloat(), strokeWidth / 2)
            path.lineTo(width.toFloat(), height - strokeWidth / 2)
            path.lineTo(width / 2f, height - strokeWidth / 2)
            canvas.drawPath(path, pathPaint)
        }
    }

    /**
     * 绘制辅助线
     *
     * @param canvas canvas
     */
    private fun drawGuides(canvas: Canvas) {
        // Dash and gap are both dashLength long. The vertical guide runs at half the width and the
        // horizontal guide at half the height, each inset by strokeWidth so they stop inside the
        // border.
        pathPaint.strokeWidth = guideStrokeWidth
        pathPaint.strokeCap = Paint.Cap.ROUND
        pathPaint.pathEffect =
            DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
        // 绘制竖向分隔线
        canvas.drawLine(width / 2f, strokeWidth, (width / 2f), height - strokeWidth, pathPaint)
        // 绘制横向辅助线
        canvas.drawLine(strokeWidth, height / 2f, width - strokeWidth, height / 2f, pathPaint)
    }

    /**
     * Height is ignored and set equal to the resolved width, so the tile is always square; for
     * example, AT_MOST 300 gives 300×300.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val width = resolveMeasuredSize(widthMeasureSpec, widthSize)
        setMeasuredDimension(width, width)
    }

    /**
     * Because the caller passes the spec size as the default, the result is the spec size in every
     * mode, including UNSPECIFIED.
     */
    private fun resolveMeasuredSize(measureSpec: Int, defaultSize: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        var result = defaultSize
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = min(defaultSize, specSize)
        }
        return result
    }

    /**
     * Scales dp by the display density.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, resources.displayMetrics
        )
    }
}
