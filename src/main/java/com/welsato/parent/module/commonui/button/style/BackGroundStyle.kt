/*
 * Holds the start and end colors and the direction of a linear gradient, and turns them into a
 * GradientDrawable on demand. Callers set the colors, either one by one or through setSingleColor,
 * may change the orientation, and then read drawable. Outside the PatchProxy path, each read
 * builds a new drawable from the current values, so later changes do not reach drawables already
 * handed out.
 */
package com.welsato.parent.module.commonui.button.style

import android.graphics.drawable.GradientDrawable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BackGroundStyle {
    /**
     * Both colors start at 0, which as an ARGB int is fully transparent.
     */
    var gradientStartColor = 0
    var gradientEndColor = 0
    //渐变方向，默认从左向右
    var gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
        set(gradientOrientation) {
            // When PatchProxy reports the call as supported, the setter returns without storing
            // the new orientation.
            if (PatchProxy.proxy(
                    arrayOf(gradientOrientation),
                    this,
                    changeQuickRedirect,
                    false,
                    13287
                ).isSupported
            ) {
                return
            }
            field = gradientOrientation
        }

    //设置单色，start和end一致
    fun setSingleColor(singleColor: Int) {
        // Equal start and end colors make the linear gradient a flat fill.
        this.gradientStartColor = singleColor
        this.gradientEndColor = singleColor
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Unless PatchProxy supplies a result, every access creates a separate GradientDrawable, so
     * callers can mutate the one they get without touching others.
     */
    val drawable: GradientDrawable
        get() {
            val proxy =
                PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13288)
            if (proxy.isSupported) {
                return proxy.result as GradientDrawable
            }
            val gradientDrawable = GradientDrawable()
            gradientDrawable.orientation = gradientOrientation
            gradientDrawable.colors = intArrayOf(gradientStartColor, gradientEndColor)
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            return gradientDrawable
        }
}
