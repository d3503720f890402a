/*
 * Lists ResolutionItem titles and marks one row, by position, as selected through its text colour.
 * The list library calls onBindViewHolder, whose super call sends each row through convert to
 * bindItem for the title; the row is then coloured by comparing its position with
 * selectedPosition.
 */
package com.welsato.parent.module.rtc.widget.resolution

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.parent.module.rtc.widget.resolution.model.ResolutionItem

class ResolutionAdapter(data: MutableList<ResolutionItem>) :
    BaseQuickAdapter<ResolutionItem, BaseViewHolder>(R.layout.plugin_rtc_widget_resolution_item, data) {

    // Position whose text is highlighted
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ResolutionItem) {
        bindItem(holder, item)
    }

    fun getSelectedPosition():Int{
        return selectedPosition
    }

    /**
     * Stores the index only, with no range check; rows already on screen keep their colour until
     * they are bound again.
     */
    fun setSelectedPosition(position: Int){
        selectedPosition = position
    }

    /**
     * Sets only the title; the colour is left to onBindViewHolder.
     */
    fun bindItem(holder: BaseViewHolder, item: ResolutionItem) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 28630).isSupported) {
            return
        }

        holder.setText(R.id.tv_resolution, item.title)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder,position), this, changeQuickRedirect, false, 28631).isSupported) {
            return
        }
        super.onBindViewHolder(holder, position)
        // This runs after super has bound the row through convert. The selected row's text is set
        // to white here, every other row's back to the layout's dim colour.
        if (position == selectedPosition) {
            holder.setTextColor(R.id.tv_resolution, ColorResolver.getColor(R.color.white))
        } else {
            holder.setTextColor(R.id.tv_resolution, ColorResolver.getColor(R.color.white_60_percent))
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
