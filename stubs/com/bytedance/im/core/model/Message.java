// Stand-in for the IM SDK's message (com.bytedance.im.core.model.Message): one chat message kept
// in the stand-in's local store (no messaging server here), with the fields the app reads.
package com.bytedance.im.core.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private long msgId;
    // position of the message in its conversation, counted from 1 as it is stored
    private long index;
    private int readCount;
    private final Map<String, String> ext = new HashMap<>();
    private final Map<String, String> localExt = new HashMap<>();
    private List<Attachment> attachments;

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
    public long getMsgId() { return msgId; }
    public void setMsgId(long msgId) { this.msgId = msgId; }
    public long getIndex() { return index; }
    public void setIndex(long index) { this.index = index; }
    /** How many of the other members have read the message. */
    public int getReadCount() { return readCount; }
    public void setReadCount(int readCount) { this.readCount = readCount; }
    public Map<String, String> getExt() { return ext; }
    public String getExtValue(String key) { return ext.get(key); }
    public void addExt(String key, String value) { ext.put(key, value); }
    public void putExt(Map<String, String> values) { ext.putAll(values); }
    public Map<String, String> getLocalExt() { return localExt; }
    public List<Attachment> getAttachments() { return attachments; }
    public void setAttachments(List<Attachment> attachments) { this.attachments = attachments; }
    public void setRecalled(boolean recalled) { this.recalled = recalled; }

    /** Sent by the logged-in user of the IM client. */
    public boolean isSelf() {
        return sender != 0 && sender == com.bytedance.im.core.client.e.a().getUid();
    }
}
