/*
 * Binds TagItem rows for the tag picker list, with load-more support from LoadMoreModule; each row
 * shows the tag name plus icons driven by the item's flags.
 */
package com.welsato.parent.plugin.publish.tag

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R

class TagListAdapter :
    BaseQuickAdapter<PublishTagUiState.TagItem, BaseViewHolder>(R.layout.publish_tag_item),
    LoadMoreModule {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(holder: BaseViewHolder, item: PublishTagUiState.TagItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, item), this, TagListAdapter.changeQuickRedirect, false, 31743).isSupported) {
            return
        }
        // setGone(id, true) hides a view, so each icon appears only when its flag is set; the
        // badge shows when the item is hot or new.
        holder.setText(R.id.tv_tag_detail, item.name)
            .setGone(R.id.iv_choose, !item.isChosen)
            .setGone(R.id.iv_new_hot, !item.isHot && !item.isNew)
            .setGone(R.id.iv_rewarding, !item.isRewarding)
        if (item.isNew) {
            holder.setImageResource(R.id.iv_new_hot, R.mipmap.ic_new)
        }
        // Runs after the new check, so an item that is both new and hot ends with the hot image.
        if (item.isHot) {
            holder.setImageResource(R.id.iv_new_hot, R.mipmap.ic_hot)
        }
    }
}
