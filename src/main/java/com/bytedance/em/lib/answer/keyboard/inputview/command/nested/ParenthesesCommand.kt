/*
 * Wraps one editable group in round brackets inside the answer input view and turns it into LaTeX.
 * The children are a placeholder at index 0 followed by the body group, which becomes the cursor
 * target. Text size is always set before layout, both at construction and in setScale, because
 * layout reads the body's measured bounds.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.items.BlankItem
import com.bytedance.em.lib.answer.keyboard.inputview.items.TextItem
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem

/**
 * 括号
 */
class ParenthesesCommand(
    private val answerView: AnswerInputView,
    depthLevel: Int,
    private val parentTextSize: Float
) : NestedCommand(answerView, depthLevel) {

    companion object

    private val body: CommandItem

    init {
        isRoot = true

        children.add(BlankItem())

        body = ChildCommandContainer(answerView, this, true)
        setCurrent(body)
        children.add(body)

        // 初始化文本大小
        positionChildren(getScale())

        layoutChildren()
    }

    override fun isSelectable() = false

    override fun setScale(scale: Float) {
        super.setScale(scale)
        positionChildren(scale)
        layoutChildren()
    }

    private fun positionChildren(scale: Float) {
        // takeLast(1) reaches only the body, so the placeholder at index 0 is never sized here.
        children.takeLast(1).forEach {
            if (it is ChildCommandContainer){
                it.setTextSize(parentTextSize.textSizeFor() * scale)
            } else if (it is TextItem) {
                it.setTextSize(parentTextSize.textSizeFor() * scale)
            }
        }
    }

    /**
     * The placeholder being current yields innerBounds; no current child yields an empty
     * ViewBounds.
     */
    override fun createBounds() = current?.let { cur ->
        if(cur == children[0]) innerBounds
        else cur.createBounds()
    }?: ViewBounds()

    override fun layoutChildren() {
        children.takeLast(1).forEach {
            it.layoutChildren()
        }

        // The box adds spacing on each side: a 40x30 body with spacing 4 gives 48x38, with the
        // body placed at (4, 4).
        bounds.height = body.bounds.height + spacing * 2
        padding = body.padding

        bounds.width = body.bounds.width + spacing * 2

        (body as ChildCommandContainer).setPosition(spacing, spacing)
    }

    /**
     * A body of x+1 gives \left.\left(x+1\right)\right.
     */
    override fun toLatex() = "\\left.\\left(${body.toLatex()}\\right)\\right."
}
