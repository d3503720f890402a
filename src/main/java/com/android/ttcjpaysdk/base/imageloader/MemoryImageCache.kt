package com.android.ttcjpaysdk.base.imageloader

import android.graphics.Bitmap
import android.util.LruCache

/**
 * In-memory bitmap cache keyed by URL, bounded to an eighth of the heap.
 */
class MemoryImageCache {
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    fun load(key: String): Bitmap? = cache.get(key)

    fun save(key: String, bitmap: Bitmap?) {
        if (bitmap != null) cache.put(key, bitmap)
    }
}
