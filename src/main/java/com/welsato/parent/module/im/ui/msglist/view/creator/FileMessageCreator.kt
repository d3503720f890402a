/*
 * Maps the file send and receive view types to FileMessageViewHolder, and creates a new holder
 * around the given item view on each call.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.BaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.FileMessageViewHolder

@ClaymoreImpl
class FileMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(
            MessageViewType.TYPE_FILE_SEND.value,
            MessageViewType.TYPE_FILE_RECEIVE.value
        )
    }

    override fun getViewHolder(itemView: View, viewType: Int): BaseMessageViewHolder {
        // The boolean comes from viewType alone: true for TYPE_FILE_SEND, and false for
        // TYPE_FILE_RECEIVE or any other value.
        return FileMessageViewHolder(itemView, viewType == MessageViewType.TYPE_FILE_SEND.value)
    }
}
