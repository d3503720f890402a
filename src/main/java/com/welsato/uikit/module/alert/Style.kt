/*
 * Holds nullable per-alert style fields for the window, title, message, icon and three buttons,
 * with companion defaults built once through apply blocks. The defaults are internal mutable vars,
 * so code in the same module can replace them. No middle-button default is defined here.
 */
package com.welsato.uikit.module.alert

import android.graphics.Color
import com.welsato.android.h.parent.R
import com.welsato.uikit.module.style.ButtonStyle
import com.welsato.uikit.module.style.IconStyle
import com.welsato.uikit.module.style.TextStyle
import com.welsato.uikit.module.style.ViewStyle
import com.welsato.parent.module.commonui.uibase.util.ViewUtils
import com.welsato.uikit.widget.drawable.RoundRectDrawable

class Style {
    var window: AlertStyle? = null
    var title: TextStyle? = null
    var message: TextStyle? = null
    var icon: IconStyle? = null
    var buttonLeft: ButtonStyle? = null
    var buttonRight: ButtonStyle? = null
    var buttonMiddle: ButtonStyle? = null

    companion object {
        /**
         * The window default sets one animation resource for bottom placement and another for
         * center placement. Its background is a white rounded drawable whose radius is 12
         * converted by ViewStyle.transferToPixels.
         */
        internal var defaultWindowStyle: AlertStyle = AlertStyle()
            .apply {
                animateStyleBottom = R.style.alertWindowAnimBottom
                animateStyleCenter = R.style.alertWindowAnimCenter
                background = RoundRectDrawable(
                    Color.WHITE,
                    0,
                    radius = ViewStyle.transferToPixels(12f)
                )
            }

        internal var defaultTitleStyle: TextStyle = TextStyle()
            .apply {
                textBold = true
            }

        internal var defaultContentStyle: TextStyle = TextStyle()
            .apply {
                lineSpacingMultiplier = 1.2f
                // This hex literal is above Int.MAX_VALUE, so Kotlin types it as Long. toInt()
                // keeps the same 32 bits as a negative Int.
                textColor = 0xFF8F9294.toInt()
            }

        internal var defaultIconStyle: IconStyle = IconStyle()

        internal var defaultButtonStyleLeft: ButtonStyle = ButtonStyle().apply {
            strokeWidth = ViewUtils.dp2px(1.0f)
            strokeColor = 0xFF1984FF.toInt()
            // This literal fits in Int, so it needs no toInt() call.
            pressColor = 0x1A1984FF
        }

        internal var defaultButtonStyleRight: ButtonStyle = ButtonStyle().apply {
            normalColor = 0xFF1984FF.toInt()
            pressColor = 0xFF1A75DE.toInt()
            disableColor = 0x661984FF.toInt()
        }
    }
}
