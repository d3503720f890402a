/*
 * A plain view whose only drawing is its background. Each updateShape call builds a new linear
 * GradientDrawable from the given colors and orientation and sets it as the background, unless the
 * PatchProxy check returns first.
 */
package com.welsato.parent.module.basebiz.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ShapeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    fun updateShape(colors: IntArray, orientation: GradientDrawable.Orientation){
        if (PatchProxy.proxy(arrayOf<Any>(colors, orientation), this, changeQuickRedirect, false, 11599).isSupported) {
            return
        }
        val drawable = GradientDrawable(orientation, colors)
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // This replaces the previous background rather than changing it in place.
        background = drawable
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
