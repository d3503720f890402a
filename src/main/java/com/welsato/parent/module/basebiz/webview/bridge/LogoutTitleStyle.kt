/*
 * Used as a function on a TextStyle, making the text bold at size 22.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.welsato.parent.module.commonui.uibase.style.TextStyle

class LogoutTitleStyle : (TextStyle) -> Unit {
    override fun invoke(style: TextStyle) {
        style.textSize = 22
        style.textBold = true
    }
}
