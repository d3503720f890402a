// Stand-in for the websocket channel SDK (com.bytedance.common.wschannel.WsChannelSdk): one OkHttp
// WebSocket per registered channel id. Each binary or text frame is handed to the listener given
// to init as a WsChannelMsg of that channel,
// each connection change as a ConnectEvent; sendPayload writes the message's payload as one binary
// frame.
package com.bytedance.common.wschannel;

import android.content.Context;

import com.bytedance.common.wschannel.app.OnMessageReceiveListener;
import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class WsChannelSdk {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<Integer, WebSocket> sockets = new ConcurrentHashMap<>();
    private static final Map<Integer, Boolean> connected = new ConcurrentHashMap<>();
    private static volatile OnMessageReceiveListener listener;

    private WsChannelSdk() {
    }

    public static void init(Context context, OnMessageReceiveListener receiver) {
        listener = receiver;
    }

    public static void registerChannel(final int channelId, String url) {
        unregisterChannel(channelId);
        notifyState(channelId, ConnectEvent.State.CONNECTING);
        WebSocket socket = CLIENT.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected.put(channelId, true);
                notifyState(channelId, ConnectEvent.State.CONNECTED);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                deliver(channelId, text.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                deliver(channelId, bytes.toByteArray());
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                connected.remove(channelId);
                notifyState(channelId, ConnectEvent.State.CLOSED);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                connected.remove(channelId);
                notifyState(channelId, ConnectEvent.State.FAILED);
            }
        });
        sockets.put(channelId, socket);
    }

    public static void unregisterChannel(int channelId) {
        WebSocket socket = sockets.remove(channelId);
        connected.remove(channelId);
        if (socket != null) {
            socket.close(1000, "unregister");
        }
    }

    public static boolean isWsConnected(int channelId) {
        return Boolean.TRUE.equals(connected.get(channelId));
    }

    public static void sendPayload(WsChannelMsg msg) {
        WebSocket socket = sockets.get(msg.getChannelId());
        if (socket != null) {
            socket.send(ByteString.of(msg.getPayload()));
        }
    }

    private static void deliver(int channelId, byte[] payload) {
        OnMessageReceiveListener l = listener;
        if (l != null) {
            l.onReceiveMsg(WsChannelMsg.Builder.create(channelId).setPayload(payload).build());
        }
    }

    private static void notifyState(int channelId, ConnectEvent.State state) {
        OnMessageReceiveListener l = listener;
        if (l == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("channel_id", channelId);
            json.put("state", state.name());
        } catch (JSONException ignored) {
            // put only fails on non-finite numbers
        }
        l.onReceiveConnectEvent(new ConnectEvent(channelId, state), json);
    }
}
