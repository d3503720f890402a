/*
 * Binds Interpret entries to list rows through BaseQuickAdapter, which calls convert for each row.
 * The given layout must contain the tv_index, tv_explain and tv_example TextViews.
 */
package com.welsato.parent.module.chinesewords.practice.answerdialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R

class ChineseWordsMeaningAdapter(layoutResId: Int, data: MutableList<Interpret>)
    : BaseQuickAdapter<Interpret, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Interpret) {
        bindInterpretation(holder, item)
    }

    fun bindInterpretation(holder: BaseViewHolder, item: Interpret) {
        val index = holder.getView<TextView>(R.id.tv_index)
        val explain = holder.getView<TextView>(R.id.tv_explain)
        val example = holder.getView<TextView>(R.id.tv_example)
        // The template turns the Int into text, because passing an Int to setText would be taken
        // as a string resource id.
        index.text = "${item.index}"
        explain.text = item.explain
        example.text = item.example
    }
}
