/*
 * Converts dp to whole pixels by the display density, dropping the fraction; the dipToPx helpers
 * widen that Int to Float.
 */
package com.edu.ev.latex.common.platform

import android.content.Context

fun Context.dip(dipValue: Int): Int {
    val scale = resources.displayMetrics.density
    // For example, 3 dp at density 2.75 gives 8.25, which truncates to 8.
    return (dipValue * scale).toInt()
}

fun Context.dip(dipValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (dipValue * scale).toInt()
}

val Context.xdpi: Float
    get() = resources.displayMetrics.xdpi

/** dp to pixels, for the spans' line widths and dash lengths. */
fun dipToPx(context: Context, dipValue: Int): Float = context.dip(dipValue).toFloat()

fun dipToPx(context: Context, dipValue: Float): Float = context.dip(dipValue).toFloat()
