/*
 * Writes a debug line under the shared image log tag for each cache callback that Fresco's image
 * pipeline reports through ImageCacheStatsTracker. These cover memory cache puts, hits and misses,
 * staging area lookups, and disk cache hits, misses, failed reads and writes. No counters or other
 * state are kept between calls, so the callbacks may arrive in any order or from any thread. The
 * cache key passed in is never written to the log, so lines for different images look the same.
 */
package com.welsato.common.image

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.welsato.common.base.log.HLogger

class CacheStatsLogger : ImageCacheStatsTracker {

    /**
     * Read once when the instance is built, so every message here uses the tag that ImageLogTag
     * held at that moment.
     */
    private val tag = ImageLogTag.getTag()

    override fun onBitmapCachePut(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onBitmapCachePut")
    }

    override fun onBitmapCacheHit(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onBitmapCacheHit")
    }

    override fun onBitmapCacheMiss(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onBitmapCacheMiss")
    }

    override fun onMemoryCachePut(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onMemoryCachePut")
    }

    override fun onMemoryCacheHit(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onMemoryCacheHit")
    }

    override fun onMemoryCacheMiss(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onMemoryCacheMiss")
    }

    override fun onStagingAreaHit(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onStagingAreaHit")
    }

    override fun onStagingAreaMiss(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onStagingAreaMiss")
    }

    override fun onDiskCacheHit(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onDiskCacheHit")
    }

    override fun onDiskCacheMiss(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onDiskCacheMiss")
    }

    override fun onDiskCacheGetFail(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onDiskCacheGetFail")
    }

    override fun onDiskCachePut(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onDiskCachePut")
    }

    /**
     * Both register callbacks only log; the cache passed in is not stored, so its size cannot be
     * queried later.
     */
    override fun registerBitmapMemoryCache(bitmapMemoryCache: MemoryCache<*, *>) {
        HLogger.tag(tag).d("HImageCacheStatsTracker registerBitmapMemoryCache")
    }

    override fun registerEncodedMemoryCache(encodedMemoryCache: MemoryCache<*, *>) {
        HLogger.tag(tag).d("HImageCacheStatsTracker registerEncodedMemoryCache")
    }
}
