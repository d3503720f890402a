/*
 * Adds background colors and stroke settings to TextStyle; apply runs the base styling first and
 * pushes these values into a FlatButton's background only if that succeeded.
 */
package com.welsato.parent.module.commonui.button

import android.view.View
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.uibase.style.TextStyle

class ButtonStyle : TextStyle() {

    var pressColor: Int = 0
    var disableColor: Int = 0
    var normalColor: Int = 0
    /**
     * Stored as Int; apply converts it to Float for setBackground.
     */
    var strokeWidth: Int = 0
    var strokeColor: Int = 0

    override fun clone(): ButtonStyle {
        return super.clone() as ButtonStyle
    }

    override fun apply(view: View, ignoreVisible: Boolean): Boolean {
        val applied = super.apply(view, ignoreVisible)
        // Views that aren't FlatButton get only the base styling.
        if (applied && view is FlatButton) {
            // The fourth and fifth parameters keep their defaults
            view.setBackground(
                normalColor,
                pressColor,
                disableColor,
                strokeColor = strokeColor,
                strokeWidth = strokeWidth.toFloat()
            )
        }
        return applied
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
