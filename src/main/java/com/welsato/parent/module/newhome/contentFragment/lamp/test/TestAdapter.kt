/*
 * Lists integers in a RecyclerView, with each row using test_recyclerview_layout.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.test

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R

class TestAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.test_recyclerview_layout) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        bindNumber(holder, item)
    }

    /**
     * Writes the number as decimal text into rv_tv_text, so 42 shows as "42"; convert sends every
     * row through this method.
     */
    fun bindNumber(holder: BaseViewHolder, number: Int) {
        holder.setText(R.id.rv_tv_text, number.toString())
    }
}
