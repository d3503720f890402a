/*
 * Supplies Fresco's bitmap memory cache limits, sized from the per-app heap class that
 * ActivityManager reports. Each get() recomputes the params from scratch.
 */
package com.welsato.common.image

import android.app.ActivityManager
import android.os.Build
import com.facebook.common.internal.Supplier
import com.facebook.common.util.ByteConstants
import com.facebook.imagepipeline.cache.MemoryCacheParams
import kotlin.math.min

class MemoryCacheParamsSupplier constructor(private val mActivityManager: ActivityManager) :
    Supplier<MemoryCacheParams> {

    private fun computeMemoryCacheSize(): Int {
        // memoryClass is in megabytes: 48 gives 48 MB and a 6 MB cache, while 256 gives a quarter
        // (64 MB) on O and later, or a sixth (about 42.7 MB) from ICS up to before O.
        val ramClass = min(mActivityManager.memoryClass * ByteConstants.MB, Integer.MAX_VALUE)
        // Small heaps get a fixed 4MB or 6MB cache
        return when {
            ramClass < 32L * ByteConstants.MB -> 4 * ByteConstants.MB
            ramClass < 64L * ByteConstants.MB -> 6 * ByteConstants.MB
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH -> {
                ramClass / 6
            }
            else -> ramClass / 4
        }
    }

    fun createMemoryCacheParams(): MemoryCacheParams {
        val memoryCacheSize = computeMemoryCacheSize()
        // Arguments are maximum cache bytes, maximum entries, eviction queue bytes, eviction queue
        // entries and maximum entry size; KitKat and later get 256 entries and an eighth of the
        // cache for the eviction queue.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MemoryCacheParams(
                memoryCacheSize,
                256,
                memoryCacheSize / 8,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE
            )
        } else {
            // Older releases get 128 entries and a twelfth of the cache for the eviction queue.
            MemoryCacheParams(
                memoryCacheSize,
                128,
                memoryCacheSize / 12,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE
            )
        }
    }

    override fun get(): MemoryCacheParams {
        return createMemoryCacheParams()
    }
}
