/*
 * Used as a function on a TextStyle, centering the text and setting its size to 14.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.view.Gravity
import com.welsato.parent.module.commonui.uibase.style.TextStyle

class LogoutContentStyle : (TextStyle) -> Unit {
    override fun invoke(style: TextStyle) {
        style.gravity = Gravity.CENTER
        style.textSize = 14
    }
}
