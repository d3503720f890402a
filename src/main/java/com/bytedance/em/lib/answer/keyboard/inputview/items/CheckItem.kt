/*
 * Draws a radical sign as one stroked path. measure sets the hook width to 20 units, builds the
 * horizontal bar's rectangle (bounds2) from the text bounds and side gaps, sizes the item's bounds
 * and sets anchor, the point where enclosed content goes. draw then traces the path from the
 * bounds' absolute position. setTextSize, setTextBounds and onScaleChanged each re-run measure, so
 * size and anchor follow every change. Until setTextSize is called, unit stays 2 and the stroke
 * keeps its 1.5dp width.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.items

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx

/** Draws a radical sign whose horizontal bar spans the width of [setTextBounds]. */
class CheckItem constructor(
    private val viewAnswer: AnswerInputView,
    depthLevel: Int
) : CommandItem() {

    /**
     * Starts at 80% of 24dp; only setTextSize replaces it.
     */
    private var textSize: Float = dpToPx(viewAnswer.context, 24).times(
        0.8f)

    /**
     * Stroke style outlines the path rather than filling it; setTextSize later replaces this
     * stroke width.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = viewAnswer.textColor
        isFakeBoldText = true
        typeface = Typeface.createFromAsset(viewAnswer.context.assets, "fonts/jlm_cmr_all_o.ttf")
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(viewAnswer.context, 1.5f)
    }

    /**
     * Margin counted twice in the height in measure, and added to both start coordinates in draw.
     */
    private val inset = dpToPx(viewAnswer.context, 1)

    private val verticalGap: Float = dpToPx(viewAnswer.context, 3f)
    private val bottomGap: Float = dpToPx(viewAnswer.context, 3f)
    private val leftGap: Float = dpToPx(viewAnswer.context, 3f)
    private val rightGap: Float = dpToPx(viewAnswer.context, 3f)

    /**
     * Rectangle of the horizontal bar relative to the item: it begins after the hook, and its
     * height equals the stroke width.
     */
    private val bounds2 = ViewBounds()

    /**
     * Relative to the item: past the bar's start by one stroke width plus leftGap, and verticalGap
     * below the bar.
     */
    val anchor = PointF()

    /**
     * Base length for the path; the hook spans 20 units horizontally.
     */
    private var unit = 2f

    fun setTextSize(size: Float) {
        strokePaint.textSize = size
        // For example, if "x" measures 40px, unit becomes 2 and the hook is 40px wide.
        unit = strokePaint.measureText("x") / 20
        strokePaint.strokeWidth = unit * dpToPx(viewAnswer.context, 0.75f)
        textSize = size
        measure()
    }

    private var textBounds: ViewBounds = ViewBounds()

    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#7FFFFF00")
    }

    /**
     * measure reads only the width and height of value.
     */
    fun setTextBounds(value: ViewBounds) {
        textBounds = value
        measure()
    }

    /** Maps a position relative to the bounds height onto an offset within the radical's width. */
    fun computeOffset(position: Float): Float {
        // Maps 0 to arrowSize/2 and bounds.height to arrowSize: with arrowSize 40 and position at
        // half the height, 0.5 × 20 + 20 = 30.
        val ratio = position / bounds.height
        return ratio * (arrowSize / 2) + arrowSize / 2
    }

    override fun onScaleChanged(scale: Float) {
        measure()
    }

    private val path = Path()

    override fun measure() {
        arrowSize = 20f * unit

        bounds2.x = arrowSize
        bounds2.y = inset.toFloat()
        // The bar covers the text width plus a gap on each side.
        bounds2.width = leftGap + textBounds.width + rightGap
        bounds2.height = strokePaint.strokeWidth
        anchor.x = bounds2.x + strokePaint.strokeWidth + leftGap
        anchor.y = bounds2.y + bounds2.height + verticalGap
        // For example, with unit 2, text 100 wide and 6px gaps: 40 + 6 + 100 + 6 = 152.
        bounds.width = arrowSize + bounds2.width
        bounds.height = inset * 2 + textBounds.height + bounds2.height + verticalGap + bottomGap
    }

    private var arrowSize = 0f

    override fun draw(canvas: Canvas) {
        // Offsetting by half the stroke and the inset keeps the line's outer edge off the bounds'
        // edge.
        val startX = bounds.x + bounds.absoluteX + (strokePaint.strokeWidth / 2) + inset.toFloat()
        val startY =
            bounds.y + bounds.absoluteY + (strokePaint.strokeWidth / 2) + inset.toFloat()
        // Lowest point of the path, the tip of the hook.
        val bottom = startY + bounds.height - strokePaint.strokeWidth - inset
        path.reset()
        // The path starts 7 units above the bottom, rises to 13 units above at 5 units right,
        // drops to the bottom at 10 units, climbs to the top at 20 units, then runs right for the
        // bar.
        path.moveTo(
            startX,
            bottom - 7f * unit,
        )
        path.lineTo(
            startX + 5f * unit,
            bottom - 13f * unit,
        )
        path.lineTo(
            startX + 10f * unit,
            bottom,
        )
        path.lineTo(
            startX + 20f * unit,
            startY,
        )
        path.lineTo(
            startX + 20f * unit + bounds2.width,
            startY,
        )
        canvas.drawPath(path, strokePaint)
    }

    override fun createBounds(): ViewBounds = ViewBounds()

    override val isSpacer: Boolean = false
    override val isDrawable: Boolean = true
    override fun isLocked(): Boolean = false
    override fun isCollapsed(): Boolean = false
    override val isClickable: Boolean = false
    override val isHighlighted: Boolean = false
    override fun isEditable(): Boolean = false
    override fun getText(): String = ""

    /**
     * draw reads the bounds' absolute position itself, so nothing is needed here.
     */
    override fun onMoved(x: Float, y: Float) {}
}
