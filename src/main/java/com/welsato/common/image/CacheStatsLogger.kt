package com.welsato.common.image

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker
import com.welsato.common.base.log.HLogger

/**
 * Cache tracker that only writes a debug line per pipeline cache event, under the shared image
 * tag.
 */
class CacheStatsLogger : ImageCacheStatsTracker {

    private val tag = ImageLogTag.getTag()

    override fun onBitmapCachePut() {
        HLogger.tag(tag).d("HImageCacheStatsTracker onBitmapCachePut")
    }

    /**
     * Cache keys are not logged, so these lines count events but cannot tell which image hit or
     * missed.
     */
    override fun onBitmapCacheHit(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onBitmapCacheHit")
    }

    override fun onBitmapCacheMiss() {
        HLogger.tag(tag).d("HImageCacheStatsTracker onBitmapCacheMiss")
    }

    override fun onMemoryCachePut() {
        HLogger.tag(tag).d("HImageCacheStatsTracker onMemoryCachePut")
    }

    override fun onMemoryCacheHit(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onMemoryCacheHit")
    }

    override fun onMemoryCacheMiss() {
        HLogger.tag(tag).d("HImageCacheStatsTracker onMemoryCacheMiss")
    }

    override fun onStagingAreaHit(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onStagingAreaHit")
    }

    override fun onStagingAreaMiss() {
        HLogger.tag(tag).d("HImageCacheStatsTracker onStagingAreaMiss")
    }

    override fun onDiskCacheHit(cacheKey: CacheKey) {
        HLogger.tag(tag).d("HImageCacheStatsTracker onDiskCacheHit")
    }

    override fun onDiskCacheMiss() {
        HLogger.tag(tag).d("HImageCacheStatsTracker onDiskCacheMiss")
    }

    override fun onDiskCacheGetFail() {
        HLogger.tag(tag).d("HImageCacheStatsTracker onDiskCacheGetFail")
    }

    /**
     * Registering caches is logged only; no reference to either cache is kept, so no sizes are
     * reported.
     */
    override fun registerBitmapMemoryCache(bitmapMemoryCache: CountingMemoryCache<*, *>) {
        HLogger.tag(tag).d("HImageCacheStatsTracker registerBitmapMemoryCache")
    }

    override fun registerEncodedMemoryCache(encodedMemoryCache: CountingMemoryCache<*, *>) {
        HLogger.tag(tag).d("HImageCacheStatsTracker registerEncodedMemoryCache")
    }
}
