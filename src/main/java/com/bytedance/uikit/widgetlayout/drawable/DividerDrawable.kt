/*
 * Holds an optional Drawable with a thickness and start and end insets, and draws it as a band
 * centred on a given coordinate across an inset range, along either axis.
 */
package com.bytedance.uikit.widgetlayout.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class DividerDrawable {

    private var insetStart: Int = 0
    var insetEnd: Int = 0
    private var divider: Drawable? = null
    var thickness: Int = 0
        private set

    /**
     * True only when both a non-zero thickness and a drawable are set.
     */
    val hasDivider: Boolean
        get() = this.thickness != 0 && this.divider != null

    fun draw(canvas: Canvas, start: Int, end: Int, position: Float, horizontal: Boolean) {
        val dividerStart = start + this.insetStart
        val dividerEnd = end - this.insetEnd
        // Nothing is drawn if the insets leave an empty range or the thickness is not positive.
        if (dividerEnd <= dividerStart || thickness <= 0) {
            return
        }
        val divider = this.divider ?: return

        // For example, thickness 3 at position 10 gives 8.5 to 11.5, which truncates to 8 and 11.
        val top = position - (thickness / 2.0f)
        val bottom = position + (thickness / 2.0f)
        if (horizontal) {
            divider.setBounds(dividerStart, top.toInt(), dividerEnd, bottom.toInt())
        } else {
            // In vertical mode the axes swap, so the band runs along x and the range runs along y.
            divider.setBounds(top.toInt(), dividerStart, bottom.toInt(), dividerEnd)
        }
        divider.draw(canvas)
    }

    override fun hashCode(): Int {
        var hash = 0
        if (this.divider != null) {
            hash = this.divider.hashCode()
        }
        return ((hash * 31 + this.thickness) * 31 + this.insetStart) * 31 + this.insetEnd
    }

    companion object
}
