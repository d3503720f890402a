/*
 * Holds the mutable look and layout settings of an alert: animation styles for centred and bottom
 * placement, size limits, gravity, background, message top inset and dim amount. clone gives a
 * copy that can be changed without touching the original's primitive fields.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import android.graphics.drawable.Drawable
import android.view.Gravity

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class AlertStyle : Cloneable {
    var animateStyleCenter = 0
    var animateStyleBottom = 0
    var width = 0f
    var maxHeight = 0f
    var contentMaxHeight = 0f
    var gravity = Gravity.CENTER
    var background: Drawable? = null
    var messageInsetTop = 0
    // How much the window behind is dimmed, 0 to 1; null leaves the theme's dim.
    var dimAmount: Float? = null
    /**
     * super.clone copies fields shallowly, so the copy shares the same background Drawable object.
     */
    public override fun clone(): AlertStyle {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14044)
        return if (proxy.isSupported) {
            proxy.result as AlertStyle
        } else super.clone() as AlertStyle
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
