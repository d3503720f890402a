package com.welsato.uikit.widget.b

/**
 * Geometry of the UI kit's highlights: whether a point lies in a circle (on its edge counts).
 */
object a_2 {
    @JvmStatic
    fun a(x: Float, y: Float, centerX: Float, centerY: Float, radius: Float): Boolean {
        val dx = x - centerX
        val dy = y - centerY
        return dx * dx + dy * dy <= radius * radius
    }
}
