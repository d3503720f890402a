/*
 * Wraps kotlin.math.min for two floats.
 */
package com.welsato.parent.plugin.publish.imageedit.util

object RangeUtils {
    fun min(a: Float, b: Float): Float = kotlin.math.min(a, b)
}
