// Stand-in for the IM SDK's conversation member (com.bytedance.im.core.model.Member).
package com.bytedance.im.core.model;

public class Member {
    private final String conversationId;
    private final long uid;

    public Member(String conversationId, long uid) {
        this.conversationId = conversationId;
        this.uid = uid;
    }

    public String getConversationId() { return conversationId; }

    public long getUid() { return uid; }
}
