/*
 * Builds a base with a smaller exponent group and turns it into "base^exponent" LaTeX. Children
 * are a placeholder, the base group and the exponent group, always at indexes 0, 1 and 2, and the
 * code casts them by index. Construction sizes both groups, makes the base current, lays out, and
 * then pre-fills the exponent for two keycodes. setScale sets size and scale again and then relays
 * out.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import android.graphics.Color
import android.graphics.Paint
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.LineMeasurer
import com.bytedance.em.lib.answer.keyboard.inputview.MeasureItem
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.items.BlankItem
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx

/**
 * 上标管理
 */
class SuperscriptCommand(
    answerView: AnswerInputView,
    private val keycode: Int,
    depthLevel: Int,
    private val parentTextSize: Float,
) : NestedCommand(answerView, depthLevel) {

    /** 间距 */
    private val indentSize = dpToPx(answerView.context, 9)

    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#7FFF00FF")
    }

    init {
        isRoot = true

        // Index 0 is a placeholder. When it is current, createBounds returns innerBounds.
        children.add(BlankItem())

        val baseGroup = ChildCommandContainer(answerView, this, true)
        children.add(baseGroup)

        val exponentGroup = ChildCommandContainer(
            answerView,
            this,
            size = CommandContainerSize.MINI
        )
        children.add(exponentGroup)

        // 初始化文本大小和缩放
        positionChildren(getScale())

        setCurrent(baseGroup)

        layoutChildren()

        // 平方、立方键预填指数
        when(keycode) {
            // Keycode 1002 pre-fills "2" and keycode 1008 pre-fills "3"; any other keycode leaves
            // the exponent empty.
            1002 -> {
                exponentGroup.inputText("2")
            }
            1008 -> {
                exponentGroup.inputText("3")
            }
        }
    }

    override fun isSelectable() = false

    override fun setScale(scale: Float) {
        super.setScale(scale)
        positionChildren(scale)
        layoutChildren()
    }

    private fun positionChildren(scale: Float) {
        val baseGroup = (children[1] as ChildCommandContainer)
        baseGroup.setTextSize(parentTextSize.textSizeFor())
        baseGroup.setScale(scale)

        val exponentGroup = (children[2] as ChildCommandContainer)
        exponentGroup.setTextSize(parentTextSize.scriptSizeFor())
        exponentGroup.setScale(scale)
    }

    override fun createBounds() = current?.let { cur ->
        if(cur == children[0]) innerBounds
        else cur.createBounds()
    }?: ViewBounds()

    override fun layoutChildren() {
        // takeLast(2) lays out the base and exponent groups; the placeholder is skipped.
        children.takeLast(2).forEach {
            it.layoutChildren()
        }

        val baseGroup = children[1] as ChildCommandContainer
        val baseBounds = baseGroup.bounds
        val exponentBounds = (children[2] as ChildCommandContainer).bounds
        // The base is measured with its own baseline offset and the exponent with half its height.
        // The combined height and baseline become this box's height and padding.
        val result = LineMeasurer.measure(
            MeasureItem(baseBounds.height, baseGroup.padding),
            MeasureItem(
                exponentBounds.height,
                exponentBounds.height / 2
            )
        )

        bounds.height = result.totalHeight
        padding = result.baselineOffset

        // With total height 60, padding 40, base height 40 and base padding 30, the base y is 40 +
        // 10 - 30 = 20.
        baseGroup.setPosition(
            spacing,
            padding + (bounds.height - baseBounds.height) / 2 - baseGroup.padding
        )

        (children[2] as ChildCommandContainer).setPosition(
            baseBounds.x + baseBounds.width + spacing,
            padding + (bounds.height - exponentBounds.height) / 2 - exponentBounds.height / 2
        )

        // Three spacings cover the left edge, the gap between base and exponent, and the right
        // edge.
        bounds.width = baseBounds.width + exponentBounds.width + spacing * 3
    }

    override fun toLatex() = "${children[1].toLatex()}^${children[2].toLatex()}"

    /**
     * This is true only when the exponent is current and reports its own last position. It is
     * false with no current child.
     */
    override fun isLastSelected() = current?.let{
        val index = children.indexOf(it)
        ((index == children.size - 1) && children[index].isLastSelected())
    }?: false

    override fun isFirstSelected() = current?.let {
        val index = children.indexOf(it)
        // An index of 0 or below also covers a current child that is not in the list, where
        // indexOf returns -1. The base counts only when it reports its own first position.
        index <= 0 || (index == 1 && children[index].isFirstSelected())
    }?: false
}
