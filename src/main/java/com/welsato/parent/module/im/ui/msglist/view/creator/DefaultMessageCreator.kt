/*
 * Handles the unknown send and unknown receive view types, so messages of those types still get a
 * holder, DefaultMessageViewHolder.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.BaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.DefaultMessageViewHolder

@ClaymoreImpl
class DefaultMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(
            MessageViewType.TYPE_UNKNOWN_SEND.value,
            MessageViewType.TYPE_UNKNOWN_RECEIVE.value
        )
    }

    override fun getViewHolder(itemView: View, viewType: Int): BaseMessageViewHolder {
        // Example: TYPE_UNKNOWN_SEND gives true and TYPE_UNKNOWN_RECEIVE gives false. Any other
        // viewType also gives false.
        return DefaultMessageViewHolder(itemView, viewType == MessageViewType.TYPE_UNKNOWN_SEND.value)
    }
}
