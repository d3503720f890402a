/*
 * Registers the single TYPE_RECALL view type and returns a RecallMessageViewHolder for it, typed
 * as AbstractBaseMessageViewHolder rather than BaseMessageViewHolder.
 */
package com.welsato.parent.module.im.ui.msglist.view.creator

import android.view.View

import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.im.ui.msglist.model.MessageViewType
import com.welsato.parent.module.im.ui.msglist.view.holder.AbstractBaseMessageViewHolder
import com.welsato.parent.module.im.ui.msglist.view.holder.RecallMessageViewHolder

/**
 * 撤回消息气泡
 */
@ClaymoreImpl
class RecallMessageCreator : BaseMessageCreator() {

    override fun getViewTypes(): List<Int> {
        return listOf(MessageViewType.TYPE_RECALL.value)
    }

    override fun getViewHolder(itemView: View, viewType: Int): AbstractBaseMessageViewHolder {
        // viewType is not used and no send flag is passed, so this creator always builds the same
        // holder type.
        return RecallMessageViewHolder(itemView)
    }
}
