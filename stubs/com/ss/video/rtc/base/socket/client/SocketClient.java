// Stand-in for the RTC SDK's signalling socket client and the RTC service behind it
// (com.ss.video.rtc.base, the maker's RTC engine and its signalling server, not rebuilt). A plain
// service on this side of the socket: open() connects at once; each message that the app emits is
// kept in `sent` and answered as the service answers it: "getRTCService" with the room, user and
// engine that the request's token names (code 200, provider "byte" unless the request asks for
// one; code 700 for a token that names none), "joinRoom" and "reconnected" with the session, room
// and client that the request names, every other message with code 200.
// receive() delivers a message that the service pushes (e.g. "onUpdateRTCService").
package com.ss.video.rtc.base.socket.client;

import com.ss.video.rtc.base.socket.emitter.EventEmitter;
import com.ss.video.rtc.base.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient {
    private static final List<SocketClient> sOpen = Collections.synchronizedList(new ArrayList<>());

    private final String mUri;
    private final Map<String, List<EventEmitter.Listener>> mListeners = new HashMap<>();
    private boolean mOpen;

    /** The messages the app sent, in order: event name and message. */
    public final List<Object[]> sent = Collections.synchronizedList(new ArrayList<>());

    SocketClient(String uri, SocketClientFactory.Options options) {
        mUri = uri + (options.path == null ? "" : options.path);
    }

    /** The clients that are open now, oldest first. */
    public static List<SocketClient> opened() {
        synchronized (sOpen) {
            return new ArrayList<>(sOpen);
        }
    }

    public synchronized void on(String event, EventEmitter.Listener listener) {
        List<EventEmitter.Listener> list = mListeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            mListeners.put(event, list);
        }
        list.add(listener);
    }

    public void open() {
        LogUtil.i("SocketClient", "open " + mUri);
        receive("connecting");
        mOpen = true;
        sOpen.add(this);
        receive("connect");
    }

    public void connect() {
        open();
    }

    public boolean isConnected() {
        return mOpen;
    }

    public void close() {
        if (!mOpen) {
            return;
        }
        mOpen = false;
        sOpen.remove(this);
        receive("disconnect", "io client disconnect");
    }

    /** A message from the service: its listeners get the arguments. */
    public void receive(String event, Object... args) {
        List<EventEmitter.Listener> list;
        synchronized (this) {
            List<EventEmitter.Listener> registered = mListeners.get(event);
            list = registered == null ? Collections.emptyList() : new ArrayList<>(registered);
        }
        for (EventEmitter.Listener listener : list) {
            listener.call(args);
        }
    }

    public void emit(String event, Object... args) {
        if (!mOpen) {
            LogUtil.w("SocketClient", "emit on a closed socket: " + event);
            return;
        }
        Object message = args.length > 0 ? args[0] : null;
        sent.add(new Object[]{event, message});
        Object last = args.length > 0 ? args[args.length - 1] : null;
        if (last instanceof SocketAck) {
            ((SocketAck) last).call(answer(event, message));
        }
    }

    private static JSONObject answer(String event, Object message) {
        JSONObject answer = new JSONObject();
        try {
            if ("joinRoom".equals(event) || "reconnected".equals(event)) {
                JSONObject request = (JSONObject) message;
                return answer.put("code", 200).put("sessionId", request.optString("sessionId"))
                        .put("roomId", request.optString("roomId"))
                        .put("clientId", request.optString("userId"));
            }
            if (!"getRTCService".equals(event)) {
                return answer.put("code", 200);
            }
            JSONObject request = (JSONObject) message;
            JSONObject token;
            try {
                token = new JSONObject(request.optString("token"));
            } catch (JSONException e) {
                return answer.put("code", 700).put("message", "bad token");
            }
            String provider = request.optString("provider");
            answer.put("code", 200)
                    .put("provider", provider.isEmpty() ? "byte" : provider)
                    .put("token", token.optString("token"))
                    .put("appID", token.optString("appID"))
                    .put("roomID", token.optString("roomID"))
                    .put("userID", token.optString("userID"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }
}
