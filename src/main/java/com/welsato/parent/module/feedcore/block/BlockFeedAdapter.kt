/*
 * Feed delegate whose rows are BlockViewHolders filled with blocks from provideBlocks. Blocks are
 * created once per holder, on its first bind with or without payloads, and reused for every later
 * bind; binding the data itself is left to AbstractFeedDelegate. When a holder's view attaches,
 * each of its blocks is passed to blockManager.cacheBlock.
 */
package com.welsato.parent.module.feedcore.block

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welsato.parent.module.feedcore.AbstractFeedDelegate

abstract class BlockFeedAdapter<T : Any>(private val blockManager: BlockManager) :
    AbstractFeedDelegate<T, BlockViewHolder<T>>(), BlockProvider<T> {
    override fun getViewType(): Int {
        return BLOCK_VIEW_TYPE
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BlockViewHolder<T> {
        return BlockViewHolder.create(inflater, parent)
    }

    override fun bindHolder(holder: BlockViewHolder<T>, data: T) {
        // Both bind paths check this, so whichever runs first creates the blocks, always before
        // the superclass binds data.
        if (!holder.hasBlocks()) {
            holder.setBlocks(provideBlocks(blockManager))
        }
        super.bindHolder(holder, data)
    }

    override fun bindHolderWithPayloads(holder: BlockViewHolder<T>, data: T, payloads: List<Any>) {
        if (!holder.hasBlocks()) {
            holder.setBlocks(provideBlocks(blockManager))
        }
        super.bindHolderWithPayloads(holder, data, payloads)
    }

    override fun onViewAttached(holder: BlockViewHolder<T>) {
        super.onViewAttached(holder)
        val blockLinkedList = holder.getBlocks()
        if (blockLinkedList != null) {
            for (block in blockLinkedList) {
                blockManager.cacheBlock(block)
            }
        }
    }

    companion object {
        private const val BLOCK_VIEW_TYPE = -10000
    }
}
