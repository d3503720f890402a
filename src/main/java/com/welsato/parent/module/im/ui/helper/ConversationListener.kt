/*
 * Callbacks that an implementer gets for changes to the IM client's conversations.
 */
package com.welsato.parent.module.im.ui.helper

import com.bytedance.im.core.model.Conversation

/**
 * Told of changes to the IM client's conversation list.
 */
interface ConversationListener {
    /**
     * The map type allows null, so an implementation must check it before reading entries.
     */
    fun onConversationMapChanged(conversations: MutableMap<String, Conversation>?)

    fun onConversationAdded(conversation: Conversation)

    fun onConversationUpdated(conversation: Conversation, i: Int)

    fun onConversationDeleted(conversation: Conversation)

    fun onConversationStateChanged(conversation: Conversation)
}
