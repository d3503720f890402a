/*
 * Colors clickable text with the given color, or a semi-transparent version of it when both
 * isChecked and isHighlighted are true, and removes the underline. Subclasses can override those
 * flags; with the false defaults shown here, the plain textColor is used.
 */
package com.welsato.module.legendvideo.view.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

abstract class TintedClickableSpan(private val textColor: Int,
                                   private val boldText: Boolean) : ClickableSpan(){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    // text color at roughly 70% opacity
    open val alphaColor = Color.argb(178,Color.red(textColor),
                                Color.green(textColor), Color.blue(textColor))
    override fun updateDrawState(ds: TextPaint) {
        if (PatchProxy.proxy(arrayOf(ds), this, changeQuickRedirect, false, 9800).isSupported) {
            return
        }
        // Only the alpha byte is replaced: opaque 0xFF2060A0 would be drawn as 0xB22060A0.
        ds.color = if (isChecked && isHighlighted) {
            alphaColor
        } else {
            textColor
        }
        ds.isUnderlineText = false
        ds.isFakeBoldText = boldText
    }

    /**
     * Does nothing; the deprecation message points callers to onSpanClick instead.
     */
    @Deprecated(message = "use onSpanClick")
    override fun onClick(widget: View) {

    }

    open val isChecked: Boolean = false
    open val isHighlighted: Boolean = false
}
