// Stand-in for the IM SDK's conversation list (com.bytedance.im.core.model.ConversationListModel):
// c() is every conversation that the stand-in keeps locally; a()/b(listener) add and remove the
// app's listeners, which hear of each conversation that is added or changed; b() reloads, which
// here hands the whole local list to the listeners.
package com.bytedance.im.core.model;

import com.welsato.parent.module.im.ui.helper.ConversationListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationListModel {
    private static final ConversationListModel INSTANCE = new ConversationListModel();
    private final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();

    public static ConversationListModel inst() { return INSTANCE; }

    public List<Conversation> c() { return g.a().b(); }

    public void a(ConversationListener listener) { listeners.add(listener); }

    public void b(ConversationListener listener) { listeners.remove(listener); }

    public void b() {
        Map<String, Conversation> map = new LinkedHashMap<>();
        for (Conversation c : c()) map.put(c.getConversationId(), c);
        for (ConversationListener l : listeners) l.onConversationMapChanged(map);
    }

    void onAdded(Conversation conversation) {
        for (ConversationListener l : listeners) l.onConversationAdded(conversation);
    }

    void onUpdated(Conversation conversation) {
        for (ConversationListener l : listeners) l.onConversationUpdated(conversation, 0);
    }
}
