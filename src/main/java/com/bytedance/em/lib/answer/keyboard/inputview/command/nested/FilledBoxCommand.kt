/*
 * Paints a solid rectangle in the input view's current text colour over its own bounds, translated
 * to its absolute position. It has no text, takes no input and does no measuring or scaling of its
 * own, so its size comes entirely from bounds set elsewhere.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem

class FilledBoxCommand(
    private val viewAnswer: AnswerInputView  // 父容器，提供文字颜色作为填充色
) : CommandItem() {

    // 填充画笔
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }

    /**
     * The colour is read on each draw, so changes to the view's text colour appear without
     * rebuilding the item.
     */
    override fun draw(canvas: Canvas) {
        fillPaint.color = viewAnswer.textColor
        canvas.drawRect(bounds.toTranslatedRect(bounds.absoluteX, bounds.absoluteY), fillPaint)
    }

    override fun createBounds(): ViewBounds {
        return innerBounds
    }

    override fun onScaleChanged(factor: Float) {
    }

    public override fun measure() {

    }

    override fun onMoved(x: Float, y: Float) {
    }

    override val isSpacer: Boolean = false

    override val isDrawable: Boolean = true

    override val isClickable: Boolean = false

    override val isHighlighted: Boolean = false

    /**
     * The box never edits, moves a caret or contributes LaTeX; each of these queries reports false
     * or empty.
     */
    override fun isEditable(): Boolean {
        return false
    }

    override fun isLocked(): Boolean {
        return false
    }

    override fun isCollapsed(): Boolean {
        return false
    }

    override fun getText(): String {
        return ""
    }
}
