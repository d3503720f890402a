/*
 * Adapter that hands every per-type job to a DelegateManager built from the given delegates. Most
 * BaseQuickAdapter hooks cast the holder to BaseFeedViewHolder and forward to an open method such
 * as bindHolder, recycleHolder or onHolderAttached, so subclasses override those methods instead
 * of the hooks. The lifecycle methods run BaseQuickAdapter's own implementation first and the
 * delegate manager second. View types come from the delegate manager per item, and a single
 * DefaultImpressionManager serves every bind.
 */
package com.welsato.parent.module.feedcore

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.android.impression.DefaultImpressionManager
import com.welsato.common.track.ITrackHandler

/**
 * Function: feedcore基类adapter
 *
 */
open class BasicFeedAdapter<T>(data: MutableList<T>?, delegates: List<FeedDelegate<T, *>>, context: Context) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.feedcore_item_block, data) {
    private val delegateManager = DelegateManager(delegates, this, context)
    private var trackHandler: ITrackHandler? = null

    private val impressionManager = DefaultImpressionManager()

    /**
     * The cast holds because createFeedViewHolder and createViewHolderFromView both return
     * BaseFeedViewHolder instances.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        bindHolder(holder as BaseFeedViewHolder<T>, item)
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        bindHolderWithPayloads(holder as BaseFeedViewHolder<T>, item, payloads)
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return createViewHolderFromView(view) as BaseViewHolder
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createFeedViewHolder(parent, viewType) as BaseViewHolder
    }

    override fun onFailedToRecycleView(holder: BaseViewHolder): Boolean {
        return onFailedToRecycleHolder(holder as BaseFeedViewHolder<T>)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        onHolderAttached(holder as BaseFeedViewHolder<T>)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        onHolderDetached(holder as BaseFeedViewHolder<T>)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        recycleHolder(holder as BaseFeedViewHolder<T>)
    }

    fun getDelegateManager(): DelegateManager {
        return delegateManager
    }

    fun setTrackHandler(h: ITrackHandler?) {
        this.trackHandler = h
    }

    fun getTrackHandler(): ITrackHandler? {
        return trackHandler
    }

    open fun createFeedViewHolder(parent: ViewGroup, viewType: Int): BaseFeedViewHolder<T> {
        return delegateManager.createViewHolder(parent, viewType) as BaseFeedViewHolder<T>
    }

    open fun createViewHolderFromView(view: View): BaseFeedViewHolder<T> {
        return QuickSpecialViewHolder<T>(view)
    }

    open fun bindHolder(holder: BaseFeedViewHolder<T>, item: T) {
        // Impression binding runs before the delegate's normal bind and uses the adapter-wide
        // impressionManager.
        delegateManager.bindWithImpression(holder, item, impressionManager)
        delegateManager.onBindViewHolder(holder, item)
    }

    open fun bindHolderWithPayloads(holder: BaseFeedViewHolder<T>, item: T, payloads: List<Any>) {
        // Payload binds skip impression binding and go straight to the delegate manager.
        delegateManager.onBindViewHolderWithPayloads(holder, item, payloads)
    }

    open fun recycleHolder(holder: BaseFeedViewHolder<T>) {
        // This targets BaseQuickAdapter's hook; calling onViewRecycled on this would route back
        // into recycleHolder and loop.
        super.onViewRecycled(holder)
        delegateManager.onViewRecycled(holder)
    }

    open fun onFailedToRecycleHolder(holder: BaseFeedViewHolder<T>): Boolean {
        super.onFailedToRecycleView(holder)
        // The super result is discarded, so the delegate manager alone decides the returned value.
        return delegateManager.onFailedToRecycleView(holder)
    }

    open fun onHolderAttached(holder: BaseFeedViewHolder<T>) {
        super.onViewAttachedToWindow(holder)
        delegateManager.onViewAttachedToWindow(holder)
    }

    open fun onHolderDetached(holder: BaseFeedViewHolder<T>) {
        super.onViewDetachedFromWindow(holder)
        delegateManager.onViewDetachedFromWindow(holder)
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position)
        // The item at this position picks the type through the delegate manager, and that type is
        // what later reaches createFeedViewHolder as viewType.
        return delegateManager.getViewType(item)
    }

    fun addDataAndNotify(position: Int, newData: Collection<T>) {
        // After addData, notifyDataSetChanged rebinds every row, not only the inserted range.
        addData(position, newData)
        notifyDataSetChanged()
    }
}
