/*
 * Converts size strings such as "12px" or "24rpx" to device pixels. The whole string must be
 * digits followed by "px" or "rpx", with no sign, decimal point or spaces.
 */
package com.bytedance.bdp.comp.lynx.util

import android.content.Context

import java.util.regex.Pattern

internal object SizeParser {
    private val pattern = Pattern.compile("[0-9]+[r]?px")

    private fun isPxOrRpxString(value: String): Boolean {
        return pattern.matcher(value).matches()
    }

    @Throws(IllegalArgumentException::class)
    fun stringDpOrRpxToInt(context: Context, value: String): Int {
        // A digit run too long for Int makes toInt throw NumberFormatException, which is itself an
        // IllegalArgumentException.
        if (!isPxOrRpxString(value)) {
            throw IllegalArgumentException()
        }

        if (value.endsWith("rpx")) {
            // This check comes before the "px" check because every "rpx" string also ends with
            // "px".
            return rpxToPx(context, value.replace("rpx", "").toInt())
        } else if (value.endsWith("px")) {
            // A "px" value is scaled by display density as if it were dp, so at density 2.0 "10px"
            // gives 20.
            return dip2Px(context, value.replace("px", "").toInt())
        }
        throw IllegalArgumentException()
    }

    /**
     * 根据手机的分辨率从 dp 的单位转成为 px(像素)
     */
    fun dip2Px(context: Context, dipValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        // The +0.5f rounds to the nearest integer for non-negative results.
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位转成为 dp
     */
    fun px2dip(context: Context, dipValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue / scale + 0.5f).toInt()
    }

    /**
     * 根据屏幕宽度将rpx从 rpx(响应式像素) 的单位转换成为 px
     */
    fun rpxToPx(context: Context, rpx: Int): Int {
        // Scales against a 750-unit screen width: on 1080 pixels, 375 rpx gives 1080 * 375 / 750 =
        // 540, with integer division truncating.
        return context.resources.displayMetrics.widthPixels * rpx / 750
    }
}
