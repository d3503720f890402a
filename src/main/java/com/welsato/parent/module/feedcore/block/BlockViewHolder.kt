/*
 * Renders one feed item through a list of BaseBlock objects given by setBlocks. setItem binds each
 * block to this holder and feeds it the item; blocks hand their views back through putBlockView,
 * and once all have done so the views go into the BlockLayout together, in block-list order.
 * Payload updates reach only matching blocks, while clearItem or a new block list unbinds
 * everything and empties the layout.
 */
package com.welsato.parent.module.feedcore.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.collection.CollectionUtils
import com.welsato.android.h.parent.R
import com.welsato.parent.module.feedcore.BaseFeedViewHolder
import com.welsato.parent.module.feedcore.a.Collector
import com.welsato.parent.module.feedcore.a.ConsumerRegistry

class BlockViewHolder<T : Any>(itemView: View) : BaseFeedViewHolder<T>(itemView), Collector {

    private val layout: BlockLayout = itemView.findViewById(R.id.feedcore_block_layout)
    private var blocks: List<BaseBlock<*>>? = null
    private var blockViews: HashMap<BaseBlock<*>, View>? = null
    private var blocksBound = false
    private val consumers: ConsumerRegistry = ConsumerRegistry()

    fun getConsumers(): ConsumerRegistry {
        return consumers
    }

    fun setBlocks(blocks: List<BaseBlock<*>>) {
        // Old blocks are unbound only if they were bound; the new list stays unbound until the
        // next setItem.
        if (blocksBound && this.blocks != null) {
            unbindBlocks()
        }
        this.blocks = blocks
    }

    override fun setItem(data: T) {
        super.setItem(data)
        bindBlocks()
    }

    override fun bindWithPayloads(data: T, payloads: List<Any>) {
        // When blocks are unbound or there are no payloads, this falls back to a full setItem.
        if (blocksBound && payloads.isNotEmpty()) {
            blocks?.forEach { block ->
                payloads.forEach { payload ->
                    if (block.javaClass == payload){
                        block.updateData(data)
                    } else if (block.shouldUpdateForPayload(payload)){
                        block.updateData(data, payload)
                    }
                }
            }
        } else {
            setItem(data)
        }
    }

    private fun bindBlocks() {
        // A null or empty list leaves blocksBound false, so attach, detach and payload updates
        // skip the blocks.
        if (!CollectionUtils.isEmpty(blocks)){
            blocksBound = true
            blockViews = HashMap()
            blocks?.forEach {
                bindBlock(it)
            }
        }
    }

    private fun bindBlock(block: BaseBlock<*>) {
        block.bindToHolder(this)
        // super.setItem has stored the item before bindBlocks runs, so the assertion holds on that
        // path.
        block.updateData(item!!)
    }

    private fun unbindBlocks() {
        // Removing views first puts BlockLayout back into placeholder mode before each block is
        // told to unbind.
        layout.removeAllViews()
        blocksBound = false
        blockViews?.clear()
        blockViews = null
        blocks?.forEach {
            unbindBlock(it)
        }
    }

    private fun unbindBlock(block: BaseBlock<*>) {
        block.unbind()
    }

    override fun clearItem() {
        super.clearItem()
        if (blocksBound) {
            unbindBlocks()
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        if (blocksBound) {
            blocks?.forEach {
                it.onAttach()
            }
        }
    }

    override fun onViewDetached() {
        super.onViewDetached()
        if (blocksBound) {
            blocks?.forEach {
                it.onDetach()
            }
        }
    }

    fun putBlockView(block: BaseBlock<*>, view: View) {
        // Callable only while blocks are bound, since blockViews is null otherwise.
        blockViews!![block] = view
        addBlockViews()
    }

    private fun addBlockViews() {
        // With three blocks, the first two calls only record their views; the third finds both
        // sizes equal and adds all three.
        if (blocks?.size == blockViews?.size) {
            val views: MutableList<View> = ArrayList()
            blocks?.forEach {
                val view = blockViews?.get(it)
                views.add(view!!)
            }
            layout.addBlocks(views)
        }
    }

    fun hasBlocks(): Boolean {
        return blocksBound && blocks != null
    }

    fun getBlockLayout(): ViewGroup {
        return layout
    }

    fun getBlocks(): List<BaseBlock<*>>? {
        return blocks
    }

    companion object Factory {
        fun <T : Any> create(inflater: LayoutInflater, group: ViewGroup): BlockViewHolder<T> {
            val view = inflater.inflate(R.layout.feedcore_item_block, group, false)
            return BlockViewHolder(view)
        }
    }
}
