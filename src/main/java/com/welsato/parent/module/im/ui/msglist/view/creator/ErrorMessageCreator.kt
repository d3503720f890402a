/*
 * Registers a single view type, TYPE_NONE, and builds an ErrorMessageViewHolder for it.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.BaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.ErrorMessageViewHolder

@ClaymoreImpl
class ErrorMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(MessageViewType.TYPE_NONE.value)
    }

    override fun getViewHolder(itemView: View, viewType: Int): BaseMessageViewHolder {
        // viewType is ignored and no send flag is passed, so every call builds the same kind of
        // holder around the given view.
        return ErrorMessageViewHolder(itemView)
    }
}
