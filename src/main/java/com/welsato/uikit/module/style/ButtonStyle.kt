/*
 * Extends TextStyle with a FlatButton background and stroke. apply first runs TextStyle.apply, and
 * only when that returns true and the view is a FlatButton does it pass the normal, pressed,
 * disabled and stroke colours and the stroke width to setBackground.
 */
package com.welsato.uikit.module.style

import android.view.View

import androidx.annotation.ColorInt

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.uikit.widget.view.FlatButton

class ButtonStyle : TextStyle() {

    /**
     * These fields default to 0 and, unlike TextStyle's fields, are not checked for zero, so an
     * unset colour reaches setBackground as 0.
     */
    @ColorInt var normalColor = 0
    @ColorInt var pressColor = 0
    @ColorInt var disableColor = 0
    @ColorInt var strokeColor = 0
    var strokeWidth = 0

    override fun apply(view: View, ignoreVisible: Boolean): Boolean {
        // The Boolean goes to PatchProxy as a byte, 1 for true and 0 for false.
        val result = PatchProxy.proxy(arrayOf<Any>(view, (if (ignoreVisible) 1 else 0).toByte()), this, changeQuickRedirect, false, 26457)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val applied = super.apply(view, ignoreVisible)
        if (applied && view is FlatButton) {
            view.setBackground(
                normalColor, pressColor, disableColor,
                strokeColor = strokeColor, strokeWidth = strokeWidth.toFloat()
            )
        }
        return applied
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): ButtonStyle {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26456)
        if (result.isSupported) {
            return result.result as ButtonStyle
        }
        return super.clone() as ButtonStyle
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
