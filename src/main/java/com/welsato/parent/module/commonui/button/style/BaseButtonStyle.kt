/*
 * Styles a FlatButton's text by setting its height, text size and a three-state text color list,
 * treating 0 in any field as "not set". Every method first calls PatchProxy with its own id, and
 * when the result reports isSupported, that result replaces the method body.
 */
package com.welsato.parent.module.commonui.button.style

import android.content.res.ColorStateList
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.button.FlatButton

open class BaseButtonStyle : Cloneable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A color of 0 counts as unset: apply replaces it with a fallback instead of using it.
     */
    var normalTextColor = 0
    var pressedTextColor = 0
    var disableTextColor = 0
    /**
     * 0 leaves the view's current text size in place.
     */
    var textSize = 0f
    /**
     * 0 leaves the view's current height in place.
     */
    var height = 0
    var antiShakeEnable = true

    /**
     * Outside the PatchProxy path, this is Object.clone, a shallow field copy.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13291)
        return if (proxy.isSupported) {
            proxy.result as Any
        } else super.clone()
    }

    /**
     * Only FlatButton views are changed; any other View is ignored.
     */
    open fun apply(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 13290).isSupported) {
            return
        }
        if (view is FlatButton) {
            (if (height != 0) height else null)?.let { it.toInt()?.let { view.setHeight(height) } }
            // Fallbacks chain: normal falls back to the view's current color, and pressed and
            // disabled fall back to that resolved normal color. For example, if only
            // normalTextColor is 0, all three states get currentTextColor.
            var normalTextColor = normalTextColor
            if (normalTextColor == 0) {
                normalTextColor = view.currentTextColor
            }
            var pressedTextColor = pressedTextColor
            if (pressedTextColor == 0) {
                pressedTextColor = normalTextColor
            }
            var disableTextColor = disableTextColor
            if (disableTextColor == 0) {
                disableTextColor = normalTextColor
            }
            (if (textSize != 0.0f) textSize else null)?.let { view.setTextSize(it) }
            view.setTextColor(getColorStateList(normalTextColor, pressedTextColor, disableTextColor))
        }
    }

    /**
     * ColorStateList uses the first row whose states all match. A pressed but disabled view fails
     * the first row, which needs state_enabled, and matches the second, so it gets the disabled
     * color. The empty last row catches every other case.
     */
    private fun getColorStateList(
        normal: Int,
        pressed: Int,
        colorDisableColor: Int,
    ): ColorStateList {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(
                Integer.valueOf(normal),
                Integer.valueOf(pressed),
                Integer.valueOf(colorDisableColor)
            ), this, changeQuickRedirect, false, 13289
        )
        return if (proxy.isSupported) {
            proxy.result as ColorStateList
        } else {
            // The order of the colors must match the rows in states: pressed, disabled, default.
            val colors = intArrayOf(pressed, colorDisableColor, normal)
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                IntArray(0)
            )
            ColorStateList(states, colors)
        }
    }
}
