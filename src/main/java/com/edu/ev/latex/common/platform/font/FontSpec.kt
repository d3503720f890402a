/*
 * Wraps an Android Typeface with a name and an integer size, built either from a family name and
 * style code or from an asset path. Style codes 0 to 3 map to normal, bold, italic and
 * bold-italic, and any other code maps to normal. deriveStyle makes a restyled copy that keeps the
 * name and size, and matches compares name, typeface and size.
 */
package com.edu.ev.latex.common.platform.font

import android.graphics.Typeface
import android.util.Log
import com.edu.ev.latex.common.platform.LatexConfiguration

class FontSpec {

    var typeface: Typeface? = null
        private set
    var size = 1
        private set
    private var name = ""

    constructor(name: String, style: Int, size: Int) {
        // Only style 0 with "Serif" or "SansSerif" uses the built-in constants; every other
        // combination goes through Typeface.create.
        when (style) {
            0 -> {
                when (name) {
                    "Serif" -> typeface = Typeface.SERIF
                    "SansSerif" -> typeface = Typeface.SANS_SERIF
                }
            }
        }
        if (typeface == null)
            typeface = Typeface.create(name, getTypefaceStyle(style))
        this.name = name
        this.size = size
    }

    private constructor(name: String, typeface: Typeface, size: Int) {
        this.name = name
        this.typeface = typeface
        this.size = size
    }

    /**
     * Asset fonts keep the default size of 1 and need LatexConfiguration.context to be
     * initialized.
     */
    constructor(path: String) {
        name = path
        typeface = Typeface.createFromAsset(LatexConfiguration.context.assets, path)
        Log.d("Font", path)
    }

    fun deriveStyle(style: Int): FontSpec {
        return FontSpec(name, Typeface.create(typeface, getTypefaceStyle(style)), size)
    }

    fun matches(other: FontSpec): Boolean {
        return name == other.name && typeface == other.typeface && size == other.size
    }

    private fun getTypefaceStyle(style: Int): Int {
        return when (style) {
            0 -> Typeface.NORMAL
            1 -> Typeface.BOLD
            2 -> Typeface.ITALIC
            3 -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        }
    }
}
