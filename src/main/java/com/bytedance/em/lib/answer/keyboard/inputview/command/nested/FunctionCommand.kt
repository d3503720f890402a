/*
 * Builds a named formula as one row of children, with labels as TextItems and slots as
 * NestedCommandGroups, added in the order they are shown. That order also drives the cursor and
 * toLatex, which picks slots by position, so each branch in init must match toLatex's indexes.
 * layoutChildren sets every child on one shared baseline, with the script pieces below it.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.FormulaType
import com.bytedance.em.lib.answer.keyboard.inputview.LineMeasurer
import com.bytedance.em.lib.answer.keyboard.inputview.MeasureItem
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import com.bytedance.em.lib.answer.keyboard.inputview.items.TextItem

/**
 * The keyboard's named formulas, written as a name and slots in a row: the functions (sin ... csc,
 * log with its base, lim with its limit, f(x), g(x) and a named function), the subscript, and the
 * degree signs (a name with no slot). Script slots (bases, limits, subscripts) sit lower and
 * smaller.
 */
class FunctionCommand(
    answerView: AnswerInputView,
    depthLevel: Int,
    private val parentTextSize: Float,
    private val type: FormulaType
) : NestedCommand(answerView, depthLevel) {

    private val scripts = mutableListOf<NestedCommandGroup>()

    init {
        isRoot = true
        // Each branch adds its children left to right. DEGREE and any type not listed fall to the
        // else branch and get only the degree label.
        when (type) {
            FormulaType.SIN, FormulaType.COS, FormulaType.TAN,
            FormulaType.COT, FormulaType.SEC, FormulaType.CSC -> {
                label(type.name.lowercase())
                slot(brackets = true)
            }
            FormulaType.LOG, FormulaType.LOG_2, FormulaType.LOG_10 -> {
                label("log")
                val base = slot(script = true)
                slot(brackets = true)
                when (type) {
                    FormulaType.LOG_2 -> base.inputText("2")
                    FormulaType.LOG_10 -> base.inputText("10")
                    else -> {}
                }
            }
            FormulaType.LIM -> {
                label("lim")
                slot(script = true)
                // The arrow is a script-sized label. layoutChildren treats it as a script because
                // it comes right after the first limit slot.
                label("→", script = true)
                slot(script = true)
            }
            FormulaType.FX -> {
                label("f")
                slot(brackets = true)
            }
            FormulaType.GX -> {
                label("g")
                slot(brackets = true)
            }
            FormulaType.FUN -> {
                slot()
                slot(brackets = true)
            }
            FormulaType.R_SUBSCRIPT -> {
                slot()
                slot(script = true)
            }
            FormulaType.CELSIUS_DEGREE -> label("℃")
            else -> label("°")
        }
        // The prefilled log bases leave the cursor in the argument.
        setCurrent(if (type == FormulaType.LOG_2 || type == FormulaType.LOG_10) slots()[1] else slots().firstOrNull())
        // For the degree signs slots() is empty, so the current item is null. The formula still
        // gets its size here.
        layoutChildren()
    }

    private fun label(text: String, script: Boolean = false) {
        val size = if (script) parentTextSize.scriptSizeFor() else parentTextSize.textSizeFor()
        children.add(TextItem(text, viewAnswer).also {
            it.visible = true
            it.setTextSize(size)
        })
    }

    /**
     * Script slots get the MINI container and the scaled text size (20 becomes 14), and they are
     * recorded in scripts for layout.
     */
    private fun slot(brackets: Boolean = false, script: Boolean = false): NestedCommandGroup {
        val group = NestedCommandGroup(
            viewAnswer, this, brackets,
            if (script) CommandContainerSize.MINI else CommandContainerSize.NORMAL
        )
        group.setTextSize(if (script) parentTextSize.scriptSizeFor() else parentTextSize.textSizeFor())
        if (script) {
            scripts.add(group)
        }
        children.add(group)
        return group
    }

    override fun isSelectable() = false

    /** The degree signs have no slot: they are one piece, deleted whole. */
    override val isSpacer: Boolean
        get() = slots().isNotEmpty() && super.isSpacer

    /**
     * With no slots, the base would find no current slot, see isSpacer false, find no earlier slot
     * and return false. Here the sign goes to onShow instead, and the key counts as handled.
     */
    override fun isEditable(): Boolean {
        if (slots().isEmpty()) {
            onShow?.invoke(this)
            return true
        }
        return super.isEditable()
    }

    override fun layoutChildren() {
        for (child in children) {
            child.layoutChildren()
        }
        // Scripts hang below the line: their whole height lies under it.
        val items = children.map {
            // A script is either a script slot or a label right after one, like the lim arrow. A
            // label at index 0 has no previous child, so it is never a script.
            val script = it in scripts || (it is TextItem && children.getOrNull(children.indexOf(it) - 1) in scripts)
            if (script) MeasureItem(it.bounds.height, -it.bounds.height / 2) else MeasureItem(it.bounds.height, it.padding)
        }
        val result = LineMeasurer.measure(*items.toTypedArray())
        // LineMeasurer's offset is the top extent minus half the height, so this is the tallest
        // part above the baseline. For example, top 20 and bottom 6 give height 26, offset 7 and
        // ascent 20.
        val ascent = result.totalHeight / 2 + result.baselineOffset
        var x = spacing
        children.forEachIndexed { index, child ->
            val top = ascent - items[index].getAscent()
            // Each child's top is the shared ascent minus its own ascent, so all the children meet
            // on one baseline. They sit edge to edge after one leading spacing.
            setPosition(child, x, top)
            x += child.bounds.width
        }
        bounds.width = x + spacing
        bounds.height = result.totalHeight
        padding = result.baselineOffset
    }

    private fun setPosition(child: CommandItem, x: Float, y: Float) {
        if (child is NestedCommandGroup) {
            child.setPosition(x, y)
        } else {
            child.bounds.x = x
            child.bounds.y = y
        }
    }

    override fun toLatex(): String {
        val slots = slots()
        return when (type) {
            FormulaType.SIN, FormulaType.COS, FormulaType.TAN,
            FormulaType.COT, FormulaType.SEC, FormulaType.CSC -> "\\${type.name.lowercase()}${slots[0].getText()}"
            FormulaType.LOG, FormulaType.LOG_2, FormulaType.LOG_10 -> "\\log_${slots[0].getText()}${slots[1].getText()}"
            // The limit slots are written as plain content text inside one subscript group. The
            // degree signs have no slot and write fixed strings.
            FormulaType.LIM -> "\\lim_{${slots[0].contentText}\\to ${slots[1].contentText}}"
            FormulaType.FX -> "f\\left(${slots[0].contentText}\\right)"
            FormulaType.GX -> "g\\left(${slots[0].contentText}\\right)"
            FormulaType.FUN -> "${slots[0].contentText}\\left(${slots[1].contentText}\\right)"
            FormulaType.R_SUBSCRIPT -> "${slots[0].getText()}_${slots[1].getText()}"
            FormulaType.CELSIUS_DEGREE -> "{}^{\\circ}C"
            else -> "{}^{\\circ}"
        }
    }
}
