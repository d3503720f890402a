// Stand-in for the IM SDK's conversation store (com.bytedance.im.core.model.g): the conversations
// that the stand-in keeps locally, by id; a() is the one store.
package com.bytedance.im.core.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class g {
    private static final g INSTANCE = new g();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    public static g a() { return INSTANCE; }

    public synchronized Conversation a(String conversationId) {
        return conversationId == null ? null : conversations.get(conversationId);
    }

    /** The conversation with this id, created with the given type and members when it is new. */
    public synchronized Conversation a(String conversationId, int conversationType, List<Long> memberIds) {
        Conversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new Conversation(conversationId, conversationType);
            conversations.put(conversationId, conversation);
            ConversationListModel.inst().onAdded(conversation);
        }
        for (Long id : memberIds) {
            if (!conversation.getMemberIds().contains(id)) conversation.getMemberIds().add(id);
        }
        return conversation;
    }

    /** Marks the conversation read up to the message index; the read index never moves back. */
    public void a(String conversationId, long index) {
        Conversation conversation = a(conversationId);
        if (conversation == null || index <= conversation.getReadIndex()) return;
        conversation.setReadIndex(index);
        ConversationListModel.inst().onUpdated(conversation);
    }

    public synchronized List<Conversation> b() { return new ArrayList<>(conversations.values()); }

    /** Adds the message to its conversation, or replaces the one with the same uuid. */
    synchronized boolean a(Message message) {
        Conversation conversation = conversations.get(message.getConversationId());
        if (conversation == null) return false;
        synchronized (conversation) {
            for (int i = 0; i < conversation.messages.size(); i++) {
                if (conversation.messages.get(i).getUuid().equals(message.getUuid())) {
                    conversation.messages.set(i, message);
                    return true;
                }
            }
            message.setIndex(conversation.messages.size() + 1);
            message.setMsgId(message.getIndex());
            conversation.messages.add(message);
        }
        ConversationListModel.inst().onUpdated(conversation);
        return true;
    }

    public synchronized void c() { conversations.clear(); }
}
