package com.welsato.parent.module.basebiz.components.color

import android.view.View
import androidx.core.content.ContextCompat

object ColorUtils {
    /** The colour resource in the view's theme. */
    @JvmStatic
    fun getColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** The colour with its alpha set to the fraction given (0 to 1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int =
        (color and 0x00FFFFFF) or ((alpha.coerceIn(0f, 1f) * 255).toInt() shl 24)
}
