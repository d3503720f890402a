package com.welsato.parent.module.commonui.uibase.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * View size helpers that need no context: they use the system display metrics.
 */
object ViewUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
}
