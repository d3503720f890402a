/*
 * Shrinks ViewPager pages as they slide away from the centre: the page in view is drawn at full
 * size, and its neighbours scale linearly down to 0.8.
 */
package com.welsato.parent.module.dictationtool

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ScalePageTransformer : ViewPager.PageTransformer{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    private val maxScale: Float = 1.0f
    private val minScale: Float = 0.8f
    override fun transformPage(view: View, position: Float) {
        val patchRedirect = changeQuickRedirect
        var pos = position
        var proxy = PatchProxy.proxy(arrayOf(view, pos), this, patchRedirect, false, 15758)
        if (proxy.isSupported) {
            return
        }
        // Clamping to [-1, 1] keeps pages further off at minScale instead of giving them a smaller
        // or negative scale.
        if (pos < -1) {
            pos = -1f
        } else if (pos > 1) {
            pos = 1f
        }

        // tempScale is 1 at the centre and 0 at ±1; for example, position -0.5 gives 0.5, so the
        // scale is 0.8 + 0.5 * 0.2 = 0.9.
        val tempScale = if (pos < 0) 1 + pos else 1 - pos
        val slope = (maxScale - minScale) / 1
        val scaleValue = minScale + tempScale * slope
        view.scaleX = scaleValue
        view.scaleY = scaleValue
    }

}
