/*
 * Adds a border and rounded corners to a GradientDrawable it is given, changing that drawable in
 * place; FlatButtonStyle calls it on every background it builds.
 */
package com.welsato.parent.module.commonui.button.style

import android.graphics.drawable.GradientDrawable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class StrokeStyle {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var strokeWidth = 0f
    var strokeColor = 0
    var cornerRadius = 0f
    fun applyTo(gradientDrawable: GradientDrawable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(gradientDrawable),
                this,
                changeQuickRedirect,
                false,
                13300
            ).isSupported
        ) {
            return
        }
        // The width is truncated to whole pixels, so 1.5f gives a 1 px stroke, and a 0 width draws
        // no stroke.
        gradientDrawable.setStroke(strokeWidth.toInt(), strokeColor)
        // The same radius is applied to all four corners.
        gradientDrawable.cornerRadius = cornerRadius
    }
}
