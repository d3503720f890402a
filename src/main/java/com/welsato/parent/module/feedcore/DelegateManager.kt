/*
 * Routes each feed item to a FeedDelegate chosen by view type: finders map data to a type, the
 * type picks a registered delegate, and the adapter's create, bind and window callbacks are
 * forwarded to it. Block delegates share the view type -10000, so their holders are created by the
 * delegate under -10000 and the real delegate is found again from the holder's item. Null or
 * unmatched data falls back to an EmptyDelegate under Int.MIN_VALUE. Impression items are cached
 * per data object, and every delegate lookup copies the adapter's track handler onto the delegate.
 */
package com.welsato.parent.module.feedcore

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.article.common.impression.d_2
import com.bytedance.article.common.impression.e
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.feedcore.block.BlockFeedAdapter
import com.welsato.parent.module.feedcore.block.DefaultBlockFeedAdapter
import java.util.WeakHashMap

class DelegateManager(
    delegates: List<FeedDelegate<*, *>>,
    private val adapter: BasicFeedAdapter<*>,
    private val context: Context
) {

    /**
     * A later registration for the same type replaces the earlier entry.
     */
    private val delegatesByType = SparseArray<FeedDelegate<*, *>>()
    /**
     * Every registered type; getDelegateTypeByData uses it to reject a finder result that no
     * delegate registered, and the unknown-type log prints it.
     */
    private val viewTypes = arrayListOf<Int>()
    // types of block delegates; their holders use the shared block view type
    private val hiddenTypes = hashSetOf<Int>()
    /**
     * Asked in insertion order; while empty, every non-null item resolves to Int.MIN_VALUE.
     */
    private val finders = arrayListOf<Finder>()

    private val inflater = LayoutInflater.from(context)
    /**
     * Keyed weakly by data item, so one item keeps the same impression item across rebinds and its
     * entry can be dropped once the item is unreachable; a null item is a valid key.
     */
    private val impressionGroups = WeakHashMap<Any?, d_2>(256)

    init {
        delegates.forEach {
            addDelegate(it)
        }
        // Registered after the supplied delegates, so these two replace any supplied delegate that
        // uses Int.MIN_VALUE or -10000.
        registerDelegate(
            Int.MIN_VALUE, EmptyDelegate()
        )
        registerDelegate(
            -10000, DefaultBlockFeedAdapter()
        )
    }

    fun createViewHolder(
        parent: ViewGroup,
        type: Int
    ): BaseFeedViewHolder<*> {
        return getDelegateByType(type).createViewHolder(inflater, parent)
    }

    fun addDelegate(delegate: FeedDelegate<*, *>) {
        registerDelegate(delegate.getViewType(), delegate)
    }

    private fun registerDelegate(type: Int, delegate: FeedDelegate<*, *>) {
        delegatesByType.put(type, delegate)
        viewTypes.add(type)
        // A block delegate keeps its own entry in delegatesByType, but getViewType reports -10000
        // for its data.
        if (delegate is BlockFeedAdapter<*>) {
            hiddenTypes.add(type)
        }
    }

    fun <T> bindWithImpression(
        holder: BaseFeedViewHolder<T>,
        data: Any?,
        impressionManager: e<*>
    ) {
        val delegate = getDelegateForData(data) as FeedDelegate<T, *>
        // Example: binding item A twice calls getImpressionItem only once; the second bind reuses
        // the cached group.
        val impressionGroup = if (impressionGroups.containsKey(data)) {
            impressionGroups[data]!!
        } else {
            delegate.getImpressionItem().also {
                impressionGroups[data] = it
            }
        }
        holder.setImpressionItem(impressionGroup)
        holder.attachImpression(impressionManager, delegate)
    }

    fun getDelegateByType(type: Int): FeedDelegate<*, *> {
        // The local name shadows the adapter property: it holds the delegate, while this.adapter
        // below is the feed adapter. An unknown type is logged and falls back to the
        // EmptyDelegate.
        val adapter = delegatesByType.get(type) ?: let {
            HLogger.tag("basebiz-feedcore")
                .e { "Unknown holder Type: $type, total: ${viewTypes.joinToString()}" }
            delegatesByType.get(Int.MIN_VALUE)
        }
        // Runs on every lookup, so a delegate forwards track events to the adapter's current
        // handler; a null handler leaves any earlier one in place.
        val trackHandler: ITrackHandler? = this.adapter.getTrackHandler()
        if (trackHandler != null) {
            adapter.nextHandler = trackHandler
        }
        return adapter
    }

    fun getDelegateForData(data: Any?): FeedDelegate<*, *> {
        return getDelegateByType(getDelegateTypeByData(data))
    }

    fun getDelegateForHolder(holder: BaseFeedViewHolder<*>): FeedDelegate<*, *> {
        val type = holder.itemViewType
        // 如果是隐藏的itemtype 会通过复用holder去取，所以需要再根据item的数据来判断type
        val dataType =
            if (holder.itemViewType == -10000) {
                // A null item gives Int.MIN_VALUE here and therefore the EmptyDelegate.
                getDelegateTypeByData(holder.item)
            } else type
        return getDelegateByType(dataType)
    }

    fun getViewType(data: Any?): Int {
        val dataType = getDelegateTypeByData(data)
        // Example: data for a block delegate of type 42 yields 42 here, but the adapter is told
        // -10000, so createViewHolder builds the holder with the -10000 delegate.
        return if (hiddenTypes.contains(dataType)) -10000 else dataType
    }

    /**
     * The first finder result that is not Int.MIN_VALUE and is registered wins; a finder returning
     * an unregistered type is skipped and the next finder is asked.
     */
    private fun getDelegateTypeByData(data: Any?): Int {
        if (data == null) {
            return Int.MIN_VALUE
        }
        for (finder in finders) {
            val type = finder.findViewType(data)
            if (type != Int.MIN_VALUE && viewTypes.contains(type)) {
                return type
            }
        }
        HLogger.tag("basebiz-feedcore")
            .i { "DelegateManager.getDelegateTypeByData: ${data.javaClass.simpleName} cannot find delegate" }
        return Int.MIN_VALUE
    }

    fun <T, K : BaseFeedViewHolder<T>> onBindViewHolder(
        holder: K,
        data: T
    ) {
        // The holder gets the context before the delegate binds it; onViewRecycled sets it back to
        // null.
        holder.context = context
        (getDelegateForData(data) as FeedDelegate<T, K>).bindHolder(holder, data)
    }

    fun <T, K : BaseFeedViewHolder<T>> onBindViewHolderWithPayloads(
        holder: K,
        data: T,
        payloads: List<Any>
    ) {
        holder.context = context
        (getDelegateForData(data) as FeedDelegate<T, K>).bindHolderWithPayloads(holder, data, payloads)
    }

    fun <T, K : BaseFeedViewHolder<T>> onViewRecycled(holder: K) {
        holder.context = null
        (getDelegateForHolder(holder) as FeedDelegate<T, K>).onViewAttached(holder)
    }

    fun <T, K : BaseFeedViewHolder<T>> onFailedToRecycleView(holder: K): Boolean {
        return (getDelegateForHolder(holder) as FeedDelegate<T, K>).onFailedToRecycle(holder)
    }

    fun <T, K : BaseFeedViewHolder<T>> onViewAttachedToWindow(holder: K) {
        (getDelegateForHolder(holder) as FeedDelegate<T, K>).onViewRecycled(holder)
    }

    fun <T, K : BaseFeedViewHolder<T>> onViewDetachedFromWindow(holder: K) {
        (getDelegateForHolder(holder) as FeedDelegate<T, K>).onViewDetached(holder)
    }

    /**
     * Later finders are asked only after earlier ones fail to match, so an earlier finder takes
     * precedence.
     */
    fun addFinder(finder: Finder) {
        finders.add(finder)
    }

    /**
     * Return Int.MIN_VALUE when the data is not handled; getDelegateTypeByData then asks the next
     * finder.
     */
    interface Finder {
        /**
         * find the view type by give [data] class.
         *
         * @return the view type bind to a [FeedDelegate]
         */
        fun findViewType(data: Any): Int
    }
}
