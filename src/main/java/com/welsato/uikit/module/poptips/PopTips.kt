/*
 * Configures a popup tip and shows it anchored to a view. Each companion show function builds a
 * PopTips around the content view and lets the optional block set its fields. It then wraps the
 * PopTips in PopWindowTips, shows it at the anchor and returns that window.
 */
package com.welsato.uikit.module.poptips

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

class PopTips private constructor(val contentView: View) {

    var radius = 0

    var offsetX = 0
    var offsetY = 0
    var shadowSize = 0
    var shadowColor = 0

    var color = 0
    var gravity = 129
    var arrowGravity = 144

    var arrowOffsetX: Int = 0

    var arrowOffsetY: Int = 0

    var dismissOnTouchOutside = true

    var dimBackground: Boolean = false

    var arrowHeight = 0

    companion object {
        fun show(
            anchorView: View,
            layoutId: Int,
            block: ((PopTips) -> Unit)? = null
        ): PopupWindow {
            // With a null parent, the layout params on the root element of the XML are not
            // applied.
            val view = LayoutInflater.from(anchorView.context).inflate(layoutId, null)
            return this.show(anchorView, view, block)
        }

        fun show(
            anchorView: View,
            contentView: View,
            block: ((PopTips) -> Unit)? = null
        ): PopupWindow {
            val popTips =
                PopTips(contentView)
            // The block runs before the window is built, so its settings are in place when the
            // window is created.
            block?.invoke(popTips)
            val popTipsWindow =
                PopWindowTips(
                    popTips
                )
            popTipsWindow.show(anchorView)
            return popTipsWindow
        }
    }
}
