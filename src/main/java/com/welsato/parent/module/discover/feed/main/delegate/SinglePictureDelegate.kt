/*
 * Supplies view type 202 for feed cards with one picture. It creates a SinglePictureViewHolder
 * directly instead of assembling blocks, and reports visibility changes to StayImpressionReporter
 * the same way FeedCardDelegate does.
 */
package com.welsato.parent.module.discover.feed.main.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welsato.parent.module.discover.feed.FeedItem
import com.welsato.parent.module.feedcore.AbstractFeedDelegate
import com.welsato.parent.module.feedcore.BaseFeedViewHolder

class SinglePictureDelegate : AbstractFeedDelegate<FeedItem, SinglePictureViewHolder>() {

    override fun getViewType(): Int {
        return 202
    }

    override fun onVisibilityChanged(holder: BaseFeedViewHolder<FeedItem>, visible: Boolean) {
        // The item is cast to a nullable FeedItem, so a holder with no bound item is skipped
        // rather than reported.
        val feedItem = holder.item as FeedItem?
        if (feedItem != null) {
            com.welsato.parent.module.discover.feed.main.stay.StayImpressionReporter.reportStayImpression(
                feedItem,
                visible,
                this
            )
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SinglePictureViewHolder {
        return SinglePictureViewHolder.create(inflater, parent)
    }
}
