package com.bytedance.em.lib.answer.keyboard.inputview

import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import com.bytedance.em.lib.answer.keyboard.inputview.command.TextCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.AbsoluteValueCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.FractionCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.FunctionCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.NestedCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.ParenthesesCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.RadicalCommand
import com.bytedance.em.lib.answer.keyboard.inputview.command.nested.SuperscriptCommand

/** Makes the input's text runs and formulas, and the paints their slots share. */
object CommandFactory {

    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1F000000")
    }

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3F2F80ED")
    }

    private val selectionPaint = Paint().apply {
        color = Color.parseColor("#7FFFFF00")
    }

    /** The background of an empty or unfocused slot. */
    fun normalPaint(): Paint = normalPaint

    /** The background of the slot holding the cursor. */
    fun selectedPaint(): Paint = selectedPaint

    /** The highlight of selected text. */
    fun selectionPaint(): Paint = selectionPaint

    /**
     * A text run holding [text] (cursor at its end), added to [children] at [index] (at the end
     * for -1).
     */
    fun createText(
        text: String,
        children: MutableList<CommandItem>,
        viewAnswer: AnswerInputView,
        parent: NestedCommand?,
        index: Int = -1
    ): TextCommand {
        val command = TextCommand(viewAnswer, parent)
        if (text.isNotEmpty()) {
            command.insertText(text)
        }
        if (index < 0 || index > children.size) {
            children.add(command)
        } else {
            children.add(index, command)
        }
        return command
    }

    /** The formula that a formula key adds, at nesting [depth], sized for [textSize]. */
    fun createFormula(
        formulaType: FormulaType,
        viewAnswer: AnswerInputView,
        depth: Int,
        textSize: Float
    ): NestedCommand {
        val keyCode = formulaType.getKeyCode()
        return when (formulaType) {
            FormulaType.FRAC -> FractionCommand(viewAnswer, depth, textSize)
            FormulaType.MIXED_FRAC -> FractionCommand(viewAnswer, depth, textSize, mixed = true)
            FormulaType.PI_HALF -> FractionCommand(viewAnswer, depth, textSize, numerator = "π", denominator = "2")
            FormulaType.PI_ONE_THIRD -> FractionCommand(viewAnswer, depth, textSize, numerator = "π", denominator = "3")
            FormulaType.R_SUPERSCRIPT, FormulaType.R_SUPERSCRIPT_2, FormulaType.R_SUPERSCRIPT_3 ->
                SuperscriptCommand(viewAnswer, keyCode, depth, textSize)
            FormulaType.SQRT, FormulaType.SQRT_N -> RadicalCommand(viewAnswer, depth, keyCode, textSize)
            FormulaType.SQRT_3 -> RadicalCommand(viewAnswer, depth, keyCode, textSize).setOrderAffix("3")
            FormulaType.ABSOLUTE -> AbsoluteValueCommand(viewAnswer, depth, textSize)
            FormulaType.SINGLE -> ParenthesesCommand(viewAnswer, depth, textSize)
            else -> FunctionCommand(viewAnswer, depth, textSize, formulaType)
        }
    }

    /** The text's width and its font's ascent and descent around the baseline. */
    fun measureText(text: String, paint: Paint, bounds: RectF) {
        bounds.left = 0f
        bounds.right = paint.measureText(text)
        bounds.top = paint.fontMetrics.ascent
        bounds.bottom = paint.fontMetrics.descent
    }
}
