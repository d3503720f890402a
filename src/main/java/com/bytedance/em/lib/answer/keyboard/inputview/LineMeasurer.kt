package com.bytedance.em.lib.answer.keyboard.inputview

import com.bytedance.em.lib.answer.keyboard.inputview.command.CommandItem
import kotlin.math.max

/**
 * Lines items up on one baseline: the height is the tallest part above it plus the deepest part
 * below it, and the offset is how far the baseline sits above the middle of that height (the
 * rule NestedCommandGroup.maxChildHeight uses).
 */
object LineMeasurer {
    /** An item's anchors are its height split around its padding, as a MeasureItem's are. */
    fun measure(items: List<CommandItem>): MeasureResult =
        measure(*items.map { MeasureItem(it.bounds.height, it.padding) }.toTypedArray())

    fun measure(vararg items: MeasureItem): MeasureResult {
        var top = 0f
        var bottom = 0f
        for (item in items) {
            top = max(item.getAscent(), top)
            bottom = max(item.getDescent(), bottom)
        }
        val height = top + bottom
        return MeasureResult(height, top - height / 2)
    }
}
