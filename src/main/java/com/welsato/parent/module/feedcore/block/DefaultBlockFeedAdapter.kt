/*
 * Feed delegate that only creates BlockViewHolders under the same view type as BlockFeedAdapter,
 * but never sets blocks on them, leaving binding entirely to AbstractFeedDelegate.
 */
package com.welsato.parent.module.feedcore.block

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welsato.parent.module.feedcore.AbstractFeedDelegate
import com.welsato.parent.module.feedcore.BaseFeedViewHolder

class DefaultBlockFeedAdapter : AbstractFeedDelegate<Any, BlockViewHolder<Any>>() {
    override fun getViewType(): Int {
        return BLOCK_VIEW_TYPE
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BlockViewHolder<Any> {
        return BlockViewHolder.create(inflater, parent)
    }

    companion object {
        private const val BLOCK_VIEW_TYPE = -10000
    }
}
