/*
 * Caches strings decoded from byte arrays by name in a ConcurrentHashMap, so later lookups under a
 * name reuse the stored string.
 */
package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.cache

import com.bytedance.platform.godzilla.crash.knot.ImageEditContract

import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap

import kotlin.text.Charsets

class StringCache {
    private val map = ConcurrentHashMap<String, String>()

    fun getString(name: String?): String? {
        return map[name]
    }

    fun cacheString(name: String, result: ByteArray?): String? {
        result ?: return null
        // A null array returns null without touching the map; an existing entry wins, so a second
        // call with the same name returns the first string even if the bytes differ.
        return map[name] ?: newString(result, Charsets.UTF_8).also {
            map[name] = it
        }
    }

    companion object {
        @JvmStatic
        fun newString(bs: ByteArray, charset: Charset): String {
            return ImageEditContract.createString(bs, charset)
        }
    }
}
