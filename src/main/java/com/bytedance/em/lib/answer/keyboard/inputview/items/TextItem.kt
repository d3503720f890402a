/*
 * Draws one fixed string. measure reads the string's tight glyph rectangle into textBounds and
 * sizes the item's bounds from it; draw places the baseline so that the glyph top sits textPadding
 * below the bounds' top. The item starts with visible set to false, and setTextSize updates the
 * paint and re-measures.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.items

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx
import com.bytedance.em.lib.answer.keyboard.inputview.spToPx

class TextItem(private val text: String, private val answerView: AnswerInputView):CommandItem() {

    /**
     * Defaults to 14sp; copied into the paint when the paint is created.
     */
    private var textSize = spToPx(answerView.context, 14)

    fun setTextSize(size: Float) {
        textSize = size
        paint.textSize = textSize
        measure()
    }

    init {
        visible = false
    }
    private val textPadding = dpToPx(answerView.context, 1)

    private var textBounds = Rect()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = false
        color = Color.BLACK
        // The qualifier is needed because Paint has its own textSize inside apply.
        textSize = this@TextItem.textSize
        typeface = Typeface.createFromAsset(answerView.context.assets, "fonts/jlm_cmr_all_o.ttf")
    }



    override fun onScaleChanged(scale: Float) {}

    override fun onMoved(x: Float, y: Float) {}

    override fun draw(canvas: Canvas) {
        val rect = bounds.toAbsoluteRect()
        // Re-read on each draw, so a change of colour on the view applies without re-creating the
        // item.
        paint.color = answerView.textColor
        // textBounds comes relative to the baseline with a negative top, so height minus bottom
        // equals -top: top -20 and bottom 5 give 25 - 5 = 20.
        canvas.drawText(text,
                    rect.left,
                    rect.top + textPadding + textBounds.height() - textBounds.bottom,
                    paint)
    }

    override fun measure() {
        // Until this runs, textBounds is empty and draw puts the baseline at top plus padding.
        paint.getTextBounds(text, 0, text.length, textBounds)
        bounds.x = 0f
        bounds.y = 0f
        bounds.width = textBounds.width() + 2f
        // For example, a glyph height of 25 with padding 2 gives 25 + 5 = 30.
        bounds.height = textBounds.height() + textPadding * 2.5f
    }

    override fun createBounds(): ViewBounds = ViewBounds()

    override val isSpacer: Boolean = false
    override val isDrawable: Boolean = true
    override fun isLocked(): Boolean = false
    override fun isCollapsed(): Boolean = false
    override val isClickable: Boolean = false
    override val isHighlighted: Boolean = false
    override fun isEditable(): Boolean = false

    override fun getText(): String = text
}
