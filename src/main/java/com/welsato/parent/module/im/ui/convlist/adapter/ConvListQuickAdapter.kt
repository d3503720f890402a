package com.welsato.parent.module.im.ui.convlist.adapter

import com.bytedance.im.core.client.e
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.im.ui.helper.GroupPermissionHelper

/**
 * The conversation switcher of the chat page: one tab per conversation, the shown one marked, with
 * a "more" button that opens a group's settings.
 */
class ConvListQuickAdapter : BaseQuickAdapter<ConvListItem, BaseViewHolder>(R.layout.dali_im_conv_list_item) {
    init {
        addChildClickViewIds(R.id.ll_container, R.id.ll_more)
    }

    override fun convert(holder: BaseViewHolder, item: ConvListItem) {
        holder.setText(R.id.tv_conv_name, getTitle(item))
        holder.getView<android.view.View>(R.id.ll_container).isSelected = item.selected
        holder.setGone(R.id.ll_more, item.conversation.isSingleChat)
    }

    /** A group's name, else the other member's nickname, else the conversation id. */
    private fun getTitle(item: ConvListItem): String {
        val conversation = item.conversation
        if (conversation.name.isNotEmpty()) return conversation.name
        val peer = conversation.memberIds.firstOrNull { it != e.a().uid && GroupPermissionHelper.getUserInfo(it) != null }
        return GroupPermissionHelper.getUserInfo(peer)?.nickName ?: conversation.conversationId
    }
}
