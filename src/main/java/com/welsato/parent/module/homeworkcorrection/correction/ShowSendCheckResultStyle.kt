/*
 * Sets a text style's gravity to centre, and it is used as the content style of the
 * send-check-result dialog.
 */
package com.welsato.parent.module.homeworkcorrection.correction

import android.view.Gravity
import com.welsato.uikit.module.style.TextStyle

object ShowSendCheckResultStyle : (TextStyle) -> Unit {
    override fun invoke(style: TextStyle) {
        style.gravity = Gravity.CENTER
    }
}
