/*
 * Builds and draws a fraction. Its slot groups are its children, layoutChildren stacks the
 * numerator and denominator around a filled rectangle, and draw paints the slots through the base
 * class and then that rectangle on top. The layout's result is stored in padding, which is how the
 * surrounding line aligns the fraction.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import android.graphics.Canvas
import android.graphics.Paint
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx
import kotlin.math.max

/**
 * A fraction: the numerator over the denominator with the fraction line between, the line on the
 * text's middle. A mixed fraction has its whole part in a slot before them. The cursor starts in
 * the first slot; [numerator] and [denominator] are typed in when given.
 */
class FractionCommand(
    answerView: AnswerInputView,
    depthLevel: Int,
    private val parentTextSize: Float,
    private val mixed: Boolean = false,
    numerator: String? = null,
    denominator: String? = null
) : NestedCommand(answerView, depthLevel) {

    private val wholeGroup: NestedCommandGroup? =
        if (mixed) NestedCommandGroup(answerView, this) else null
    private val numeratorGroup = NestedCommandGroup(answerView, this)
    private val denominatorGroup = NestedCommandGroup(answerView, this)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val lineThickness = dpToPx(answerView.context, 1)
    private var lineLeft = 0f
    private var lineTop = 0f
    private var lineWidth = 0f

    /**
     * The groups must be in children and sized before layoutChildren runs, because it reads each
     * slot's measured bounds. The cursor starts in the whole part when there is one.
     */
    init {
        isRoot = true
        wholeGroup?.let { children.add(it) }
        children.add(numeratorGroup)
        children.add(denominatorGroup)
        for (group in slots()) {
            group.setTextSize(parentTextSize.textSizeFor())
        }
        numerator?.let { numeratorGroup.inputText(it) }
        denominator?.let { denominatorGroup.inputText(it) }
        setCurrent(children[0])
        layoutChildren()
    }

    override fun isSelectable() = false

    override fun layoutChildren() {
        for (group in slots()) {
            group.layoutChildren()
        }
        val top = numeratorGroup.bounds
        val bottom = denominatorGroup.bounds
        val wholeWidth = wholeGroup?.let { it.bounds.width + spacing } ?: 0f

        // For example, with spacing 2, a numerator 10 wide and a denominator 30 wide: lineWidth is
        // 34, the numerator's x is 2 + 12 = 14, the denominator's x is 4, and the total width is
        // 38.
        lineWidth = max(top.width, bottom.width) + spacing * 2
        lineLeft = spacing + wholeWidth
        lineTop = top.height + spacing
        // With spacing 2, thickness 1, a numerator 20 high and a denominator 30 high: lineTop is
        // 22, height is 55, and padding is 22.5 - 27.5 = -5.
        val height = top.height + bottom.height + spacing * 2 + lineThickness

        numeratorGroup.setPosition(lineLeft + (lineWidth - top.width) / 2, 0f)
        denominatorGroup.setPosition(lineLeft + (lineWidth - bottom.width) / 2, lineTop + lineThickness + spacing)
        wholeGroup?.let {
            it.setPosition(spacing, lineTop + lineThickness / 2 - it.bounds.height / 2)
        }

        bounds.width = lineLeft + lineWidth + spacing
        bounds.height = height
        // The line sits on the middle of the text around the fraction.
        padding = lineTop + lineThickness / 2 - height / 2
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The colour is read on every draw, so the line follows the view's current text colour.
        linePaint.color = viewAnswer.textColor
        val left = bounds.absoluteX + bounds.x + lineLeft
        val top = bounds.absoluteY + bounds.y + lineTop
        canvas.drawRect(left, top, left + lineWidth, top + lineThickness, linePaint)
    }

    override fun toLatex(): String {
        // Only a mixed fraction has a whole part, and it is written as the group's plain content
        // text before \frac.
        val whole = wholeGroup?.contentText ?: ""
        return "$whole\\frac${numeratorGroup.getText()}${denominatorGroup.getText()}"
    }
}
