/*
 * A TextView that always renders with a bundled TrueType font loaded from the app's assets. Each
 * constructor ends in the three-argument one, which applies the font right after the parent is
 * built.
 */
package com.welsato.parent.module.dictationtool.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EnglishTTFTextView : AppCompatTextView {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Constructor used when creating the view from code.
     */
    constructor(context: Context) : this(context, null) {}

    /**
     * Constructor used when inflating the view from XML, with the theme's text view style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle) {}

    /**
     * The one- and two-argument constructors delegate here, so the font is applied however the
     * view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        applyEnglishFont()
    }

    private fun applyEnglishFont() {
        // The check is inverted compared with the other methods: the font is loaded only when
        // PatchProxy reports no redirect.
        if (!PatchProxy.isSupport(
                arrayOf<Any>(),
                this, patchRedirect, false, 7990, arrayOf<Class<*>>(), Void.TYPE
            )
        ) {
            val resources = resources
            // The path is relative to the assets root, and a new Typeface is requested each time a
            // view is constructed.
            typeface = Typeface.createFromAsset(resources.assets, "fonts/dictation_english.ttf")
        } else {
            PatchProxy.accessDispatch(
                arrayOf<Any>(),
                this, patchRedirect, false, 7990, arrayOf<Class<*>>(), Void.TYPE
            )
        }
    }
}
