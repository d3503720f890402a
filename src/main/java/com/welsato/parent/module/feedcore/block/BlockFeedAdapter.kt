package com.welsato.parent.module.feedcore.block

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welsato.parent.module.feedcore.AbstractFeedDelegate

abstract class BlockFeedAdapter<T : Any>(private val blockManager: BlockManager) :
    AbstractFeedDelegate<BlockViewHolder<T>, T>(), BlockProvider<T> {
    override fun getViewType(): Int {
        return BLOCK_VIEW_TYPE
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BlockViewHolder<T> {
        return BlockViewHolder.factory.create(inflater, parent)
    }

    override fun bind(holder: BlockViewHolder<T>, data: T) {
        // Blocks are provided only once per holder. A rebound holder keeps its blocks and only
        // gets new data.
        if (!holder.hasBlocks()) {
            holder.setBlocks(provideBlocks(blockManager))
        }
        super.bind(holder, data)
    }

    override fun bindWithPayloads(holder: BlockViewHolder<T>, data: T, payloads: List<Any>) {
        if (!holder.hasBlocks()) {
            holder.setBlocks(provideBlocks(blockManager))
        }
        super.bindWithPayloads(holder, data, payloads)
    }

    override fun unbind(holder: BlockViewHolder<T>) {
        // After the base unbind, each block is handed to blockManager. The holder's own block list
        // is not cleared here.
        super.unbind(holder)
        val blockLinkedList = holder.blocks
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
