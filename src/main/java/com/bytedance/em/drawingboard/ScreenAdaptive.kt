/*
 * Pair of horizontal and vertical screen-fit scale factors.
 */
package com.bytedance.em.drawingboard

data class ScreenAdaptive(val scaleX: Float, val scaleY: Float)
