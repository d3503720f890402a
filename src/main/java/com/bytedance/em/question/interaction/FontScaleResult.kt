/*
 * Holds a fitted font size and its font-height ratio, as built by TextLayoutMeasurer, with value
 * equality over both fields.
 */
package com.bytedance.em.question.interaction

class FontScaleResult(
    val fontSize: Float,
    val scaleRate: Float,
) {
    override fun hashCode(): Int {
        var result = fontSize.hashCode()
        result = 31 * result + scaleRate.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleResult) return false
        // Float.compareTo counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        if (fontSize.compareTo(other.fontSize) != 0) return false
        if (scaleRate.compareTo(other.scaleRate) != 0) return false
        return true
    }

    override fun toString(): String {
        return "FontScaleResult(fontSize=$fontSize, scaleRate=$scaleRate)"
    }
}
