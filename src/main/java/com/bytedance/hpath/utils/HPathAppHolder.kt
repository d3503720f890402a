package com.bytedance.hpath.utils

import android.content.Context

/**
 * The application context, set by BaseHPath.init before anything else reads it.
 */
object HPathAppHolder {
    lateinit var context: Context
}
