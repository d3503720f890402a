/*
 * Builds file names from the current local time followed by a rolling counter, so calls within the
 * same second still get different suffixes. The counter is one shared field of the object and
 * advances on each unpatched call. When a patch is installed through changeQuickRedirect, the
 * patch's result replaces the whole computation.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object TimestampFileNamer {
    /**
     * Keeps its value between calls and starts at 0, so the first unpatched name ends in 1.
     */
    private var fileIndex = 0
    private val ILLEGAL_CHARS = Pattern.compile("[\\s\\\\/:\\*\\?\\\"<>\\|]")

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 获取当前时间戳生成新的文件名
     *
     * @param extension 扩展名, 为null不带扩展名
     */
    fun createFileName(extension: String? = null): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(extension), this, changeQuickRedirect, false, 9879)
        return if (result.isSupported) {
            result.result as String
        } else {
            val timestampFormat: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
            // At 98 the counter becomes 99, and at 99 it wraps to 0. The counter is not
            // zero-padded, so the suffix is one or two digits long.
            fileIndex = if (fileIndex < 99) fileIndex + 1 else 0
            // The timestamp comes first, then the counter. With extension "jpg" and counter 7 the
            // result is yyyyMMdd_HHmmss7.jpg; with a null extension the dot is left off as well.
            if (extension != null) timestampFormat.format(Date()) + fileIndex.toString() + "." + extension else timestampFormat.format(Date()) + fileIndex.toString()
        }
    }
}
