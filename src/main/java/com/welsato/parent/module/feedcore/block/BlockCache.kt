/*
 * Pools detached blocks for reuse, keyed by exact runtime class, while one shared list records
 * recycling order across all classes for trimming. recycle pushes a block onto both lists; obtain
 * pops the newest block of the requested class and removes it from both, returning null when none
 * is pooled. Both methods lock on the cache instance.
 */
package com.welsato.parent.module.feedcore.block

import com.welsato.common.base.log.HLogger
import java.util.LinkedList

class BlockCache @JvmOverloads constructor(private var maxSize: Int = 32) {
    val blocks = LinkedList<BaseBlock<*>>()
    private val recycledByClass: HashMap<Class<out BaseBlock<*>>, LinkedList<BaseBlock<*>>> = HashMap()

    @Synchronized
    fun <B : BaseBlock<*>> obtain(blockCls: Class<B>): B? {
        var returnBlock: B? = null
        val recycledBlock = recycledByClass[blockCls]
        if (recycledBlock != null && recycledBlock.isNotEmpty()) {
            try {
                returnBlock = recycledBlock.pop() as B
                blocks.remove(returnBlock)
                HLogger.tag(TAG).d { "getBlockFromCache ${blockCls.simpleName}@${returnBlock.hashCode()} ${blocks.size}" }
            } catch (e: Exception) {
                HLogger.tag(TAG).e(e) { "getBlockFromCache" }
            }
        }
        return returnBlock
    }

    @Synchronized
    fun <B : BaseBlock<*>> recycle(block: B) {
        val blockClass = block::class.java
        var classRecycledBlocks = recycledByClass[blockClass]
        if (classRecycledBlocks == null) {
            classRecycledBlocks = LinkedList()
            recycledByClass[blockClass] = classRecycledBlocks
        }
        // Trimming happens before the push and keeps at most maxSize, so with maxSize 32 recycling
        // into a cache of 32 leaves 33, and the next recycle trims back to 32 before pushing.
        if (blocks.size >= maxSize) {
            trimToSize()
        }
        classRecycledBlocks.push(block)
        blocks.push(block)

        HLogger.tag(TAG).d { "recycle block ${blockClass.simpleName}, current size: ${blocks.size}" }
    }

    // Drops the oldest blocks until the cache fits maxSize
    private fun trimToSize() {
        val oldSize = blocks.size
        while (blocks.size > maxSize) {
            val blockRemove = blocks.removeLast()
            if (blockRemove != null) {
                // Keeps the per-class list in step, so obtain never returns a block already
                // dropped here.
                recycledByClass[blockRemove::class.java]?.remove(blockRemove)
            }
        }

        HLogger.tag(TAG).d { "BlockCache resize $oldSize => ${blocks.size}" }
    }

    companion object {
        private const val TAG = "basebiz-feedcore"
    }
}
