/*
 * Keeps shared default styles for the toast window, icon and message text in the companion object.
 * Each HToastStyle instance starts from clones of those defaults, so editing an instance leaves
 * the defaults untouched. Changing a default affects only instances created afterwards.
 */
package com.welsato.parent.module.commonui.toast

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.style.IconStyle
import com.welsato.parent.module.commonui.uibase.style.TextStyle
import com.welsato.parent.module.commonui.uibase.style.ViewStyle

class HToastStyle {

    companion object {
        var defaultGravity: Int = Gravity.CENTER

        val defaultWindowStyle = ToastStyle().apply {
            this.background = null
            this.radius = ViewStyle.transferToPixels(8)
            // ARGB value whose alpha is 0xbb, which is 187 of 255, roughly 73% opaque. The literal
            // exceeds Int range as a Long, hence toInt.
            this.backgroundColor = 0xbb1f2021.toInt()
            this.animateEnterId = R.anim.commonui_toast_animator_show
            this.animateExitId = R.anim.commonui_toast_animator_hide
        }

        val defaultIconStyle = IconStyle().apply {
            this.padding = 0
            this.scaleType = ImageView.ScaleType.FIT_XY
        }

        val defaultContentStyle = TextStyle().apply {
            this.gravity = Gravity.CENTER
            this.textSize = 14
            this.maxLine = 5
            this.textColor = Color.TRANSPARENT
            this.textColorId = R.color.white
        }
    }

    class ToastStyle : Cloneable {
        var backgroundColor: Int = 0

        var backgroundId: Int = 0

        var background: Drawable? = null
        var radius: Int = -1
        var animateEnterId: Int = 0
        var animateExitId: Int = 0

        /**
         * Object.clone copies the fields shallowly, so the ints are independent but a background
         * Drawable is shared between the original and the copy.
         */
        public override fun clone(): ToastStyle {
            return super.clone() as ToastStyle
        }
    }

    /**
     * These are copied when the instance is constructed, so later changes to the companion
     * defaults do not reach existing instances.
     */
    var window: ToastStyle = defaultWindowStyle.clone()
    var icon: IconStyle = defaultIconStyle.clone()
    var message: TextStyle = defaultContentStyle.clone()

}
