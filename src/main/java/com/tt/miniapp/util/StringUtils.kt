package com.tt.miniapp.util

/**
 * String helpers of the mini-app framework.
 */
object StringUtils {
    @JvmStatic
    fun isNotEmpty(str: CharSequence?): Boolean = !str.isNullOrEmpty()
}
