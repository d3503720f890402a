// Stand-in for the IM SDK's conversation list (com.bytedance.im.core.model.ConversationListModel):
// c() is every conversation that the stand-in keeps locally.
package com.bytedance.im.core.model;

import java.util.List;

public class ConversationListModel {
    private static final ConversationListModel INSTANCE = new ConversationListModel();

    public static ConversationListModel inst() { return INSTANCE; }

    public List<Conversation> c() { return g.a().b(); }
}
