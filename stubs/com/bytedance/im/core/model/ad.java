// Stand-in for the IM SDK's message sender (com.bytedance.im.core.model.ad): c() keeps the message
// in its conversation's local store and hands it to the client, which sends it over the app's
// websocket channel. A message whose conversation is not known fails (status 3). An instance is
// the message list of one conversation: the newest messages first, a page of them at a time.
package com.bytedance.im.core.model;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.im.core.client.e;

public class ad {
    private final String conversationId;
    private int pageSize = 20;

    public ad(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The conversation's id. */
    public String c() { return conversationId; }

    /** The conversation, null when it is not known. */
    public Conversation d() { return g.a().a(conversationId); }

    /** Shows count more of the older messages. */
    public void a(int count) { pageSize += count; }

    /** The shown messages, newest first. */
    public List<Message> getMessageListSync() {
        Conversation conversation = d();
        List<Message> list = new ArrayList<>();
        if (conversation == null) return list;
        List<Message> all = conversation.getMessages();
        for (int i = all.size() - 1; i >= 0 && list.size() < pageSize; i--) list.add(all.get(i));
        return list;
    }

    public static void c(Message message) {
        e client = e.a();
        if (message.getSender() == 0) message.setSender(client.getUid());
        message.setMsgStatus(1);
        if (!g.a().a(message)) {
            message.setMsgStatus(3);
            return;
        }
        message.setMsgStatus(client.a(message) ? 2 : 3);
        client.b(message);
    }

    /** Keeps a received message in its conversation. */
    public static void store(Message message) {
        g.a().a(message);
    }
}
