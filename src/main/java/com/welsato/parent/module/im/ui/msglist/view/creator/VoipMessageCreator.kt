/*
 * Registers the VoIP send and receive view types and builds a VoIP view holder for either, flagged
 * by whether the type is the send one.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.BaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.VoipMessageViewHolder

/**
 * VoipMessage 的创建类
 */
@ClaymoreImpl
class VoipMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(MessageViewType.TYPE_VOIP_SEND.value, MessageViewType.TYPE_VOIP_RECEIVE.value)
    }
    /**
     * The flag is true only for the send type; every other view type passed in is treated as
     * received.
     */
    override fun getViewHolder(itemView: View, viewType: Int): BaseMessageViewHolder {
        return VoipMessageViewHolder(
            itemView, viewType == MessageViewType.TYPE_VOIP_SEND.value
        )
    }

}
