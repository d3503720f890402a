/*
 * Immutable bundle of guide-line color, width and arrow sizes, as filled in by
 * GuidLineConfigBuilder.build().
 */
package com.bytedance.em.lib.hanzirender.internal

import androidx.annotation.ColorInt

data class GuidLineConfig(
    @ColorInt val color: Int,
    val width: Float,
    val arrowWidth: Float,
    @ColorInt val arrowColor: Int,
    val arrowHeight: Float,
    val arrowBottomWidth: Float,
)
