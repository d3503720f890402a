// Stand-in for the IM SDK's conversation (com.bytedance.im.core.model.Conversation): its id, type,
// members and the messages that the stand-in keeps locally, oldest first.
package com.bytedance.im.core.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String conversationId;
    private int conversationType;
    private String name = "";
    private final List<Long> memberIds = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();

    public Conversation(String conversationId, int conversationType) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
    }

    public String getConversationId() { return conversationId; }
    public int getConversationType() { return conversationType; }
    public List<Long> getMemberIds() { return memberIds; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public synchronized List<Message> getMessages() { return new ArrayList<>(messages); }

    public synchronized Message getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
