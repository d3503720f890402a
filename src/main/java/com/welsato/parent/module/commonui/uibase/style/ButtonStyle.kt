/*
 * Adds fill, press, disabled and stroke colors plus a stroke width to the inherited text style,
 * and pushes them into a FlatButton's background after the base style has been applied.
 */
package com.welsato.parent.module.commonui.uibase.style

import android.view.View

import com.welsato.parent.module.commonui.button.FlatButton

class ButtonStyle : TextStyle() {

    var normalColor = 0
    var pressColor = 0
    var disableColor = 0
    var strokeColor = 0
    var strokeWidth = 0

    override fun clone(): ButtonStyle = super.clone() as ButtonStyle

    override fun apply(view: View, ignoreVisible: Boolean): Boolean {
        val applied = super.apply(view, ignoreVisible)
        // The background is set only when the base apply returned true and the view is a
        // FlatButton; the integer stroke width is passed as a float.
        if (applied && view is FlatButton) {
            // The two parameters after disableColor keep their default values
            view.setBackground(normalColor,
                               pressColor,
                               disableColor,
                               strokeColor = strokeColor,
                               strokeWidth = strokeWidth.toFloat())
        }
        return applied
    }
}
