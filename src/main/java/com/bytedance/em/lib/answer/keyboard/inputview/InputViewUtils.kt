@file:JvmName("InputViewUtils")

package com.bytedance.em.lib.answer.keyboard.inputview

import android.content.Context
import android.util.TypedValue

/** dp to pixels by the context's display metrics. */
fun dpToPx(context: Context, dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

/** sp to pixels by the context's display metrics. */
fun spToPx(context: Context, sp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)

@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Number): Float = dpToPx(this, dp)

@JvmName("contextSpToPx")
fun Context.spToPx(sp: Number): Float = spToPx(this, sp)

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** The element before [item], or null when it is the first or not in the list. */
fun <T> List<T>.getPrevious(item: T): T? {
    val index = indexOf(item)
    return if (index > 0) this[index - 1] else null
}

/** The element after [item], or null when it is the last or not in the list. */
fun <T> List<T>.getNext(item: T): T? {
    val index = indexOf(item)
    return if (index >= 0 && index < size - 1) this[index + 1] else null
}
