// Stand-in for BaseRecyclerViewAdapterHelper 3's provider adapter (com.chad.library, not served):
// each row type is an item provider (its layout and binding); getItemType picks a row's type. The
// child views that a provider names tell it of clicks while the adapter has no child listener.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseProviderMultiAdapter<T>(data: List<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val itemProviders = SparseArray<BaseItemProvider<T>>()

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    open fun addItemProvider(provider: BaseItemProvider<T>) {
        // The provider is not given this adapter here; BRVAH 3 calls setAdapter on it before
        // storing it.
        itemProviders.put(provider.itemViewType, provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = itemProviders.get(viewType)

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun getLayoutResId(viewType: Int): Int =
        getItemProvider(viewType)?.layoutId ?: throw IllegalStateException("no item provider of type $viewType")

    override fun convert(holder: BaseViewHolder, item: T) {
        // A row type without a provider binds nothing here, where BRVAH 3 fails on it.
        getItemProvider(holder.itemViewType)?.convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        getItemProvider(holder.itemViewType)?.convert(holder, item, payloads)
    }

    /**
     * Rows come from the provider's layout alone: its onCreateViewHolder, onViewHolderCreated and
     * row click callbacks are never called here, unlike BRVAH 3.
     */
    override fun onItemViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        getItemProvider(viewType)?.context = holder.itemView.context
        bindChildClick(holder, viewType)
    }

    protected open fun bindChildClick(viewHolder: BaseViewHolder, viewType: Int) {
        val provider = getItemProvider(viewType) ?: return
        if (onItemChildClickListener == null) {
            provider.getChildClickViewIds().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                    val position = viewHolder.adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val index = position - headerLayoutCount
                        provider.onChildClick(viewHolder, v, data[index], index)
                    }
                }
            }
        }
        if (onItemChildLongClickListener == null) {
            provider.getChildLongClickViewIds().forEach { id ->
                viewHolder.itemView.findViewById<View>(id)?.setOnLongClickListener { v ->
                    val position = viewHolder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                    val index = position - headerLayoutCount
                    provider.onChildLongClick(viewHolder, v, data[index], index)
                }
            }
        }
    }
}
