/*
 * Builds a radical from a root symbol, an optional small index group and the radicand group, and
 * turns it into LaTeX. The keycode decides whether the index group exists and which group gets the
 * cursor first. Layout runs in a fixed order: radicand first, then the symbol is sized from it,
 * then the index, then positions. setScale resizes text before it lays out again.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import android.graphics.Color
import android.graphics.Paint
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.items.CheckItem
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx
import kotlin.math.max

/**
 * 根号管理
 */
class RadicalCommand(
    viewAnswer: AnswerInputView,
    depthLevel: Int,
    private val keycode: Int,
    private val parentTextSize: Float,
) : NestedCommand(viewAnswer, depthLevel) {

    /** 间隔长度 */
    private val indentSize = dpToPx(viewAnswer.context, 16)

    /** 根号符号 */
    private val sqrtSymbol: CheckItem

    /** 可选的阶数输入区**/
    private var optionalIndex: ChildCommandContainer? = null

    /** 内容输入区* */
    private val radicand: ChildCommandContainer

    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#7F00FF00")
    }

    init {
        isRoot = true

        sqrtSymbol = CheckItem(viewAnswer, depthLevel).also {
            children.add(it)
        }

        // Keycode 1005 skips the index group, so the children are either [symbol, radicand] or
        // [symbol, index, radicand].
        if(!isSimpleRoot()){
            optionalIndex = ChildCommandContainer(
                viewAnswer,
                this,
                size = CommandContainerSize.MINI
            ).also {
                children.add(it)
            }
        }

        radicand = ChildCommandContainer(viewAnswer, this).also {
            children.add(it)
        }

        // 初始化文本大小
        positionChildren(getScale())

        // 带阶数的根号先定位到阶数输入区
        setCurrent(
            if(keycode == 1011)
                optionalIndex
            else radicand
        )
        // Keycode 1011 puts the cursor in the index group; every other keycode starts in the
        // radicand.
        layoutChildren()
    }

    override fun isSelectable() = false

    /**
     * Returns this so calls can chain; when there is no index group, it does nothing.
     */
    fun setOrderAffix(orderAffix: String) = apply {
        optionalIndex?.inputText(orderAffix)
    }

    private fun isSimpleRoot() =
        keycode == 1005

    override fun setScale(scale: Float) {
        super.setScale(scale)
        positionChildren(scale)
        layoutChildren()
    }

    private fun positionChildren(scale: Float) {
        sqrtSymbol.setTextSize((parentTextSize * scale).textSizeFor())
        optionalIndex?.setTextSize(parentTextSize.scriptSizeFor())
        radicand.setTextSize(parentTextSize.textSizeFor())
    }

    override fun createBounds() = current?.let { cur ->
        if(cur == children[0]) innerBounds
        else cur.createBounds()
    }?: ViewBounds()

    override fun layoutChildren() {
        // The radicand must be laid out first, because its bounds give the symbol its height.
        radicand.layoutChildren()
        sqrtSymbol.setTextBounds(radicand.bounds) // 内容高度决定根号符号的高度
        sqrtSymbol.layoutChildren()

        val indexHeight: Float
        val indexWidth: Float
        val index = optionalIndex
        if (index != null) {
            index.layoutChildren()
            // Both values subtract overlap: indentSize off the height, and the symbol's offset at
            // its reduced height off the width. With no index, both are zero.
            indexHeight = index.bounds.height - indentSize
            indexWidth = index.bounds.width - sqrtSymbol.computeOffset(sqrtSymbol.bounds.height - indentSize)
        } else {
            indexHeight = 0f
            indexWidth = 0f
        }

        // 根据阶数高度调整基线
        padding = radicand.padding + indexHeight / 2

        // Moving the symbol right by the index width and down by the index height frees room for
        // the index. The second symbol layout then uses that position.
        sqrtSymbol.bounds.x = indexWidth
        sqrtSymbol.bounds.y = spacing + indexHeight
        sqrtSymbol.layoutChildren()

        // The radicand is placed at the symbol's anchor, shifted by the symbol's own position.
        val anchor = sqrtSymbol.anchor
        radicand.setPosition(
            anchor.x + sqrtSymbol.bounds.x,
            anchor.y + sqrtSymbol.bounds.y
        )

        // Height takes the taller of the symbol and the radicand, plus the index height and
        // spacing above and below.
        bounds.width = indexWidth + sqrtSymbol.bounds.width + spacing * 2
        bounds.height = indexHeight + spacing * 2 + max(sqrtSymbol.bounds.height, radicand.bounds.height)
    }

    /**
     * A simple root omits the bracketed index. Otherwise the index's LaTeX goes inside [].
     */
    override fun toLatex(): String = if(isSimpleRoot()) {
        "\\sqrt${radicand.toLatex()}"
    } else {
        "\\sqrt[${optionalIndex?.toLatex()}]${radicand.toLatex()}"
    }
}
