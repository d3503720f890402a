/*
 * Reserves room for an answer slot inside text and draws it in one of four modes chosen by
 * dataType: an attached view, a drawable, a string, or a placeholder or underline. getSize runs
 * before draw. It measures the slot, rewrites the line's font metrics so the line fits the slot,
 * and stores currentWidth, which draw later uses as the underline length. setAnswerViewData
 * switches the span to view mode. After that, getSize measures the view, and draw places the view
 * by changing its margins instead of painting it. Selecting the dashed underline style creates the
 * dash paint and path the first time.
 */
package com.edu.ev.latex.android.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import android.view.ViewGroup
import com.edu.ev.latex.android.QuestionHtmlFormatter
import com.edu.ev.latex.android.data.AnswerDataType
import com.edu.ev.latex.android.data.AnswerUnderlineType
import com.edu.ev.latex.android.data.AnswerViewData
import com.welsato.android.h.parent.R

class AnswerSpan(val answerBean: AnswerBean, private val defaultWidth: Int,
                 private val getMaxWidth: () -> Int,
                 private val verticalPadding: Float = 0f,
                 private val horizontalPadding: Float = 0f) : ReplacementSpan() {

    /**
     * When positive, getSize returns this at once and skips both measuring and changing the font
     * metrics; setAnswerViewData resets it to 0.
     */
    var fixedWidth = 0
    var spacing = 0
    var showText = true
    var showUnderline = false
    private var viewData: AnswerViewData? = null
    var offsetX = 0
    /** The answer's index among the question's answers, given by the view that shows them. */
    var answerIndex = 0
    var offsetY = 0

    /**
     * Width that getSize last reported, starting at defaultWidth; draw uses it as the underline
     * length in STRING and NONE modes.
     */
    private var currentWidth = defaultWidth
    /**
     * Height the slot asks the line for. 0 means not yet known, so getSize fills it from the
     * paint's text height on its first call. measureView overwrites it with the view height plus
     * twice the vertical padding.
     */
    private var lineHeight: Int = 0

    private var dataType = AnswerDataType.NONE

    /** answer string */
    private var text: String? = null

    /** answer drawable */
    private var drawable: Drawable? = null

    private var dashPaint: Paint? = null
    private var dashPath: Path? = null

    /**
     * Pixels between a drawable's bottom edge and its underline.
     */
    private val underlineGap = 6

    /**
     * Overrides the paint colour only while STRING text is drawn; the original colour is put back
     * afterwards.
     */
    var textColor: Int? = null

    var textSize: Float? = null

    private val strokePaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
    }

    /**
     * Chooses the vertical placement in getSize's metrics and in view mode; any value other than
     * TOP or BOTTOM centres the slot.
     */
    var alignment: Alignment = Alignment.CENTER


    var underlineType: AnswerUnderlineType = AnswerUnderlineType.LINE
        set(value) {
            // The dash paint and path are built once, the first time DASHED_LINE is chosen.
            // drawUnderline force-unwraps them in that mode, so they must exist before drawing.
            if (value == AnswerUnderlineType.DASHED_LINE && dashPaint == null) {
                initDashPaint()
            }
            field = value
        }

    init {
        if (viewData != null) {
            dataType = AnswerDataType.VIEW
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int,
                      y: Int, bottom: Int, paint: Paint) {
        val height = bottom - top
        when (dataType) {
            AnswerDataType.VIEW -> {
                viewData?.let {
                    // Example for the centred case: with top 0, bottom 60 and a view 40 high, the
                    // view is placed at y 10.
                    val y = when (alignment) {
                        Alignment.TOP -> top + verticalPadding
                        Alignment.BOTTOM -> bottom - verticalPadding - it.height
                        else -> top + (height - it.height) / 2f
                    }.toInt()
                    // Nothing is painted on the canvas here; the view is only moved to the span's
                    // position.
                    layoutView((x + horizontalPadding).toInt(), y)
                }
            }
            AnswerDataType.DRAWABLE -> {
                canvas.save()
                // Only x is translated, so top, bottom and the baseline y remain in line
                // coordinates.
                canvas.translate(x + horizontalPadding, 0f)
                drawable?.let {
                    // Centres the drawable using integer division. Example: a line from 0 to 60
                    // with a drawable 24 high gives bounds from 18 to 42.
                    val top = top + (height - it.intrinsicHeight) / 2
                    val bottom = top + it.intrinsicHeight
                    it.setBounds(0, top, it.intrinsicWidth, bottom)
                    it.draw(canvas)
                    if (showUnderline) {
                        drawUnderline(canvas, paint, it.intrinsicWidth, 0f, (bottom + underlineGap).toFloat())
                    }
                }
                canvas.restore()
            }
            AnswerDataType.STRING -> {
                canvas.save()
                canvas.translate(x + horizontalPadding, 0f)
                // The paint is shared with the surrounding text, so its colour and size are saved
                // here and restored after drawing.
                val color = paint.color
                val textSize = paint.textSize
                textColor?.let { paint.color = it }
                this.textSize?.let { paint.textSize = it }
                canvas.drawText(this.text!!, 0f, y.toFloat(), paint)
                paint.color = color
                paint.textSize = textSize
                if (showUnderline) {
                    drawUnderlineAt(canvas, paint, currentWidth, y)
                }
                canvas.restore()
            }
            AnswerDataType.NONE -> {
                canvas.save()
                canvas.translate(x + horizontalPadding, 0f)
                if (showUnderline) {
                    // In NONE mode the underline takes precedence over the placeholder. If both
                    // are off, nothing is drawn, but the width is still reserved.
                    drawUnderlineAt(canvas, paint, currentWidth, y)
                } else if (showText) {
                    drawText(canvas, y, paint)
                }
                canvas.restore()
            }
        }
    }

    private fun drawText(canvas: Canvas, y: Int, paint: Paint) {
        canvas.drawText(QuestionHtmlFormatter.answerPlaceholder(answerBean.type), 0f, y.toFloat(), paint)
    }

    /**
     * Places the line at the baseline plus the font's descent, so it sits below descenders; start
     * moves it further down.
     */
    private fun drawUnderlineAt(canvas: Canvas, paint: Paint, width: Int, y: Int, start: Float = 0f) {
        drawUnderline(canvas, paint, width, 0f, y + paint.fontMetricsInt.descent + start)
    }

    /**
     * Dashed lines reuse one path, which is reset on each call and tinted to match the text
     * paint's colour.
     */
    private fun drawUnderline(canvas: Canvas, paint: Paint, width: Int, start: Float, y: Float) {
        if (underlineType == AnswerUnderlineType.DASHED_LINE) {
            dashPaint?.color = paint.color
            dashPath?.reset()
            dashPath?.moveTo(start, y)
            dashPath?.lineTo(start + width, y)
            canvas.drawPath(dashPath!!, dashPaint!!)
        } else {
            canvas.drawLine(start, y, start + width, y, paint)
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // This early return also leaves fm unchanged, so the line keeps its normal height.
        if (fixedWidth > 0) return fixedWidth
        // The view is measured first so that lineHeight already reflects the view's height when
        // the metrics are computed.
        if (dataType == AnswerDataType.VIEW && viewData != null) {
            measureView()
        }
        // fm is null when the caller only needs the width.
        fm?.let {
            val metrics = paint.fontMetricsInt
            val textHeight = metrics.bottom - metrics.top
            if (lineHeight == 0) {
                lineHeight = textHeight
            }
            // Example for the centred case: lineHeight 60, metrics top -40 and bottom 10 give
            // textHeight 50. Then top is -(30 + 15) = -45 and bottom is 30 - 15 = 15, which spans
            // exactly 60.
            val top = when (alignment) {
                Alignment.TOP -> {
                    it.top - verticalPadding.toInt()
                }
                Alignment.BOTTOM -> {
                    -(lineHeight - metrics.bottom) + verticalPadding.toInt()
                }
                else -> {
                    -(lineHeight / 2 + (textHeight / 2 - metrics.bottom))
                }
            }
            val bottom = when (alignment) {
                Alignment.TOP -> {
                    it.top + lineHeight - verticalPadding.toInt()
                }
                Alignment.BOTTOM -> {
                    metrics.bottom + verticalPadding.toInt()
                }
                else -> {
                    lineHeight / 2 - (textHeight / 2 - metrics.bottom)
                }
            }

            // Setting ascent and descent equal to top and bottom makes the layout size the line to
            // exactly this range.
            it.ascent = top
            it.top = top
            it.bottom = bottom
            it.descent = bottom
        }
        if (dataType == AnswerDataType.NONE) {
            // Example: a placeholder 80 wide with padding 10 gives a width of 100. When showText
            // is off, defaultWidth is used instead.
            currentWidth = if (showText) {
                val answerPlaceholder = QuestionHtmlFormatter.answerPlaceholder(answerBean.type)
                val textWidth = paint.measureText(answerPlaceholder, 0, answerPlaceholder.length).toInt()
                val width = (textWidth + horizontalPadding * 2).toInt()
                width
            } else {
                defaultWidth
            }
        }
        // Margins are added on top of the measured width. In view mode measureView recomputes
        // currentWidth on every call, so the margins are not added twice.
        viewData?.run {
            currentWidth += marginLeft + marginRight
        }
        return currentWidth
    }

    /**
     * fixedWidth is cleared so that getSize measures the view instead of returning a preset width.
     */
    fun setAnswerViewData(answerViewData: AnswerViewData) {
        fixedWidth = 0
        viewData = answerViewData
        dataType = AnswerDataType.VIEW
    }

    private fun measureView() {
        viewData?.run {
            // If the view wraps its content or has no size yet, its measured size is taken and it
            // stays in wrap-content mode from then on. A cleared view reference gives 0.
            if (isWrapContent || (height == 0 || width == 0)) {
                isWrapContent = true
                height = view.get()?.measuredHeight ?: 0
                width = view.get()?.measuredWidth ?: 0
            }
            // Example: width 100 with padding 8 gives 100 + 16 + 1 = 117.
            currentWidth = (width + horizontalPadding * 2).toInt() + 1
            lineHeight = (height + verticalPadding * 2).toInt()
            // A maximum of 0 means no limit. Otherwise the width is clamped, and the view shrinks
            // to fit inside the padding, so a maximum of 100 with padding 8 leaves the view 84
            // wide.
            if (getMaxWidth() == 0 || currentWidth < getMaxWidth()) {
                return@run
            }
            currentWidth = getMaxWidth()
            width = (currentWidth - horizontalPadding * 2).toInt()
        }
    }

    private fun layoutView(x: Int, top: Int) {
        viewData?.let {
            it.view.get()?.let { view ->
                applyLayoutParams(view, it.width, it.height, x + it.marginLeft, top + it.marginTop)
            }
        }
    }


    private fun applyLayoutParams(view: View, width: Int, height: Int, leftMargin: Int, topMargin: Int) {
        // The view's layout params must be MarginLayoutParams; any other type throws on this cast,
        // and null params skip the update.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams?
        lp?.let { params ->
            if (viewData?.isWrapContent != true) {
                params.width = width
                params.height = height
            }
            params.leftMargin = leftMargin
            params.topMargin = topMargin
            // 标记为可见
            view.setTag(R.id.tag_is_visible, true)
            // The new size and margins take effect on the next layout pass.
            view.requestLayout()
        }
    }

    private fun initDashPaint() {
        dashPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dashPaint?.style = Paint.Style.STROKE
        dashPaint?.strokeWidth = 2f
        // Dashes are 10 pixels long with 2-pixel gaps.
        dashPaint?.pathEffect = DashPathEffect(floatArrayOf(10f, 2f), 0f)
        dashPath = Path()
    }
}
