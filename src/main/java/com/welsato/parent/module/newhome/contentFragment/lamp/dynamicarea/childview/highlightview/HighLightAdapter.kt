/*
 * Shows each highlight string in the text view of a row layout. convert passes each item to
 * bindHighlight, and HighLightRecycleView creates this adapter and fills it with its wrapped list.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.highlightview

import android.widget.TextView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R

class HighLightAdapter(dataList: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.home_new_lamp_highlight_item,dataList) {
    private val highlights = dataList

    override fun convert(helper: BaseViewHolder, item: String) {
        bindHighlight(helper, item)
    }

    /**
     * Only the text is set, so a reused holder simply shows the new string; the patch proxy check
     * can end the call before that.
     */
    fun bindHighlight(helper: BaseViewHolder, item: String) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 24858).isSupported) {
            return
        }

        val highlightView = helper.getView<TextView>(R.id.tv_highlight)
        highlightView.text = item
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
