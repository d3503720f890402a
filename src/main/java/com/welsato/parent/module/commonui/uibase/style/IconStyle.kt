/*
 * Adds an optional scale type to the base view style for ImageView targets. apply runs the base
 * styling first. It sets scaleType only when that call returned true, the value is non-null and
 * the view is an ImageView, so a null scaleType keeps the view's own setting.
 */
package com.welsato.parent.module.commonui.uibase.style

import android.view.View
import android.widget.ImageView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class IconStyle : ViewStyle() {

    var scaleType: ImageView.ScaleType? = null

    override fun apply(view: View, ignoreVisible: Boolean): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, (if (ignoreVisible) 1 else 0).toByte()), this, changeQuickRedirect, false, 15010)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return super.apply(view, ignoreVisible).apply {
            if (this && scaleType != null && view is ImageView) {
                view.scaleType = scaleType
            }
        }
    }

    /**
     * Narrows the inherited clone result to IconStyle, so a preset can be copied and changed
     * without a cast.
     */
    public override fun clone(): IconStyle {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15009)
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
