/*
 * Maps the text send and receive view types to TextMessageViewHolder, and builds a new holder
 * around the given item view on each call.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.BaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.TextMessageViewHolder

@ClaymoreImpl
class TextMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(
            MessageViewType.TYPE_TEXT_SEND.value,
            MessageViewType.TYPE_TEXT_RECEIVE.value
        )
    }

    override fun getViewHolder(itemView: View, viewType: Int): BaseMessageViewHolder {
        // The flag is true only for TYPE_TEXT_SEND. TYPE_TEXT_RECEIVE, or any other viewType,
        // yields false.
        return TextMessageViewHolder(itemView, viewType == MessageViewType.TYPE_TEXT_SEND.value)
    }
}
