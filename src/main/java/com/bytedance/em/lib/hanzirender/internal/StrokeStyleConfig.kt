/*
 * Immutable set of stroke colors and handwriting width, as filled in by
 * StrokeStyleConfigBuilder.build().
 */
package com.bytedance.em.lib.hanzirender.internal

import androidx.annotation.ColorInt

data class StrokeStyleConfig(
    @ColorInt val completeColor: Int,
    @ColorInt val unCompleteColor: Int,
    @ColorInt val handWritingColor: Int,
    @ColorInt val errorHighLightColor: Int,
    val handWritingWidth: Float,
)
