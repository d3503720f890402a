package com.welsato.uikit.widget.drawable

/**
 * A tag's background: a fill with a border in the tag's text colour, its corners rounded by a
 * fraction of its size (corners: RoundRectDrawable's corner flags).
 */
class TagDrawable(
    solidColor: Int,
    private val normalTextColor: Int,
    strokeWidth: Int,
    radiusRatio: Float,
    corners: Int
) : RoundRectDrawable(solidColor, normalTextColor, strokeWidth, 0, radiusRatio, corners) {

    fun getNormalTextColor(): Int = normalTextColor
}
