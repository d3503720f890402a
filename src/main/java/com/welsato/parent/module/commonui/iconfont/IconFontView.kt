/*
 * Shows one icon glyph as text: on construction it loads the shared typeface through
 * IconFontUtils, applies it, then reads the iconFontName attribute and sets the matching iconMap
 * character as its text.
 */
package com.welsato.parent.module.commonui.iconfont

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.R

class IconFontView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * -1 means no icon; it stays -1 when the attribute is absent.
     */
    private var iconFontName = -1

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf(context, attributeSet), this, changeQuickRedirect, false, 14306).isSupported) {
            return
        }
        IconFontUtils.init(context)
        typeface = IconFontUtils.typeface
        val iconFontAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.IconFontView)
        if (iconFontAttrs != null) {
            try {
                iconFontName = iconFontAttrs.getInt(R.styleable.IconFontView_iconFontName, -1)
                // -1 gives empty text; a number with no iconMap entry passes null, which TextView
                // shows as empty.
                text = if (iconFontName == -1) "" else IconFontUtils.iconMap[iconFontName]
            } catch (ex: Exception) {
            } finally {
                // Recycled in finally so the TypedArray is released even when reading throws.
                iconFontAttrs.recycle()
            }
        }

    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
