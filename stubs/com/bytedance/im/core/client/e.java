// Stand-in for the IM SDK's client (com.bytedance.im.core.client.e). There is no messaging server
// here: the client keeps conversations and messages locally (model.g), sends each message as one
// JSON frame (its attachments with it) through the transport that the app hands in (the app's
// websocket channel), and stores each frame (the message with its ext) that the app passes back
// from that channel. u() stops sending until the next login.
package com.bytedance.im.core.client;

import com.bytedance.im.core.model.Attachment;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.model.g;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class e {
    /** Carries one encoded frame to the server; false when it could not be sent. */
    public interface Transport {
        boolean send(byte[] payload);
    }

    /** Told of each message that is sent or received, and of a kept message that changed. */
    public interface MessageListener {
        void onMessage(Message message);
    }

    private static final e INSTANCE = new e();

    private Transport transport;
    private long uid;
    private boolean stopped = true;
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public static e a() { return INSTANCE; }

    public void a(Transport transport) { this.transport = transport; }

    public synchronized void login(long uid) {
        this.uid = uid;
        stopped = false;
    }

    public synchronized void logout() {
        uid = 0;
        stopped = true;
        g.a().c();
    }

    /** Stops using the channel: later messages stay local and fail to send. */
    public synchronized void u() { stopped = true; }

    public long getUid() { return uid; }

    public void addListener(MessageListener listener) { listeners.add(listener); }

    public void removeListener(MessageListener listener) { listeners.remove(listener); }

    /** Sends the message; true when the transport took it. */
    public boolean a(Message message) {
        Transport t = transport;
        if (stopped || t == null) return false;
        Conversation conversation = g.a().a(message.getConversationId());
        try {
            JSONObject json = new JSONObject()
                    .put("uuid", message.getUuid())
                    .put("conversation_id", message.getConversationId())
                    .put("conversation_type", message.getConversationType())
                    .put("msg_type", message.getMsgType())
                    .put("content", message.getContent())
                    .put("sender", message.getSender())
                    .put("created_at", message.getCreatedAt())
                    .put("members", new JSONArray(conversation == null ? new ArrayList<Long>() : conversation.getMemberIds()));
            JSONArray attachments = new JSONArray();
            for (Attachment attachment : message.getAttachments() == null ? new ArrayList<Attachment>() : message.getAttachments()) {
                attachments.put(new JSONObject().put("url", attachment.getRemoteUrl()).put("type", attachment.getType())
                        .put("ext", new JSONObject(attachment.getExt())));
            }
            json.put("attachments", attachments);
            return t.send(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException ex) {
            return false;
        }
    }

    /** Stores a message frame that came in over the channel; null when it is not one. */
    public Message a(byte[] payload) {
        try {
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            String conversationId = json.getString("conversation_id");
            List<Long> members = new ArrayList<>();
            JSONArray array = json.optJSONArray("members");
            for (int i = 0; array != null && i < array.length(); i++) members.add(array.getLong(i));
            int type = json.optInt("conversation_type", IMEnum.a_2.a);
            Conversation conversation = g.a().a(conversationId, type, members);
            if (json.has("conversation_name")) conversation.setName(json.getString("conversation_name"));
            Message message = new Message();
            if (json.has("uuid")) message.setUuid(json.getString("uuid"));
            message.setConversationId(conversationId);
            message.setConversationType(type);
            message.setMsgType(json.getInt("msg_type"));
            message.setContent(json.optString("content", ""));
            message.setSender(json.getLong("sender"));
            message.setCreatedAt(json.optLong("created_at", System.currentTimeMillis()));
            JSONObject messageExt = json.optJSONObject("ext");
            for (java.util.Iterator<String> keys = messageExt == null ? null : messageExt.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                message.addExt(key, messageExt.getString(key));
            }
            JSONArray attachments = json.optJSONArray("attachments");
            if (attachments != null) message.setAttachments(new ArrayList<>());
            for (int i = 0; attachments != null && i < attachments.length(); i++) {
                JSONObject item = attachments.getJSONObject(i);
                Attachment attachment = new Attachment();
                attachment.setRemoteUrl(item.optString("url", null));
                attachment.setType(item.optString("type", null));
                JSONObject ext = item.optJSONObject("ext");
                for (java.util.Iterator<String> keys = ext == null ? null : ext.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    attachment.getExt().put(key, ext.getString(key));
                }
                message.getAttachments().add(attachment);
            }
            // 0 and 1 sending, 2 sent, 3 failed; 5 received
            message.setMsgStatus(5);
            message.setReadCount(json.optInt("read_count", 0));
            com.bytedance.im.core.model.ad.store(message);
            b(message);
            return message;
        } catch (JSONException ex) {
            return null;
        }
    }

    public void b(Message message) {
        for (MessageListener listener : listeners) listener.onMessage(message);
    }
}
