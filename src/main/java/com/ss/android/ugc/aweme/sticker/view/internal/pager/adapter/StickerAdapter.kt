/*
 * Shows a sticker list with a blank row before and after the items, so an adapter position is an
 * item index shifted by one. View types and holders come from a registry that is filled during
 * construction through registerViewTypes. Binding asks the list view model for each item's state
 * and selection id and passes both to the holder. When the layout is a grid, the header and footer
 * rows take the full span count.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListActions
import kotlin.math.min

abstract class StickerAdapter<T>(val listViewModel: StickerListActions<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is filled while the base class is still being constructed, so an overriding
     * registerViewTypes must not rely on subclass properties.
     */
    private val holderRegistry = ViewTypeRegistry<T, BaseStickerViewHolder<T>>().also {
        registerViewTypes(it)
    }
    private var items: MutableList<T> = ArrayList()
    private var dataOffset: Int = 0

    open fun setData(data: List<T>) {
        replaceItems(data)
        notifyDataSetChanged()
    }

    open fun replaceItems(data: List<T>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        this.items = data.toMutableList()
    }

    open fun getItems(): List<T> = items

    fun createHolder(parent: ViewGroup, viewType: Int): BaseStickerViewHolder<T> =
        holderRegistry.createViewHolder(parent, viewType)

    open fun bindHolder(holder: BaseStickerViewHolder<T>, position: Int) {
        val data = getItemAt(position)
        if (data != null) {
            val (dataState, selId) = listViewModel.getItemState(data)
            holder.bind(data, dataState, selId, position, dataOffset)
        }
    }

    open fun bindHolderWithPayloads(holder: BaseStickerViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // The first payload is taken as the new item itself, and position is not used to look
            // it up.
            val data = payloads.firstOrNull() as T
            val (dataState, selId) = listViewModel.getItemState(data)
            holder.bindPayload(data, dataState, selId)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.bindHolder(holder as BaseStickerViewHolder<T>, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        this.bindHolderWithPayloads(holder as BaseStickerViewHolder<T>, position, payloads)
    }

    override fun getItemViewType(position: Int): Int =
        holderRegistry.getItemViewType(position)

    /**
     * One extra row is the header and one is the footer, so an empty list still has two rows.
     */
    override fun getItemCount() = items.size + 2

    open fun getViewTypeOf(item: T): Int = listViewModel.getViewType(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createHolder(parent, viewType)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isHeaderOrFooter(position)) layoutManager.spanCount else 1
                }
            }
        }
    }

    protected open fun isHeaderOrFooter(position: Int): Boolean {
        return position == 0 || position == (itemCount - 1)
    }

    /**
     * 获取指定位置的数据
     *
     * 由于数据中不包含头尾部数据，所以请注意使用此方法获取数据的逻辑
     */
    open fun getItemAt(position: Int): T? {
        if (position >= itemCount) {
            return null
        }
        if (items.isEmpty()) {
            return null
        }
        // Position p maps to items[p-1], clamped to the range 0 to size-1. With 3 items, the
        // header at position 0 gives items[0] and the footer at position 4 gives items[2], so
        // callers must rule out the header and footer themselves.
        return items[min((position - 1), items.size - 1).let {
            if (it < 0) {
                0
            } else {
                it
            }
        }]
    }

    protected open fun registerViewTypes(registry: ViewTypeRegistrar<T, BaseStickerViewHolder<T>>) {
        registerHeaderAndFooter(registry)
    }

    protected fun registerHeaderAndFooter(registry: ViewTypeRegistrar<T, BaseStickerViewHolder<T>>) {
        registry.run {
            // The header row at position 0 is 8 dp tall, and the footer row at the last position
            // is 16 dp tall.
            register(
                { it == 0 },
                { EmptyStickerViewHolder<T>(it, 8) }
            )

            register(
                { it == itemCount - 1 },
                { EmptyStickerViewHolder<T>(it, 16) }
            )
        }
    }

    fun setDataOffset(offset: Int) {
        // Holders only receive this on their next full bind, because payload binds keep the old
        // offset.
        dataOffset = offset
    }

    /**
     * Returns the live list, not a copy, and the diff and dispatch tasks change it directly.
     */
    fun getItemList(): MutableList<T> = items
}
