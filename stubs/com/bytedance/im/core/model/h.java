// Stand-in for the IM SDK's conversation lookup (com.bytedance.im.core.model.h): the one-to-one
// conversation that holds a user, from the conversations kept locally, and the other member of a
// one-to-one conversation. An instance is the model of one conversation: its members.
package com.bytedance.im.core.model;

import com.bytedance.im.core.client.IMEnum;

public class h {
    private final String conversationId;

    public h(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() { return conversationId; }

    /** The conversation, null when it is not known. */
    public Conversation c() { return g.a().a(conversationId); }

    /** Hands the members to the callback, or an error when the conversation is not known. */
    public void a(com.bytedance.im.core.client.a.b_2<java.util.List<Member>> callback) {
        Conversation conversation = c();
        if (conversation == null) {
            callback.a(new q("conversation not found"));
            return;
        }
        java.util.List<Member> members = new java.util.ArrayList<>();
        for (Long uid : conversation.getMemberIds()) members.add(new Member(conversationId, uid));
        callback.a(members);
    }

    /** Adds the users to the conversation's members and hands all members on. */
    public void a(java.util.List<Long> uids, com.bytedance.im.core.client.a.b_2<java.util.List<Member>> callback) {
        Conversation conversation = c();
        if (conversation == null) {
            callback.a(new q("conversation not found"));
            return;
        }
        for (Long uid : uids) {
            if (!conversation.getMemberIds().contains(uid)) conversation.getMemberIds().add(uid);
        }
        ConversationListModel.inst().onUpdated(conversation);
        a(callback);
    }

    /** Removes the users from the conversation's members and hands the rest on. */
    public void b(java.util.List<Long> uids, java.util.Map<String, String> ext, com.bytedance.im.core.client.a.b_2<java.util.List<Member>> callback) {
        Conversation conversation = c();
        if (conversation == null) {
            callback.a(new q("conversation not found"));
            return;
        }
        conversation.getMemberIds().removeAll(uids);
        ConversationListModel.inst().onUpdated(conversation);
        a(callback);
    }

    /** Renames the conversation and hands it on. */
    public void a(String name, com.bytedance.im.core.client.a.b_2<Conversation> callback) {
        Conversation conversation = c();
        if (conversation == null) {
            callback.a(new q("conversation not found"));
            return;
        }
        conversation.setName(name);
        ConversationListModel.inst().onUpdated(conversation);
        callback.a(conversation);
    }

    /** The member of a one-to-one conversation who is not the client's user; null when unknown. */
    public static Long a(String conversationId) {
        Conversation conversation = g.a().a(conversationId);
        if (conversation == null) return null;
        long self = com.bytedance.im.core.client.e.a().getUid();
        for (Long uid : conversation.getMemberIds()) {
            if (uid != self) return uid;
        }
        return null;
    }

    public static String a(long uid) {
        for (Conversation conversation : g.a().b()) {
            if (conversation.getConversationType() == IMEnum.a_2.a && conversation.getMemberIds().contains(uid)) {
                return conversation.getConversationId();
            }
        }
        return null;
    }

    /** Keeps the unsent text of a conversation as its draft. */
    public static void a(String draft, String conversationId) {
        Conversation conversation = g.a().a(conversationId);
        if (conversation != null) conversation.setDraftContent(draft);
    }
}
