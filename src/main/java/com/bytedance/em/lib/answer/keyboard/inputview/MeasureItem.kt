/*
 * Holds an item's height and baseline shift; ascent plus descent equals height.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

data class MeasureItem(
    val height: Float,
    val baselineOffset: Float
) {
    fun getAscent(): Float {
        return height / 2 + baselineOffset
    }
    fun getDescent(): Float {
        return height / 2 - baselineOffset
    }
}
