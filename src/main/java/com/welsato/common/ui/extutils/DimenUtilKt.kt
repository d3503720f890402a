/*
 * Converts dp, sp and other TypedValue units to pixels, and pixels back to dp, using the display
 * metrics of the application context. Each function that calls PatchProxy with its own numeric id
 * returns the patched result when a hotfix supports that call. Otherwise a zero input returns zero
 * before any resources are read, and other values are scaled by density, scaledDensity or xdpi.
 */
@file:JvmName("DimenUtilKt")

package com.welsato.common.ui.extutils

import android.util.DisplayMetrics
import android.util.TypedValue

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext

// Hotfix redirect; when a patch supports a call, its result is returned instead
private var changeQuickRedirect: ChangeQuickRedirect? = null

fun Float.dp2px(): Int {
    // The final argument is this function's id, so a patch can redirect just this conversion.
    val result = PatchProxy.proxy(arrayOf<Any>(this), null, changeQuickRedirect, true, 2779)
    if (result.isSupported) {
        return result.result as Int
    }
    if (this == 0.0F) {
        return 0
    }
    // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives
    // 27.5 + 0.5 = 28.0, so 28.
    return (this * NCAppContext.getAppContext().resources.displayMetrics.density + 0.5F).toInt()
}

fun Float.dp2pxFloat(): Float {
    val result = PatchProxy.proxy(arrayOf<Any>(this), null, changeQuickRedirect, true, 2775)
    if (result.isSupported) {
        return result.result as Float
    }
    if (this == 0.0F) {
        return 0.0F
    }
    return this * NCAppContext.getAppContext().resources.displayMetrics.density
}

fun Int.sp2px(): Float {
    val result = PatchProxy.proxy(arrayOf<Any>(this), null, changeQuickRedirect, true, 2778)
    if (result.isSupported) {
        return result.result as Float
    }
    if (this == 0) {
        return 0.0F
    }
    // The result follows the user's font scale as well as density.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), NCAppContext.getAppContext().resources.displayMetrics)
}

// Converts a value in the given TypedValue unit to pixels; unknown units give 0
fun dimenToTypedValue(typedValueUnit: Int, value: Float): Float {
    val result = PatchProxy.proxy(arrayOf<Any>(typedValueUnit, value), null, changeQuickRedirect, true, 2777)
    if (result.isSupported) {
        return result.result as Float
    }
    if (value == 0.0F) {
        return 0.0F
    }
    val displayMetrics: DisplayMetrics = NCAppContext.getAppContext().resources.displayMetrics
    return when (typedValueUnit) {
        TypedValue.COMPLEX_UNIT_PX -> value
        TypedValue.COMPLEX_UNIT_DIP -> value * displayMetrics.density
        TypedValue.COMPLEX_UNIT_SP -> value * displayMetrics.scaledDensity
        // A point is 1/72 inch, so pixels are points times xdpi divided by 72.
        TypedValue.COMPLEX_UNIT_PT -> value * displayMetrics.xdpi * 0.013888889F
        TypedValue.COMPLEX_UNIT_IN -> value * displayMetrics.xdpi
        // A millimetre is 1/25.4 inch, hence this factor on xdpi.
        TypedValue.COMPLEX_UNIT_MM -> value * displayMetrics.xdpi * 0.03937008F
        else -> 0.0F
    }
}

fun Float.px2dp(): Int {
    val result = PatchProxy.proxy(arrayOf<Any>(this), null, changeQuickRedirect, true, 2776)
    if (result.isSupported) {
        return result.result as Int
    }
    if (this == 0.0F) {
        return 0
    }
    // E.g. 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10 dp.
    return (this / NCAppContext.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Without this name, this function and the Float.dp2pxFloat extension would both compile to a
 * static dp2pxFloat(float) on DimenUtilKt and clash.
 */
@JvmName("dp2pxFloatOf")
fun dp2pxFloat(dp: Float): Float = dp.dp2pxFloat()
