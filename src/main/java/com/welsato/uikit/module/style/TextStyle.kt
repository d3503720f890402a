/*
 * Adds TextView text settings on top of ViewStyle, where a zero or null field means the view's
 * value is left alone. apply writes them only when ViewStyle.apply returns true and the view is a
 * TextView, and ButtonStyle builds on this through super.apply.
 */
package com.welsato.uikit.module.style

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class TextStyle : ViewStyle() {
    /**
     * When non-zero, this takes precedence over textColor and is loaded as a ColorStateList.
     */
    @ColorRes
    var textColorId = 0

    /**
     * A value of 0 means unset, so fully transparent black cannot be applied through this field.
     */
    var textColor = 0

    /**
     * Passed to TextView.textSize, which takes scaled pixels; values of 0 or less are skipped.
     */
    var textSize = 0

    var gravity = 0

    var maxLine = 0

    var ellipsize: TextUtils.TruncateAt? = null

    var lineSpacingMultiplier = 1f

    var lineSpacingExtra = 0f

    var textBold = false

    override fun apply(view: View, ignoreVisible: Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(view, (if (ignoreVisible) 1 else 0).toByte()), this, changeQuickRedirect, false, 26461)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (super.apply(view, ignoreVisible) && view is TextView) {
            if (textSize > 0) {
                view.textSize = textSize.toFloat()
            }
            if (gravity != 0) {
                view.gravity = gravity
            }
            if (textColorId != 0) {
                view.setTextColor(view.resources.getColorStateList(textColorId))
            } else if (textColor != 0) {
                view.setTextColor(textColor)
            }
            if (maxLine > 0) {
                view.maxLines = maxLine
            }
            if (ellipsize != null) {
                view.ellipsize = ellipsize
            }
            // Line spacing is always written; the defaults 1f and 0f give normal spacing, so a
            // style that never sets them resets any spacing the view had.
            view.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            val paint = view.paint
            // Sets both fake bold on the paint and a BOLD or NORMAL typeface with a null family,
            // so textBold false also clears boldness and falls back to the default family.
            paint.isFakeBoldText = textBold
            view.setTypeface(null, if (textBold) Typeface.BOLD else Typeface.NORMAL)
        }
        // The returned value comes from a second ViewStyle.apply call, so the base style runs
        // again whenever this line is reached.
        return super.apply(view, ignoreVisible)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): TextStyle {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 26460)
        if (result.isSupported) {
            return result.result as TextStyle
        }
        return super.clone() as TextStyle
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
