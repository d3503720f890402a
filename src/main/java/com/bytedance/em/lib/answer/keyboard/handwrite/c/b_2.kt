package com.bytedance.em.lib.answer.keyboard.handwrite.c

import android.content.Context
import com.bytedance.em.lib.answer.keyboard.handwrite.render.PixelConverter

/**
 * Screen measures of the answer keyboard: a(context, dp) is the pixel size of a dp length, b(context)
 * the screen's height in pixels.
 */
class b_2 {
    companion object a {
        fun a(context: Context, dp: Float): Int = PixelConverter.convert(context, dp)

        fun b(context: Context): Int = context.resources.displayMetrics.heightPixels
    }
}
