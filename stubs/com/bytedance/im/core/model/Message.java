// Stand-in for the IM SDK's message (com.bytedance.im.core.model.Message): one chat message kept
// in the stand-in's local store (no messaging server here), with the fields the app reads.
package com.bytedance.im.core.model;

import java.util.UUID;

public class Message {
    private String uuid = UUID.randomUUID().toString();
    private String conversationId;
    private int conversationType;
    private int msgType;
    private String content;
    private long sender;
    private long createdAt = System.currentTimeMillis();
    // 0 created, 1 sending, 2 sent, 3 failed
    private int msgStatus;
    private boolean recalled;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public int getConversationType() { return conversationType; }
    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getSender() { return sender; }
    public void setSender(long sender) { this.sender = sender; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public int getMsgStatus() { return msgStatus; }
    public void setMsgStatus(int msgStatus) { this.msgStatus = msgStatus; }
    public boolean isRecalled() { return recalled; }
    public void setRecalled(boolean recalled) { this.recalled = recalled; }

    /** Sent by the logged-in user of the IM client. */
    public boolean isSelf() {
        return sender != 0 && sender == com.bytedance.im.core.client.e.a().getUid();
    }
}
