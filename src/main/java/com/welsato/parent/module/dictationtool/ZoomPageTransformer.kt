/*
 * Scales each ViewPager page by its distance from the centered position, to full size at the
 * center and 0.8 at one page away.
 */
package com.welsato.parent.module.dictationtool

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ZoomPageTransformer: ViewPager.PageTransformer {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val maxScale: Float = 1.0f
    private val minScale: Float = .8f

    override fun transformPage(view: View, position: Float) {
        PatchProxy.proxy(arrayOf<Any?>(view, position), this, changeQuickRedirect, false, 14985).run { if (isSupported) return }
        // Positions beyond ±1 are clamped, so pages further away stay at the minimum scale.
        var willPosition: Float = position
        if (willPosition < -1) {
            willPosition = -1f
        } else if (willPosition > 1) {
            willPosition = 1f
        }
        // The expression is 1 - |position|: 1 at the center and 0 at one page offset.
        val tempScale: Float = if (willPosition < 0)  {
            1 + willPosition
        } else {
            1 - willPosition
        }
        // The scale is linear between minScale and maxScale; for example, position -0.5 gives 0.8
        // + 0.5 × 0.2 = 0.9 on both axes.
        val scaleValue = minScale + tempScale * ((maxScale - minScale) / 1)
        view.scaleX = scaleValue
        view.scaleY = scaleValue
    }
}
