/*
 * Binds fast-entrance items into rows of a list. convert passes each item to bindEntrance, which
 * loads the icon from its URL and sets the title. It then chooses what badge to show: a red dot
 * when redPoint is set, or a corner-mark label when cornerMark is set and FastEntranceReadCache
 * allows it for that title.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.fastentrances.cache.FastEntranceReadCache

class FastEntrancesQuickAdapter(dataList: MutableList<FastEntranceItem>) : BaseQuickAdapter<FastEntranceItem, BaseViewHolder>(
    R.layout.home_new_lamp_fast_entrance_item, dataList
) {
    private val entranceItems = dataList

    override fun convert(helper: BaseViewHolder, item: FastEntranceItem) {
        bindEntrance(helper, item )
    }

    /**
     * Every view is set on each call, with visibility set in both branches, because holders are
     * reused and would otherwise keep a dot or mark from the item bound before.
     */
    fun bindEntrance(helper: BaseViewHolder, entranceItem: FastEntranceItem) {
        if (PatchProxy.proxy(arrayOf(helper, entranceItem), this, changeQuickRedirect, false, 24848).isSupported) {
            return
        }

        val icon: SimpleDraweeView = helper.getView(R.id.sdv_fast_entrance_icon)
        val title: TextView = helper.getView(R.id.tv_fast_entrance)
        val dot: ImageView = helper.getView(R.id.iv_fast_entrance_red_point)
        val text: TextView = helper.getView(R.id.tv_fast_entrance_corner_mark)

        icon.setImageURI(entranceItem.iconUrl)
        title.text = entranceItem.title
        dot.visibility = if (entranceItem.redPoint.isNotEmpty()) View.VISIBLE else View.GONE
        // A corner mark replaces the red dot while the cache still allows it for this title
        if (entranceItem.cornerMark.isNotEmpty()
                && FastEntranceReadCache.instance.getValue(entranceItem.title, true)) {
            // The corner mark wins over the red dot, so an item with both shows only the mark
            // while the cache check passes.
            dot.visibility = View.GONE
            text.text = entranceItem.cornerMark
            text.visibility = View.VISIBLE
        } else {
            text.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
