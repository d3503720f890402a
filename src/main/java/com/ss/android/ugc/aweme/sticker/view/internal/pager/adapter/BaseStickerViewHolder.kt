/*
 * Keeps the last bound item, its data state and its data offset for a sticker list row, and hands
 * them to two subclass hooks. A full bind sets all three values and calls onBindExtra before
 * onDataBound. A payload bind skips onBindExtra and keeps the offset from the last full bind.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tools.repository.api.CommonDataState

open class BaseStickerViewHolder<DATA>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Stays -1 until the first full bind.
     */
    protected var dataOffset: Int = -1
        private set

    protected var data: DATA? = null
        private set

    private var dataState = CommonDataState.UNKNOWN

    open fun bind(
        data: DATA,
        state: CommonDataState,
        selectId: Int?,
        position: Int,
        dataOffset: Int
    ) {
        this.data = data
        this.dataState = state
        this.dataOffset = dataOffset
        onBindExtra(data, position)
        onDataBound(data, state, selectId)
    }

    open fun bindPayload(data: DATA, state: CommonDataState, selId: Int?) {
        this.data = data
        this.dataState = state
        onDataBound(data, state, selId)
    }

    protected open fun onDataBound(
        data: DATA,
        state: CommonDataState,
        selId: Int?
    ) {
    }

    protected open fun onBindExtra(data: DATA, position: Int) {
    }
}
