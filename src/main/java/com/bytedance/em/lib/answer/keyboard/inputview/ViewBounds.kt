package com.bytedance.em.lib.answer.keyboard.inputview

import android.graphics.RectF

/**
 * An item's box: x and y relative to the origin its parent places it at (absoluteX, absoluteY),
 * its size, and the baseline offset copied from the item's padding when it is placed.
 */
class ViewBounds {
    var x = 0f
    var y = 0f
    var width = 0f
    var height = 0f
    var absoluteX = 0f
    var absoluteY = 0f
    var baseline = 0f

    /** The box on the view: the placed origin plus the relative position. */
    fun toAbsoluteRect(): RectF {
        val left = absoluteX + x
        val top = absoluteY + y
        return RectF(left, top, left + width, top + height)
    }

    /** The relative box moved by [dx], [dy]. */
    fun toTranslatedRect(dx: Float, dy: Float): RectF = RectF(x + dx, y + dy, x + dx + width, y + dy + height)
}
