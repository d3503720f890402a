/*
 * Styles the submit-failure message with text size 20, centered gravity, bold text and the color
 * #333333. Color.parseColor turns that six-digit hex into an opaque ARGB int.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import android.graphics.Color
import android.view.Gravity
import com.welsato.uikit.module.style.TextStyle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SubmitFailStyle : (TextStyle) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override operator fun invoke(style: TextStyle) {
        if (PatchProxy.proxy(arrayOf(style), this, changeQuickRedirect, false, 14625).isSupported) {
            return
        }
        style.textSize = 20
        style.gravity = Gravity.CENTER
        style.textBold = true
        style.textColor = Color.parseColor("#333333")
    }
}
