/*
 * Holds an editable run of plain characters with a caret, and draws it inside the answer input
 * view. Edits such as insertText, appendText, the deleting isEditable and splitAtCursor change
 * textBuffer and then call measure, which sets bounds from the paint's font metrics. place then
 * fixes the absolute origin, and updateCursorLayout derives the caret rectangle in innerBounds
 * from cursorIndex. cursorIndex is the index of the character just left of the caret, so -1 means
 * before the first character and length - 1 means after the last. getText turns the buffer into
 * LaTeX for the enclosing expression.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Log
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.CommandFactory
import com.bytedance.em.lib.answer.keyboard.inputview.LatexParser
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx
import com.bytedance.em.lib.answer.keyboard.inputview.spToPx
import kotlin.ranges.IntRange

class TextCommand(
    private val answerView: AnswerInputView, val parentContainer: CommandItem?
) : CommandItem() {
    /**
     * When true, an empty instance still reports itself drawable, and isEditable refuses to act on
     * it; pieces made by splitAtCursor start in this state.
     */
    private var isDetached = false

    // 光标线宽度
    private val cursorWidth = dpToPx(answerView.context, 1)
    /**
     * Size at scale 1; onScaleChanged multiplies this value rather than currentTextSize, so
     * repeated scale changes do not compound.
     */
    private var baseTextSize: Float = spToPx(answerView.context, 24)
    private var currentTextSize: Float = spToPx(answerView.context, 24)

    // 文本画笔
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isFakeBoldText = false
        color = Color.BLACK
        textSize = currentTextSize
        typeface = Typeface.createFromAsset(answerView.context.assets, "fonts/jlm_cmr_all_o.ttf")
    }

    // 可编辑文本缓冲
    private val textBuffer = StringBuffer()

    // 当前文本光标位置，-1 表示最左侧
    private var cursorIndex = textBuffer.length - 1

    // 测量结果缓存
    private val textBounds = RectF()

    // 部分文本测量边界
    private val partialBounds = RectF()

    /**
     * Updates the paint and remeasures at once, so bounds always match the current size.
     */
    fun setTextSize(size: Float) {
        this.currentTextSize = size
        Log.w("font_size", "CommandText textSize:" + size + ", textScaleRate:" + getScale())
        textPaint.textSize = size
        measure()
    }

    fun setDetached(detached: Boolean) {
        this.isDetached = detached
    }

    fun isDetached(): Boolean {
        return this.isDetached
    }

    fun getPlainText(): String {
        return textBuffer.toString()
    }

    /**
     * 选区范围
     */
    private var selection = IntRange(0, 0)

    // 选区边界
    private val cursorBounds = RectF()
    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#7FFFFF00")
    }

    /**
     * 是否进入选择模式
     */
    private var isSelecting = false

    /**
     * Maps the touch x to a character by proportion of the width, truncating. For example, with 4
     * characters a touch 60% across gives 2.4, which becomes 2, so the caret goes after the third
     * character; out-of-range results leave the caret unchanged.
     */
    override fun onMoved(x: Float, y: Float) {
        clearSelection()
        val absoluteRect: RectF = bounds.toAbsoluteRect()
        val relativeX = (x - absoluteRect.left) / absoluteRect.width()
        val index = (textBuffer.length * relativeX).toInt()
        if (index >= -1 && index < textBuffer.length) {
            cursorIndex = index
        }
    }

    override fun onScaleChanged(factor: Float) {
        // For example, factor 0.5 with a base of 24sp gives 12sp.
        setTextSize(baseTextSize * factor)
    }

    fun moveCursorToStart() {
        clearSelection()
        cursorIndex = -1
    }

    fun moveCursorToEnd() {
        clearSelection()
        cursorIndex = textBuffer.length - 1
    }

    /**
     * True only when the caret sits after the last character; an empty buffer counts, since both
     * sides are -1.
     */
    override val isClickable: Boolean get() {
        val atEnd = cursorIndex == textBuffer.length - 1
        if (atEnd) {
            return true
        }
        return false
    }

    /**
     * True only when the caret sits before the first character.
     */
    override val isHighlighted: Boolean get() {
        val atStart = cursorIndex == -1
        if (atStart) {
            return true
        }
        return false
    }

    /**
     * Acts as a delete step. An empty, attached instance fires onShow and reports true, while an
     * empty, detached one reports false. Otherwise it removes the character left of the caret and
     * remeasures.
     */
    override fun isEditable(): Boolean {
        if (textBuffer.length == 0) {
            if (isDetached) {
                return false
            }
            onShow?.invoke(this)
            return true
        }
        if (isSelecting) {
            if (selection.isEmpty()) {
                isSelecting = false
                return true
            }
            textBuffer.delete(selection.first, selection.last)
            isSelecting = false
            cursorIndex = -1
            measure()
            return true
        } else {
            // Nothing lies left of the caret, so nothing is removed.
            if (cursorIndex == -1) return false
            if (cursorIndex == textBuffer.length - 1) {
                textBuffer.deleteCharAt(textBuffer.length - 1)
                cursorIndex = textBuffer.length - 1
            } else {
                if (cursorIndex > -1 && cursorIndex < textBuffer.length) {
                    textBuffer.deleteCharAt(cursorIndex)
                }
                cursorIndex--
                if (cursorIndex < -1) {
                    cursorIndex = -1
                }
            }
            measure()
            return true
        }
    }

    /**
     * Moves the caret one step left; false means it was already at the start and stays at -1.
     */
    override fun isLocked(): Boolean {
        clearSelection()
        cursorIndex--
        if (cursorIndex < -1) {
            cursorIndex = -1
            return false
        } else {
            return true
        }
    }

    /**
     * Moves the caret one step right; false means it was already at the end and stays at length -
     * 1.
     */
    override fun isCollapsed(): Boolean {
        clearSelection()
        cursorIndex++
        if (cursorIndex >= textBuffer.length) {
            cursorIndex = textBuffer.length - 1
            return false
        } else {
            return true
        }
    }

    override val isSpacer: Boolean
        get() = textBuffer.length == 0

    override val isDrawable: Boolean
        get() = isDetached || !isSpacer

    override fun onAttached() {
        moveCursorToStart()
    }

    override fun onDetached() {
        moveCursorToEnd()
    }

    /**
     * Cuts the text after the caret into a new detached TextCommand with the same size and scale,
     * and returns null when the caret is at the end. For example, "abcd" with the caret at 1 keeps
     * "ab" and returns "cd". The new piece starts empty with its caret at -1, so insertText
     * appends and leaves its caret at the end.
     */
    fun splitAtCursor(): TextCommand? {
        clearSelection()
        val splitPos = cursorIndex + 1
        if (splitPos > textBuffer.length - 1) return null
        val remain = textBuffer.substring(splitPos)
        textBuffer.delete(splitPos, textBuffer.length)
        measure()
        return TextCommand(
            answerView, parentContainer
        ).apply {
            setDetached(true)
            setTextSize(currentTextSize)
            setScale(this@TextCommand.getScale())
            insertText(remain)
        }
    }

    fun appendText(text: String) {
        clearSelection()
        textBuffer.append(text)
        measure()
    }

    /**
     * Inserts at the caret unless the caret is at the end, then advances the caret past the new
     * text. For example, "ab" with the caret at -1 and "x" gives "xab" with the caret at 0.
     */
    fun insertText(text: String) {
        clearSelection()
        if (cursorIndex <= textBuffer.length - 2) {
            textBuffer.insert(cursorIndex + 1, text)
            cursorIndex += text.length
        } else {
            textBuffer.append(text)
            cursorIndex = textBuffer.length - 1
        }
        measure()
    }

    /**
     * The caret rectangle is positioned relative to this item's own absolute origin, so
     * updateCursorLayout must run after the origin is known.
     */
    override fun place(x: Float, y: Float) {
        super.place(x, y)
        val px = x + bounds.x
        val py = y + bounds.y
        val bounds = innerBounds
        bounds.absoluteX = px
        bounds.absoluteY = py
        updateCursorLayout()
    }

    /**
     * Width adds cursorWidth so a caret after the last character still fits. Height is descent
     * minus ascent, because ascent is negative.
     */
    public override fun measure() {
        measureText(textBuffer.toString(), textPaint, textBounds)
        val bounds = bounds
        bounds.width = textBounds.width() + cursorWidth
        bounds.height = textBounds.height()
    }

    private fun measureText(text: String, paint: Paint, bounds: RectF) {
        bounds.left = 0f
        bounds.right = paint.measureText(text)
        bounds.top = paint.fontMetrics.ascent
        bounds.bottom = paint.fontMetrics.descent
    }

    private fun measureSubstring(
        text: String, start: Int, end: Int, paint: Paint, bounds: RectF
    ) {
        if (start == 0 && end == text.length) {
            measureText(text, paint, bounds)
        } else {
            measureText(text.substring(start, end), paint, bounds)
        }
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val bx = bounds.absoluteX + bounds.x
        val by = bounds.absoluteY + bounds.y
        textPaint.color = answerView.textColor
        // Centres the text box vertically in bounds, then places the baseline one descent above
        // the text box bottom.
        val baseline =
            by + (bounds.height - textBounds.height()) / 2 + textBounds.height() - textPaint.fontMetrics.descent
        if (textBuffer.isNotEmpty()) {
            canvas.drawText(textBuffer.toString(), bx, baseline, textPaint)
        }
        if (isSelecting) {
            canvas.drawRect(
                bx, by, bx + cursorBounds.width(), by + bounds.height, CommandFactory.selectionPaint()
            )
        }
    }

    /**
     * Builds the caret rectangle in local coordinates. When empty, the caret is inset by 1px.
     * Otherwise its x is 0 at the start, the full text advance at the end, and in between the
     * advance of the prefix up to and including cursorIndex.
     */
    private fun updateCursorLayout() {
        val bounds = innerBounds
        if (textBuffer.length == 0) {
            bounds.x = 1f
            bounds.height = this.bounds.height - 1f
        } else {
            val left: Float = if (cursorIndex == -1) {
                0f
            } else if (cursorIndex == textBuffer.length - 1) {
                this.bounds.width - cursorWidth
            } else {
                if (cursorIndex + 1 < textBuffer.length) {
                    measureSubstring(textBuffer.toString(), 0, cursorIndex + 1, textPaint, partialBounds)
                    partialBounds.width()
                } else {
                    this.bounds.width - cursorWidth
                }
            }
            bounds.x = left
            bounds.height = this.bounds.height
        }
        bounds.y = 0f
        bounds.width = cursorWidth
    }

    override fun createBounds(): ViewBounds {
        val bounds = innerBounds
        updateCursorLayout()
        return bounds
    }

    /**
     * Spaces become the LaTeX control space first. Each character of the result is then looked up
     * in symbolToLatex.
     */
    public override fun getText(): String {
        if (getPlainText().isEmpty()) {
            return ""
        }
        val text2 = getPlainText().replace(" ", "\\ ")
        val textCharStringBuffer = StringBuilder()
        for (singleChar in text2.toCharArray()) {
            textCharStringBuffer.append(escapeChar(singleChar))
        }
        return textCharStringBuffer.toString()
    }

    private fun escapeChar(c: Char): String {
        val escapedChar = LatexParser.symbolToLatex[c.toString()]
        // Mapped symbols get a trailing space so that a following letter does not run into the
        // command name.
        return if (escapedChar == null || escapedChar.isEmpty()) c.toString() else "$escapedChar "
    }

    private fun clearSelection() {
        if (isSelecting) {
            isSelecting = false
        }
    }
}
