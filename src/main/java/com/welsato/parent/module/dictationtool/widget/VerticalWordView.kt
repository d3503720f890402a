/*
 * Sets up a horizontal, centre-aligned LinearLayout and, during construction, caches the brand
 * theme colour, a spell typeface from the resource service and a LayoutInflater for its context.
 * All three fields are private and are filled once, in init.
 */
package com.welsato.parent.module.dictationtool.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.resource.api.IResourceService

class VerticalWordView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var themeColor = 0

    private var typeface: Typeface? = null

    private var inflater: LayoutInflater? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        themeColor = resources.getColor(R.color.brandThemeColor)
        // This is the same spell font that SpellView loads for non-English text.
        typeface = load(IResourceService::class.java).getTypefaceFromAsset(resources, "fonts/dictation_spell.ttf")

        inflater = LayoutInflater.from(context)
    }

    companion object
}
