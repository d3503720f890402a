package com.bytedance.em.lib.answer.keyboard.inputview.command

import com.bytedance.em.lib.answer.keyboard.inputview.LineMeasurer
import com.bytedance.em.lib.answer.keyboard.inputview.MeasureResult

/**
 * A container that holds multiple [CommandItem]s and measures their layout.
 */
class CommandList {

    /** The command list composed of multiple command items. */
    private val items = mutableListOf<CommandItem>()

    /** The measured result of the list layout. */
    private var size = MeasureResult(0f, 0f)

    /** Extra spacing added to the height. */
    private var extraSpacing: Float = 0f

    /**
     * Adds a command item to the list and returns the list itself for chained calls.
     */
    fun addItem(item: CommandItem): CommandList {
        // The same item is not deduplicated. An item added twice is measured twice and counted
        // twice by LineMeasurer.
        items.add(item)
        return this
    }

    /**
     * Measures each item and performs layout calculation.
     */
    fun layout(): CommandList {
        // Measure the size for all items first.
        items.forEach { it.measure() }
        // Measure the size of the entire list.
        size = LineMeasurer.measure(items)
        return this
    }

    /** The width of the measured list. */
    fun getWidth(): Float = size.totalHeight

    /** The height of the measured list. */
    fun getHeight(): Float = size.totalHeight + extraSpacing
}
