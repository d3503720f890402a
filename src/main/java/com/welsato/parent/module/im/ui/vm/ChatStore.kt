package com.welsato.parent.module.im.ui.vm

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ConversationListModel

/**
 * The conversations that the chat page chooses from, as the IM client keeps them.
 */
class ChatStore {
    fun conversations(): List<Conversation> = ConversationListModel.inst().c()
}
