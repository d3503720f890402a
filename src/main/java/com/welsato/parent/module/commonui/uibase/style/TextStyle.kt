/*
 * Adds text settings on top of the base view style and writes them onto a TextView during apply.
 * Size, gravity, color, max lines, max width and ellipsize are skipped when they are zero or null,
 * so unset fields keep the view's own values. Line spacing and the bold flag are written on every
 * apply.
 */
package com.welsato.parent.module.commonui.uibase.style

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

open class TextStyle : ViewStyle() {
    /**
     * 字号 单位 sp
     */
    var textSize: Int = 0
    var textColor: Int = 0
    var textColorId = 0
    var textBold = false
    var maxLine = 0
    var maxWidth = 0
    var gravity = 0
    var ellipsize: TextUtils.TruncateAt? = null

    // 文字行间的间隔 px
    var lineSpacingExtra = 0f
    // 文字行间的间隔 倍数
    var lineSpacingMultiplier = 1F

    var leftMargin = 24F

    var rightMargin = 24F

    var topMargin = 0F

    var bottomMargin = 0F

    /**
     * Text settings are written only when the base apply accepts the view and it is a TextView.
     * The value returned comes from calling the base apply again.
     */
    override fun apply(view: View, ignoreVisible: Boolean): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, (if (ignoreVisible) 1 else 0).toByte()), this, changeQuickRedirect, false, 15012)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (super.apply(view, ignoreVisible) && view is TextView) {
            if (textSize > 0) {
                // TextView.setTextSize(float) takes scaled pixels, so a textSize of 14 gives 14sp.
                view.textSize = textSize.toFloat()
            }
            if (gravity != 0) {
                view.gravity = gravity
            }
            // A color resource id wins over textColor. A textColor of 0 means unset, so fully
            // transparent cannot be set through it.
            if (textColorId != 0) {
                view.setTextColor(view.resources.getColorStateList(textColorId))
            } else {
                if (textColor != 0) {
                    view.setTextColor(textColor)
                }
            }
            if (maxLine > 0) {
                view.maxLines = maxLine
            }
            if (maxWidth > 0) {
                view.maxWidth = maxWidth
            }
            if (ellipsize != null) {
                view.ellipsize = ellipsize
            }
            view.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            // Bold is set both as fake bold on the paint and as the BOLD typeface style. A
            // textBold of false clears both.
            view.paint.isFakeBoldText = textBold
            view.setTypeface(null, if (textBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            })
        }
        return super.apply(view, ignoreVisible)
    }

    public override fun clone(): TextStyle {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 15011)
        if (result.isSupported) {
            return result.result as TextStyle
        }
        return super.clone() as TextStyle
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
