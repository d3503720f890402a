/*
 * Maps the control-card receive and send view types to CtrlCardMessageViewHolder, and builds a new
 * holder around the given item view on each call.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.BaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.CtrlCardMessageViewHolder

@ClaymoreImpl
class CtrlCardMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(
            MessageViewType.TYPE_CTRL_CARD_RECEIVE.value,
            MessageViewType.TYPE_CTRL_CARD_SEND.value
        )
    }

    override fun getViewHolder(itemView: View, viewType: Int): BaseMessageViewHolder {
        // Only the send value yields true. Listing the receive type first in getViewTypes does not
        // affect this check.
        return CtrlCardMessageViewHolder(
            itemView,
            viewType == MessageViewType.TYPE_CTRL_CARD_SEND.value
        )
    }
}
