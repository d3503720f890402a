// Stand-in for the IM SDK's conversation (com.bytedance.im.core.model.Conversation): its id, type,
// members and the messages that the stand-in keeps locally, oldest first.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.IMEnum;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String conversationId;
    private int conversationType;
    private String name = "";
    private final List<Long> memberIds = new ArrayList<>();
    // index of the last message that this user has read
    private long readIndex;
    private String draftContent;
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
    /** The conversation's own fields (its name) as the SDK groups them. */
    public ConversationCoreInfo getCoreInfo() { return new ConversationCoreInfo(name); }

    public boolean isSingleChat() { return conversationType == IMEnum.a_2.a; }
    public synchronized long getReadIndex() { return readIndex; }
    synchronized void setReadIndex(long readIndex) { this.readIndex = readIndex; }
    public String getDraftContent() { return draftContent; }
    void setDraftContent(String draftContent) { this.draftContent = draftContent; }

    /** Messages received after the read index. */
    public synchronized int getUnreadCount() {
        int count = 0;
        for (Message m : messages) {
            if (m.getIndex() > readIndex && !m.isSelf()) count++;
        }
        return count;
    }

    public synchronized List<Message> getMessages() { return new ArrayList<>(messages); }

    public synchronized Message getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
