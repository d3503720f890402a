package com.welsato.parent.module.im.core;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.bytedance.im.core.client.e;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.g;
import com.welsato.common.base.log.HLogger;
import com.welsato.parent.module.im.core.api.ImDependencies;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Joins the IM client to the app: it logs the client in as the app's user, sends the client's
 * frames over the app's websocket channel (service id of ImWebSocketConfig) and hands the
 * channel's IM frames back to the client.
 */
public final class ConversationManager {
    public static final ConversationManager INSTANCE = new ConversationManager();

    private static final String TAG = "im-core";
    private static final int CMD_SEND_MESSAGE = 100;

    private final AtomicLong seqId = new AtomicLong();
    private volatile ImDependencies dependencies;
    private volatile boolean connected;

    private ConversationManager() {
    }

    public static void init() {
        INSTANCE.dependencies = ClaymoreServiceLoader.loadFirst(ImDependencies.class);
        e.a().a(INSTANCE::send);
        if (INSTANCE.dependencies != null && INSTANCE.dependencies.isLogin()) {
            login();
        }
    }

    public static void login() {
        ImDependencies deps = INSTANCE.dependencies;
        if (deps == null) {
            return;
        }
        e.a().login(deps.getUid());
    }

    public static void logout() {
        e.a().logout();
    }

    public static Conversation getConversation(String conversationId) {
        return g.a().a(conversationId);
    }

    public void onWsRegister() {
        HLogger.tag(TAG).i("ws registered");
    }

    public void onReceiveConnectEvent(ConnectEvent connectEvent, JSONObject connectJson) {
        connected = connectEvent.state == ConnectEvent.State.CONNECTED;
    }

    /**
     * Every frame of the channel is offered to the client, which keeps those that are IM messages.
     */
    public void onReceiveMsg(WsChannelMsg msg) {
        e.a().a(msg.getPayload());
    }

    private boolean send(byte[] payload) {
        ImDependencies deps = dependencies;
        if (deps == null || !ImWebSocketConfig.isWsEnabled() || !(connected || deps.isWsConnect())) {
            return false;
        }
        deps.sendMessage(seqId.incrementAndGet(), 0L, ImWebSocketConfig.INSTANCE.getServiceId(), 1,
                "json", "json", payload, CMD_SEND_MESSAGE);
        return true;
    }
}
