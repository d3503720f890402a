package com.welsato.parent.module.usercenter.util

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Written from its caller, the about screen's app icon frame: a rounded background of one colour,
 * with a stroke when strokeWidth is above 0.
 */
object ShapeUtils {

    fun setRoundedBackground(view: View, color: Int, radius: Int, strokeWidth: Int, strokeColor: Int) {
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius.toFloat()
            if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
        }
    }
}
