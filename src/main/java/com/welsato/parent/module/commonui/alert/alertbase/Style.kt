/*
 * Holds optional per-alert style overrides for the window, icon, title, message and three buttons,
 * while the companion object builds one shared set of defaults when it is first initialized. The
 * defaults include no middle-button style, so buttonMiddle has no counterpart among them.
 */
package com.welsato.parent.module.commonui.alert.alertbase

import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.ButtonStyle
import com.welsato.parent.module.commonui.uibase.drawable.OvalRoundRectDrawable
import com.welsato.parent.module.commonui.uibase.style.IconStyle
import com.welsato.parent.module.commonui.uibase.style.TextStyle
import com.welsato.parent.module.commonui.uibase.style.ViewStyle
import com.welsato.parent.module.commonui.uibase.util.ViewUtils

/**
 * 样式配置
 */
class Style {
    var window: AlertStyle? = null
    var icon: IconStyle? = null
    var title: TextStyle? = null
    var message: TextStyle? = null
    var buttonLeft: ButtonStyle? = null
    var buttonRight: ButtonStyle? = null
    var buttonMiddle: ButtonStyle? = null

    companion object {
        /**
         * These are lateinit, but the init block below assigns every one of them, so reading any
         * of them through the companion never hits an uninitialized property.
         */
        internal lateinit var defaultWindowStyle: AlertStyle
        internal lateinit var defaultIconStyle: IconStyle
        internal lateinit var defaultTitleStyle: TextStyle
        internal lateinit var defaultContentStyle: TextStyle
        internal lateinit var defaultButtonStyleLeft: ButtonStyle
        internal lateinit var defaultButtonStyleRight: ButtonStyle

        // default
        init {
            defaultWindowStyle = AlertStyle().apply {
                animateStyleBottom = R.style.alertWindowAnimBottom
                animateStyleCenter = R.style.alertWindowAnimCenter
                // The ARGB literal is a Long because it exceeds Int range, so toInt() keeps its
                // bit pattern as a negative Int; the same applies to the other colour literals.
                background = OvalRoundRectDrawable(0xFFFFFFFF.toInt(), 0, radius = ViewStyle.transferToPixels(12.0f))
            }

            defaultIconStyle = IconStyle()

            defaultTitleStyle = TextStyle().apply {
                textBold = true
            }

            defaultContentStyle = TextStyle().apply {
                lineSpacingMultiplier = 1.2f
                textColor = 0xFF4E5052.toInt()
            }

            // The left and right defaults differ only in stroke width and stroke colour.
            defaultButtonStyleLeft = ButtonStyle().apply {
                strokeWidth = ViewUtils.dp2px(1.2f)
                strokeColor = 0xFF0088FF.toInt()
            }

            defaultButtonStyleRight = ButtonStyle().apply {
                strokeWidth = ViewUtils.dp2px(1f)
                strokeColor = 0xFFFFFFFF.toInt()
            }
        }
    }

}
