/*
 * Draws an absolute-value expression: two vertical bars around a nested group that holds the
 * editable content. children[0] is a blank placeholder and children[1] is the NestedCommandGroup
 * that childGroup casts to, so both must be added before applyStrokeScale or measure runs. measure
 * sizes the group, lays out the bars in local coordinates and flags the path. draw then shifts the
 * path once to the absolute position before stroking it. Scale changes resize both the stroke and
 * the group's text, and then remeasure.
 */
package com.bytedance.em.lib.answer.keyboard.inputview.command.nested

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.LineMeasurer
import com.bytedance.em.lib.answer.keyboard.inputview.MeasureItem
import com.bytedance.em.lib.answer.keyboard.inputview.ViewBounds
import com.bytedance.em.lib.answer.keyboard.inputview.items.BlankItem
import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import com.bytedance.em.lib.answer.keyboard.inputview.dpToPx
import com.bytedance.em.lib.answer.keyboard.inputview.spToPx

class AbsoluteValueCommand(
    private val answerView: AnswerInputView, depthLevel: Int, private val parentTextSize: Float
) : NestedCommand(answerView, depthLevel) {
    private var pathNeedsOffset = false
    /**
     * Gap between the bars and the group, both horizontally and beyond its top and bottom.
     */
    private val link: Float = dpToPx(answerView.context, 3)
    private val strokePaint: Paint

    // 两侧竖线路径
    private val path = Path()

    // 内部子容器
    private val childGroup: NestedCommandGroup
        get() = children[1] as NestedCommandGroup

    init {
        // 创建竖线画笔
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(answerView.context, 24)
            isFakeBoldText = false
            color = answerView.textColor
            typeface =
                Typeface.createFromAsset(answerView.context.assets, "fonts/jlm_cmr_all_o.ttf")
            style = Paint.Style.STROKE
            strokeWidth = spToPx(answerView.context, 1.5f)
        }

        setSizeLocked(true)

        // 添加子项
        children.add(
            BlankItem()
        )

        children.add(
            NestedCommandGroup(
                answerView, this
            )
        )

        applyStrokeScale(getScale())

        setCurrent(children[1])
        measure()
    }

    private val highlightPaint = Paint().apply {
        color = Color.parseColor("#7FFFFF0F")
    }

    override fun onScaleChanged(factor: Float) {
        super.onScaleChanged(factor)
        applyStrokeScale(factor)
        measure()
    }

    /**
     * Stroke width follows the glyph width: if "x" measures 20px, the stroke equals 0.75sp in
     * pixels.
     */
    private fun applyStrokeScale(scale: Float) {
        strokePaint.textSize = getScaledTextSize(parentTextSize) * scale
        strokePaint.strokeWidth = strokePaint.measureText("x") / 20 * spToPx(answerView.context, 0.75f)
        childGroup.setTextSize(getScaledTextSize(parentTextSize) * scale)
    }

    /**
     * The path is built in local coordinates, so it is shifted to the absolute position only once
     * after each measure rebuilds it.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val absoluteRect: RectF = bounds.toAbsoluteRect()
        if (pathNeedsOffset) {
            path.offset(absoluteRect.left, absoluteRect.top)
            pathNeedsOffset = false
        }
        canvas.drawPath(path, strokePaint)
    }

    /**
     * Returns the caret bounds of whichever child is current; the placeholder uses this item's own
     * innerBounds.
     */
    override fun createBounds(): ViewBounds {
        val current: CommandItem? = current
        return if (current != null) {
            if (current == children[0]) {
                innerBounds
            } else {
                current.createBounds()
            }
        } else {
            ViewBounds()
        }
    }

    override fun getText(): String {
        return "\\left\\vert" + (children[1] as CommandItem).getText() + "\\right\\vert"
    }

    override val isSpacer: Boolean
        get() = false

    /**
     * Only the last child, the group, is measured; the blank placeholder has no size of its own.
     */
    public override fun measure() {
        // 获取内部子容器
        val child: NestedCommandGroup = childGroup

        // 测量子容器尺寸
        for (c in children.takeLast(1)) {
            c.measure()
        }

        val strokeWidth = strokePaint.strokeWidth

        // Each bar extends link beyond the group's top and bottom.
        val absoluteHeight = child.bounds.height + 2 * link
        val absoluteOuterHeight = child.bounds.height
        val absoluteOuterPaddingY = child.outerPaddingY

        // Combines the bar and the group, with its own vertical padding, into one line height and
        // a shared baseline, which becomes padding.
        val measure = LineMeasurer.measure(
            MeasureItem(absoluteHeight, 0f),
            MeasureItem(absoluteOuterHeight, absoluteOuterPaddingY)
        )

        val totalHeight = measure.totalHeight
        val fractionLineY = measure.baselineOffset

        // 计算总高度
        bounds.height = totalHeight + 2 * outerPaddingX()
        // 设置基线
        padding = fractionLineY
        bounds.width =
            outerPaddingX() + strokeWidth * 2 + child.bounds.width + link * 2 + outerPaddingX()

        // 设置子容器位置
        val offsetX = outerPaddingX() + strokeWidth + link
        child.setPosition(
            offsetX, outerPaddingY() + (bounds.height - child.bounds.height) / 2 - absoluteOuterPaddingY
        )

        // 设置线条路径
        val lineX1 = outerPaddingX() + strokeWidth / 2
        val lineY1 = child.bounds.y - link
        val lineX3 = (bounds.width - outerPaddingX()) - strokeWidth / 2
        val lineY3: Float = lineY1 + absoluteHeight

        // 绘制竖线
        path.reset()
        path.moveTo(lineX1, lineY1)
        path.lineTo(lineX1, lineY3)

        path.moveTo(lineX3, lineY1)
        path.lineTo(lineX3, lineY3)

        pathNeedsOffset = true
    }
}
