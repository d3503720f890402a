package com.android.ttcjpaysdk.base.ui

import android.content.Context
import android.graphics.Typeface

/**
 * The typeface of the counter's amounts: none is shipped here, so the views keep their own.
 */
object TypefaceUtils {
    @JvmStatic
    fun getTypeface(context: Context?): Typeface? = null
}
