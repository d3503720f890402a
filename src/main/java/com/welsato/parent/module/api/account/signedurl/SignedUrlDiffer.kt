/*
 * Tells whether two URLs point to the same path, and hashes a URL by that path, so links that
 * differ only in query parameters, such as signatures, match.
 */
package com.welsato.parent.module.api.account.signedurl

import android.net.Uri
import com.welsato.common.base.log.HLogger

/**
 * 只比对地址，不比对后面的签名信息
 */
object SignedUrlDiffer {

    /**
     * 比对两个路径去掉参数后地址部分是否一致
     */
    fun isSamePath(url1: String, url2: String): Boolean {
        return if (url1.isNotEmpty() && url2.isNotEmpty()) {
            try {
                val uri1 = Uri.parse(url1)
                val uri2 = Uri.parse(url2)
                uri1.path == uri2.path
            } catch (e: Exception) {
                HLogger.tag("SignedUrlDiffer").e(e)
                false
            }
        } else if (url1.isEmpty() && url2.isEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * 提取链接请求路径部分做 hashCode
     */
    fun pathHash(url: String): Int {
        return try {
            val uri = Uri.parse(url)
            uri.path?.hashCode() ?: 0
        } catch (e: Exception) {
            HLogger.tag("SignedUrlDiffer").e(e)
            // Falls back to the hash of the whole URL.
            url.hashCode()
        }
    }
}
