package com.bytedance.em.lib.answer.keyboard.handwrite.render

import android.content.Context

/** dp to whole pixels by the context's display density. */
object PixelConverter {
    fun convert(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
