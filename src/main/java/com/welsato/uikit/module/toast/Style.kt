/*
 * Describes a toast's look. Each Style instance gets its own copies of four default styles:
 * window, icon, title and message. The defaults live in the companion object, so changing a
 * default affects only Style objects created afterwards, because the copy is made when the Style
 * is constructed. Gravity and offsets are mutable companion values and are not part of any
 * instance.
 */
package com.welsato.uikit.module.toast

import android.graphics.drawable.Drawable
import android.view.Gravity

import com.welsato.android.h.parent.R
import com.welsato.uikit.module.style.IconStyle
import com.welsato.uikit.module.style.TextStyle
import com.welsato.uikit.module.style.ViewStyle

class Style {

    // 窗口大布局
    var window = defaultWindowStyle.clone()

    // icon区域样式
    var icon = defaultIconStyle.clone()

    // 文案-主标题
    var title = defaultTitleStyle.clone()

    // 文案-主内容
    var message = defaultContentStyle.clone()

    /**
     * Settings for the toast window; clone() is Object.clone, a shallow copy, so the background
     * Drawable reference is shared between copies.
     */
    class ToastStyle : Cloneable {
        var horizontal: Boolean = false
        var background: Drawable? = null
        var backgroundId: Int = 0
        var radius: Int = -1 // 圆角度数
        var backgroundColor: Int = 0
        var widthMinPercent: Float = 0.25f
        var widthMaxPercent: Float = 0.75f
        var animateEnterId: Int = 0
        var animateExitId: Int = 0

        public override fun clone(): ToastStyle = super.clone() as ToastStyle
    }

    companion object {

        /**
         * These globals are read directly, not copied into each Style, so changing them affects
         * every toast that reads them later.
         */
        var defaultGravity: Int = Gravity.CENTER

        var defaultOffsetX: Int = 0
        var defaultOffsetY: Int = 0

        // 窗口大布局
        val defaultWindowStyle = ToastStyle().apply {
            background = null
            radius = ViewStyle.transferToPixels(8)
            // Background colour as a packed ARGB int; the background drawable stays null.
            backgroundColor = 0xBF060E22.toInt()
            // Enter and exit animation resources; ToastCompat skips an animation whose id is 0.
            animateEnterId = R.anim.uikit_toast_animator_show
            animateExitId = R.anim.uikit_toast_animator_hide
        }

        // icon区域样式
        val defaultIconStyle = IconStyle().apply {
            width = ViewStyle.transferToPixels(64)
            height = ViewStyle.transferToPixels(64)
            padding = ViewStyle.transferToPixels(6)
        }

        // 文案-主标题
        val defaultTitleStyle = TextStyle().apply {
            gravity = Gravity.CENTER
            // The title is limited to one line at size 20, while the content below allows up to
            // five lines at size 16.
            textSize = 20
            maxLine = 1
            // textColor is left at 0, and the colour comes from the white resource id.
            textColor = 0
            textColorId = android.R.color.white
        }

        // 文案-主内容
        val defaultContentStyle = TextStyle().apply {
            gravity = Gravity.CENTER
            textSize = 16
            maxLine = 5
            textColor = 0
            textColorId = android.R.color.white
        }
    }
}
