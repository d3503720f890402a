/*
 * Plain holder for an alert window's size limits, gravity, background, animation styles and
 * message inset, copied per request through clone.
 */
package com.welsato.uikit.module.alert

import android.graphics.drawable.Drawable
import android.view.Gravity

class AlertStyle : Cloneable {
    var width: Float = 0f
    var maxHeight: Float = 0f
    var contentMaxHeight: Float = 0f
    var gravity: Int = Gravity.CENTER
    var background: Drawable? = null
    var animateStyleCenter:Int = 0
    var animateStyleBottom:Int = 0
    var messageInsetTop: Int = 0

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same background
     * Drawable.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): AlertStyle {
        return super.clone() as AlertStyle
    }
}
