/*
 * Adds an optional ImageView scale type on top of ViewStyle. apply sets it only when
 * ViewStyle.apply returns true, scaleType is non-null and the view is an ImageView, and it returns
 * ViewStyle's result either way.
 */
package com.welsato.uikit.module.style

import android.view.View
import android.widget.ImageView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class IconStyle : ViewStyle() {
    /**
     * null leaves the view's current scale type alone.
     */
    var scaleType: ImageView.ScaleType? = null

    override fun apply(view: View, ignoreVisible: Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(view, (if (ignoreVisible) 1 else 0).toByte()), this, changeQuickRedirect, false, 26459)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val apply = super.apply(view, ignoreVisible)
        if (apply) {
            // Copied to a local because a mutable property cannot be smart-cast to non-null.
            val scaleType = scaleType
            if (scaleType != null && view is ImageView) {
                view.scaleType = scaleType
            }
        }
        return apply
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): IconStyle {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26458)
        if (result.isSupported) {
            return result.result as IconStyle
        }
        return super.clone() as IconStyle
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
