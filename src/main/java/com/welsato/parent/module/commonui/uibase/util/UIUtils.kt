/*
 * Converts between dp, sp and pixels using the display metrics of the given context's resources.
 * Each function first calls the patch proxy with its own id and returns a supported proxy result
 * instead of computing one.
 */
package com.welsato.parent.module.commonui.uibase.util

import android.content.Context
import android.util.TypedValue

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

import kotlin.jvm.JvmStatic

object UIUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {

        val patchProxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context, dp), null, changeQuickRedirect, true, 15052
        )
        return if (patchProxy.isSupported) {
            // Adding 0.5 before truncating rounds non-negative values to the nearest integer; e.g.
            // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
            patchProxy.result as Int
        } else (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2pxFloat(context: Context, dp: Float): Float {

        val patchProxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context, dp), null, changeQuickRedirect, true, 15054
        )
        return if (patchProxy.isSupported) {
            // This is the unrounded form of dp2px: COMPLEX_UNIT_DIP multiplies by density, so 10
            // dp at 2.75 gives 27.5.
            patchProxy.result as Float
        } else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    @JvmStatic
    fun px2dp(context: Context, px: Float): Int {

        val patchProxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context, px), null, changeQuickRedirect, true, 15053
        )
        return if (patchProxy.isSupported) {
            // Uses the same rounding in reverse; e.g. 28 px at density 2.75 gives about 10.18 +
            // 0.5, which truncates to 10.
            patchProxy.result as Int
        } else (px / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float {

        val patchProxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context, sp), null, changeQuickRedirect, true, 15051
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as Float
        } else sp * context.resources.displayMetrics.scaledDensity
    }

    @JvmStatic
    fun px2sp(context: Context, px: Float): Int {

        val patchProxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(context, px),
            null,
            changeQuickRedirect,
            true,
            15055
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as Int
        } else (px / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
