// Stand-in for the IM SDK's conversation lookup (com.bytedance.im.core.model.h): the one-to-one
// conversation that holds a user, from the conversations kept locally.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.IMEnum;

public class h {
    public static String a(long uid) {
        for (Conversation conversation : g.a().b()) {
            if (conversation.getConversationType() == IMEnum.a_2.a && conversation.getMemberIds().contains(uid)) {
                return conversation.getConversationId();
            }
        }
        return null;
    }
}
