/*
 * Holds mutable paint settings and turns them into an anti-aliased, dithered Paint each time
 * createPaint is called.
 */
package com.welsato.parent.module.homeworkdetail.watch.drawing

import android.graphics.Color
import android.graphics.Paint

import com.welsato.common.utils.ResUtils

/**
 * 画笔样式
 */
data class PaintStyle(
    var style: Paint.Style = Paint.Style.FILL,
    var strokeWidth: Float = 1f,
    var alpha: Int = 0xff,
    var radius: Int = 20,
    var color: Int = Color.BLACK,
    var colorRes: Int = 0
) {
    internal fun createPaint(): Paint {
        return Paint().also {
            it.strokeWidth = strokeWidth
            it.style = style
            it.isAntiAlias = true
            it.isDither = true
            // A nonzero colour resource wins over the plain colour value.
            if (colorRes != 0)
                it.color = ResUtils.color(colorRes)
            else
                it.color = color
            // Set after the colour, so this alpha replaces whatever alpha the colour carried.
            it.alpha = alpha
        }
    }
}
