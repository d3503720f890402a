// Stand-in for the IM SDK's read-receipt model (com.bytedance.im.core.model.e): a.a(message) is
// the read state of a message, whose a() counts the other members who have read it.
package com.bytedance.im.core.model;

public class e {
    public static final e a = new e();

    public static final class b {
        private final int readCount;

        b(int readCount) { this.readCount = readCount; }

        public int a() { return readCount; }
    }

    /** Null for a message of no known conversation. */
    public b a(Message message) {
        if (message == null || g.a().a(message.getConversationId()) == null) return null;
        return new b(message.getReadCount());
    }
}
