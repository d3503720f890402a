/*
 * Carries a measured total height together with its baseline offset.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

data class MeasureResult(
    val totalHeight: Float,
    val baselineOffset: Float
)
