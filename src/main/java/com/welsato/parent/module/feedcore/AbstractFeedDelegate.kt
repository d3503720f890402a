/*
 * Supplies default FeedDelegate behaviour: binding passes the data and payloads straight to the
 * holder, the impression item comes from an overridable factory, track events are forwarded to
 * whatever next handler was set, and visibility changes are ignored.
 */
package com.welsato.parent.module.feedcore

import com.bytedance.article.common.impression.d_2
import com.welsato.android.impression.ImpressionInfo
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler

abstract class AbstractFeedDelegate<T, V: BaseFeedViewHolder<T>> : FeedDelegate<T, V> {
    /**
     * Null until set, and while null handleTrackEvent drops every event; DelegateManager sets it
     * to the adapter's track handler on each delegate lookup.
     */
    private var nextHandler: ITrackHandler? = null

    override fun getNextHandler(): ITrackHandler? = nextHandler

    override fun setNextHandler(handler: ITrackHandler?) {
        nextHandler = handler
    }
    override fun getImpressionItem(): d_2 = createImpression()

    override fun bindHolder(holder: V, data: T) {
        holder.setItem(data)
    }

    override fun bindHolderWithPayloads(holder: V, data: T, payloads: List<Any>) {
        holder.bindWithPayloads(data, payloads)
    }

    override fun onViewAttached(holder: V) {
        holder.clearItem()
    }

    override fun onViewRecycled(holder: V) {
        holder.onViewAttached()
    }

    override fun onViewDetached(holder: V) {
        holder.onViewDetached()
    }

    /**
     * getImpressionItem calls this on every request; the default builds a fresh ImpressionInfo,
     * and DelegateManager caches the result per data item.
     */
    open fun createImpression(): ImpressionInfo {
        return ImpressionInfo()
    }

    override fun handleTrackEvent(event: Event) {
        nextHandler?.handleTrackEvent(event)
    }

    override fun onVisibilityChanged(holder:BaseFeedViewHolder<T>, isVisible: Boolean) {

    }

    /**
     * This false is handed back unchanged through DelegateManager.onFailedToRecycleView.
     */
    override fun onFailedToRecycle(holder: V): Boolean {
        return false
    }
}
