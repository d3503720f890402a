/*
 * Draws divider lines for a laid-out area: one per edge through drawDividers, and single inner
 * lines through drawDivider, which picks the vertical or horizontal DividerDrawable. The six
 * dividers and insets are lateinit and must be assigned before any call, or access throws.
 * applyInsets grows an outgoing rect by the stored insets.
 */
package com.bytedance.uikit.widgetlayout.decoration

import android.graphics.Canvas
import android.graphics.Rect
import com.bytedance.uikit.widgetlayout.drawable.DividerDrawable

/**
 * 绘制左，上，右，下的分割线
 *
 *
 * 支持水平分割线，垂直分割线
 */
class Decoration {

    companion object

    private lateinit var insets: Rect
    var dividerWidth = 0
        private set
    var dividerHeight = 0
        private set
    private lateinit var leftDivider: DividerDrawable
    private lateinit var topDivider: DividerDrawable
    private lateinit var rightDivider: DividerDrawable
    private lateinit var bottomDivider: DividerDrawable
    private lateinit var verticalDivider: DividerDrawable
    private lateinit var horizontalDivider: DividerDrawable

    val hasVerticalDivider: Boolean
        get() = verticalDivider.hasDivider

    val hasHorizontalDivider: Boolean
        get() = horizontalDivider.hasDivider

    /**
     * Each edge line moves inward by half its thickness so the whole stroke stays inside the area;
     * thickness 4 at offsetX 10 puts the left line at x 12 and the right one at 10 + width - 2.
     * The last argument is true for horizontal lines.
     */
    fun drawDividers(
        canvas: Canvas,
        width: Int,
        height: Int,
        offsetX: Int,
        offsetY: Int
    ) {
        if (leftDivider.hasDivider) {
            leftDivider.draw(
                canvas,
                offsetY,
                offsetY + height,
                offsetX + leftDivider.thickness / 2f,
                false
            )
        }
        if (rightDivider.hasDivider) {
            rightDivider.draw(
                canvas,
                offsetY,
                offsetY + height,
                offsetX + width - rightDivider.thickness / 2f,
                false
            )
        }
        if (topDivider.hasDivider) {
            topDivider.draw(
                canvas,
                offsetX,
                offsetX + width,
                offsetY + topDivider.thickness / 2f,
                true
            )
        }
        if (bottomDivider.hasDivider) {
            bottomDivider.draw(
                canvas,
                offsetX,
                offsetX + width,
                offsetY + height - bottomDivider.thickness / 2f,
                true
            )
        }
    }

    /**
     * start and end bound the line along its length and offset places it across; a vertical
     * divider passes false, matching the edge lines.
     */
    fun drawDivider(
        canvas: Canvas,
        start: Int,
        end: Int,
        offset: Int,
        vertical: Boolean
    ) {
        val drawable: DividerDrawable =
            if (vertical) verticalDivider else horizontalDivider

        drawable.draw(
            canvas,
            start,
            end,
            offset.toFloat(),
            !vertical
        )
    }

    /**
     * 内容偏移
     */
    fun applyInsets(outRect: Rect) {
        // Adds rather than assigns, so a second call doubles the insets; insets of (8, 4, 8, 4)
        // turn an empty rect into (8, 4, 8, 4).
        outRect.left += insets.left
        outRect.top += insets.top
        outRect.right += insets.right
        outRect.bottom += insets.bottom
    }
}
