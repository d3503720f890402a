/*
 * Keeps the indicator attached to the parent FrameLayout with layout params that match the
 * orientation. Vertical gives a strip 50 px wide, centred on the right edge. Horizontal gives a
 * strip 50 px tall, centred along the bottom.
 */
package com.bytedance.bdp.comp.lynx.swiper.common

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zenlafen.tasm.utils.f

class IndicatorLayoutController(
        private val indicator: View,
        private val parent: FrameLayout
) {
    private var vertical = false
    private val indicatorMargin = f.a(10f).toInt()

    fun updateOrientation(vertical: Boolean) {
        // Returns early only when the orientation is unchanged and the indicator is still
        // attached, so a detached indicator is always re-added.
        if (vertical == this.vertical && indicator.parent != null) return
        (indicator.parent as? ViewGroup)?.removeView(indicator)
        val lp = if (vertical) {
            val params = FrameLayout.LayoutParams(50, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            params.rightMargin = indicatorMargin
            params
        } else {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 50)
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            params.bottomMargin = indicatorMargin
            params
        }
        parent.addView(indicator, lp)
        this.vertical = vertical
    }
}
