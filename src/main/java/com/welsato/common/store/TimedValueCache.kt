package com.welsato.common.store

import android.util.LruCache
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Keeps a few values under the timestamp at which they were stored, so they can be taken back once.
 */
object TimedValueCache {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Only the five most recently stored values are kept.
     */
    private val cache = LruCache<Long, Any>(5)
    private var lastKey = 0L
    fun store(value: Any): Long {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 2571)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Long
        }
        // Each store gets its own key: the current time, or one above the previous key if that is not later.
        val currentTimeMillis = synchronized(this) {
            lastKey = maxOf(System.currentTimeMillis(), lastKey + 1)
            lastKey
        }
        cache.put(currentTimeMillis, value)
        return currentTimeMillis
    }

    fun take(key: Long?): Any? {
        val patchProxyResult =
            PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 2572)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result
        }
        // Removal makes each value retrievable once; null, evicted or already taken keys give
        // null.
        return if (key == null) null else cache.remove(key)
    }
}
