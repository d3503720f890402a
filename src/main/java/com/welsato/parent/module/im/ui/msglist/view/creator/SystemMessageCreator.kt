/*
 * Sends both TYPE_SYSTEM and TYPE_DALI_SYSTEM to SystemMessageViewHolder, so these two view types
 * share one holder class.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.AbstractBaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.SystemMessageViewHolder

/**
 * 系统消息气泡(系统提示消息)
 */
@ClaymoreImpl
class SystemMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(
            MessageViewType.TYPE_SYSTEM.value,
            MessageViewType.TYPE_DALI_SYSTEM.value,
        )
    }

    override fun getViewHolder(itemView: View, viewType: Int): AbstractBaseMessageViewHolder {
        // viewType is not read, so the two types cannot be told apart here. The holder gets only
        // the item view.
        return SystemMessageViewHolder(itemView)
    }
}
