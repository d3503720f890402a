/*
 * Hands out BaseBlock instances: it reuses one from BlockCache when obtain returns it, otherwise
 * builds a new one by reflection, and then attaches the caller's transformer and the shared
 * inflaters. Callers return blocks with cacheBlock. Instances come only from create, which must
 * run on the main thread.
 */
package com.welsato.parent.module.feedcore.block

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.welsato.common.base.log.HLogger

class BlockManager private constructor(context: Context, maxSize: Int) {
    private val cache: BlockCache
    private val inflater: LayoutInflater
    private val asyncInflater: AsyncLayoutInflater

    fun <Data, FeedCell, B : BaseBlock<Data>> getBlock(
        blockCls: Class<B>,
        dataTransformer: BaseBlock.DataTransformer<FeedCell, Data>?
    ): B? {
        // On a cache miss createBlock may still fail, and then null is returned to the caller.
        val block = cache.obtain(blockCls) ?: createBlock(blockCls)
        block?.apply {
            // Applied to reused blocks as well as new ones, so each call sets its own transformer
            // and inflaters.
            setDataTransformer(dataTransformer as BaseBlock.DataTransformer<Any, Data>?)
            setInflaters(inflater, asyncInflater)
        }
        return block
    }

    fun <B : BaseBlock<*>> cacheBlock(b: B) {
        cache.recycle(b)
    }

    private fun <B : BaseBlock<*>> createBlock(blockCls: Class<B>): B? {
        var block: B? = null
        try {
            // Needs a public no-argument constructor; any exception is logged and yields null.
            block = blockCls.newInstance()
            HLogger.tag("basebiz-feedcore").d { "BlockManager create block by newInstance: ${blockCls.simpleName}@${block.hashCode()}" }
        } catch (e: Exception) {
            HLogger.tag("basebiz-feedcore").e(e) { "BlockManager create block error." }
        }
        return block
    }

    companion object {
        @JvmStatic
        fun create(context: Context, maxSize: Int = 16): BlockManager {
            return BlockManager(context, maxSize)
        }
    }

    init {
        // Checked before any field is assigned, so building off the main thread throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("BlockManager must created on main thread")
        }
        cache = BlockCache(maxSize)
        inflater = LayoutInflater.from(context)
        asyncInflater = AsyncLayoutInflater(context)
    }
}
