/*
 * Prefixes a non-empty string with one space to form a message suffix; null or empty input yields
 * an empty result.
 */
package com.bytedance.bdp.cpapi.impl.handler.file

import android.text.TextUtils

object FileApiUtil {
    fun appendBlankIfStringNotEmpty(str: String?): String {
        if (TextUtils.isEmpty(str)) return ""
        return " $str"
    }
}
