package com.welsato.parent.module.feedcore

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.article.common.impression.d_2
import com.welsato.common.track.ITrackHandler

/**
 * Function: 数据对应的viewHolder
 *
 */
interface FeedDelegate<T, K : BaseFeedViewHolder<T>> : ITrackHandler, BaseFeedViewHolder.VisibilityListener<T> {

    /**
     * 获取多类型viewType
     *
     * @return 多类型viewType
     */
    fun getViewType(): Int

    fun getImpressionItem(): d_2

    /**
     * 创建ViewHolder
     *
     * @param inflater layout解析器
     * @param parent 父容器
     * @return baseViewHolder
     */
    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): K

    /**
     * 绑定ViewHolder
     *
     * @param holder viewHolder
     * @param item 数据
     */
    fun bindHolder(holder: K, item: T)

    /**
     * Called for payload updates instead of bindHolder. The payloads describe partial changes.
     */
    fun bindHolderWithPayloads(holder: K, item: T, payloads: List<Any>)

    fun onViewAttached(holder: K)

    fun onViewDetached(holder: K)

    /**
     * The return value is what the adapter reports for onFailedToRecycleView.
     */
    fun onFailedToRecycle(holder: K): Boolean

    /**
     * Called after the base adapter's own recycle handling.
     */
    fun onViewRecycled(holder: K)
}
