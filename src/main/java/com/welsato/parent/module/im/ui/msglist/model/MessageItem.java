package com.welsato.parent.module.im.ui.msglist.model;

import com.bytedance.im.core.model.Message;

/**
 * One row of the message list: the message, its conversation's type, how many have read it, and
 * when the message shown above it was created (0 for the first row).
 */
public class MessageItem {
    private final Message message;
    private final int conversationType;
    private final int readCount;
    private final long lastCreatedAt;
    // set on the newest missed call of the list, on light devices
    private boolean lastMissedCall;

    public MessageItem(Message message, int conversationType, int readCount, long lastCreatedAt) {
        this.message = message;
        this.conversationType = conversationType;
        this.readCount = readCount;
        this.lastCreatedAt = lastCreatedAt;
    }

    public Message getMessage() { return message; }

    public int getConversationType() { return conversationType; }

    public int getReadCount() { return readCount; }

    public long getLastCreatedAt() { return lastCreatedAt; }

    /** The message shown above this one was created at this time. */
    public long getPreviousCreatedAt() { return lastCreatedAt; }

    public boolean isLastMissedCall() { return lastMissedCall; }

    public void setLastMissedCall(boolean lastMissedCall) { this.lastMissedCall = lastMissedCall; }

    /** What a rebind of the same message depends on besides its status: the read count. */
    public int getMessageAttr() { return readCount; }

    /** Whether the row shows the note attached to a missed call. */
    public boolean shouldShowAttached() { return lastMissedCall; }
}
