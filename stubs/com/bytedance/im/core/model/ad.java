// Stand-in for the IM SDK's message sender (com.bytedance.im.core.model.ad): c() keeps the message
// in its conversation's local store and hands it to the client, which sends it over the app's
// websocket channel. A message whose conversation is not known fails (status 3).
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.e;

public class ad {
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
