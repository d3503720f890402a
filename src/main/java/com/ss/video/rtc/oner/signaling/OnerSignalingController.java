/*
 * Keeps one signaling socket to mHost at /ws_fusion and runs connecting, sending and replies as
 * tasks on OnerSignalingThread. send, also an EventBus subscriber, emits each SignalingRequest
 * with an acknowledgement that reports the outcome and hands the reply to the request's ack.
 * Requests that arrive while mSocket is null wait in mSignalingBuffer until the connect listener
 * replays them. Socket lifecycle events are reported through OnerReport and reposted as
 * WebSocketEvent, and onUpdateRTCService pushes become OnUpdateProviderEvent posts. disconnect
 * closes the socket, drops buffered requests and shuts the thread down.
 */
package com.ss.video.rtc.oner.signaling;

import com.ss.video.rtc.base.socket.event.SocketEvents;
import com.ss.video.rtc.base.socket.client.SocketAck;
import com.ss.video.rtc.base.socket.client.SocketClient;
import com.ss.video.rtc.base.socket.client.SocketClientFactory;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.utils.OnerSignalingThread;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OnerSignalingController {

    private static final String TAG = "OnerSignalingController";

    private static final long MSG_BUFFER_EXPIRE = TimeUnit.HOURS.toMillis(1);

    private SocketClient mSocket;

    private String mHost;
    private String mToken;
    /**
     * Only set here in the shown code, so connectInternal always builds an https URI and secure
     * options.
     */
    private boolean mSecure = true;

    /**
     * Requests held in arrival order while mSocket is null; drained by sendBufferedSignaling and
     * emptied by disconnectInternal.
     */
    private Queue<SignalingRequest> mSignalingBuffer = new LinkedList<>();

    /**
     * Each lifecycle listener logs, reports the event name with its args and reposts it as a
     * WebSocketEvent; null args report an empty string but post "null", which is what
     * Arrays.toString(null) returns. Connecting and reconnecting also stamp the connect start
     * time.
     */
    private SocketEvents.Listener mConnectingListener = (args) -> {
        LogUtil.i(TAG, "Connecting:" + Arrays.toString(args));
        OnerReport.setWebSocketConnectStartTime(System.currentTimeMillis());
        OnerReport.onerWebsocketReport("connecting", 0, args == null ? "" : Arrays.toString(args));

        OnerEventDispatcher.post(new WebSocketEvent("connecting", Arrays.toString(args)));
    };

    /**
     * A successful connect also replays the buffered requests, each going back through send and so
     * onto the signaling thread.
     */
    private SocketEvents.Listener mConnectListener = (args) -> {
        LogUtil.i(TAG, "Connect:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("connect", 0, args == null ? "" : Arrays.toString(args));

        OnerEventDispatcher.post(new WebSocketEvent("connect", Arrays.toString(args)));

        // websocket connected, resend the pending requests
        sendBufferedSignaling();
    };

    private SocketEvents.Listener mConnectErrorListener = (args) -> {
        LogUtil.i(TAG, "Connect Error:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("connect_error", 0, args == null ? "" : Arrays.toString(args));

        OnerEventDispatcher.post(new WebSocketEvent("connect_error", Arrays.toString(args)));
    };

    private SocketEvents.Listener mDisconnectListener = (args) -> {
        LogUtil.i(TAG, "Disconnect:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("disconnect", 0, args == null ? "" : Arrays.toString(args));

        OnerEventDispatcher.post(new WebSocketEvent("disconnect", Arrays.toString(args)));
    };

    private SocketEvents.Listener mReconnecttingListener = (args) -> {
        LogUtil.i(TAG, "Reconnect:" + Arrays.toString(args));
        OnerReport.setWebSocketConnectStartTime(System.currentTimeMillis());
        OnerReport.onerWebsocketReport("reconnecting", 0, args == null ? "" : Arrays.toString(args));

        OnerEventDispatcher.post(new WebSocketEvent("reconnecting", Arrays.toString(args)));
    };

    private SocketEvents.Listener mReconnectListener = (args) -> {
        LogUtil.i(TAG, "Reconnect:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("reconnect", 0, args == null ? "" : Arrays.toString(args));

        OnerEventDispatcher.post(new WebSocketEvent("reconnect", Arrays.toString(args)));
    };

    private SocketEvents.Listener mErrorListener = (args) -> {
        LogUtil.i(TAG, "Error:" + Arrays.toString(args));
        OnerReport.onerWebsocketReport("connect_error", 0, args == null ? "" : Arrays.toString(args));

        OnerEventDispatcher.post(new WebSocketEvent("error", Arrays.toString(args)));
    };


    /**
     * On the signaling thread, a first argument that is not a JSONObject is reported with -1 and
     * ignored, and a payload that fails to parse is logged and dropped without a post.
     */
    private SocketEvents.Listener mOnUpdateRtcService = (args) -> {
        LogUtil.i(TAG, "OnUpdateRtcService:" + Arrays.toString(args));

        OnerSignalingThread.execute(() -> {

            if (args == null || !(args[0] instanceof JSONObject)) {
                OnerReport.onerSignalingReport("onUpdateRTCService", -1, "args is not valid");
                return;
            }

            OnerReport.onerSignalingReport("on-onUpdateRTCService", 0, Arrays.toString(args));

            try {
                OnUpdateProviderEvent event = OnUpdateProviderEvent.fromSignaling(((JSONObject) args[0]));
                OnerEventDispatcher.post(event);
            } catch (JSONException e) {
                LogUtil.w(TAG, "receive a bad update rtc service request");
            }
        });
    };

    /**
     * The first argument is taken as the resolved host string and reported as a transport step;
     * null or empty args are only logged.
     */
    private SocketEvents.Listener mDnsListener = (args) -> {
        LogUtil.i(TAG, "DnsListener:" + Arrays.toString(args));

        if (args != null && args.length > 0) {
            String host = (String) args[0];
            LogUtil.d(TAG, "DNS \uff1a" + host);
            OnerReport.onerTransportExt(0, host, "1tcp_dnsrecv_cmpl");
        }
    };

    public OnerSignalingController(String token, String host) {
        mToken = token;
        mHost = host;
    }

    /**
     * Only read when connectInternal builds the URI, so a change applies on the next connect or
     * retry, not to an open socket.
     */
    public void setHost(String host) {
        mHost = host;
    }

    public void connect() {
        OnerSignalingThread.start();

        OnerSignalingThread.execute(() -> {
            LogUtil.i(TAG, "connect server...");
            connectInternal(0);
        });
    }

    /**
     * The close task is queued before shutdown is requested, so it is submitted ahead of the
     * shutdown.
     */
    public void disconnect() {
        LogUtil.i(TAG, "disconnect signaling");

        OnerSignalingThread.execute(() -> disconnectInternal());

        OnerSignalingThread.shutdown();
    }

    /**
     * The null check, the buffering and the emit all run as one task on the signaling thread.
     */
    @Subscribe
    public void send(SignalingRequest request) {

        OnerSignalingThread.execute(() -> {
            LogUtil.i(TAG, "send signaling request:" + request);

            // Buffering applies only while mSocket is null, before connectInternal assigns it or
            // after disconnectInternal clears it; once it is assigned, requests are emitted even
            // before the connect event.
            if (mSocket == null) {
                LogUtil.i(TAG, "websocket is not ready");
                mSignalingBuffer.add(request);
                return;
            }

            OnerReport.onerSignalingReport("call-" + request.signaling, 0, request.message.toString());
            OnerReport.setSignalingStartTime(request.signaling, System.currentTimeMillis());

            // The message and the ack callback are emitted together under the signaling name,
            // matching the start time recorded just above.
            mSocket.emit(request.signaling, new Object[]{request.message, (SocketAck) args -> {
                LogUtil.i(TAG, String.format("Event:%s Args:%s", request.signaling,
                        Arrays.toString(args)));
                // A reply without a JSONObject first argument is reported with code 7369993, and
                // the request's ack is never called.
                if (args == null || args.length == 0 || !(args[0] instanceof JSONObject)) {
                    OnerReport.onerSignalingReport(request.signaling, 7369993, "args is not valid");
                    return;
                }

                OnerReport.onerSignalingReport(request.signaling, 0, request.message.toString());

                JSONObject data = (JSONObject) args[0];
                if (request.ack != null) {
                    // The ack is run as a new signaling-thread task rather than inside the socket
                    // callback.
                    OnerSignalingThread.execute(() -> request.ack.call(data));
                }
            }});
        });
    }

    /**
     * Polls until the queue is empty and skips expired entries. send only queues a task, so a
     * request that meets a still-null mSocket is buffered again rather than looping here.
     */
    private void sendBufferedSignaling() {
        while (!mSignalingBuffer.isEmpty()) {
            SignalingRequest req = mSignalingBuffer.poll();
            if (req == null) {
                break;
            }

            // MSG_BUFFER_EXPIRE is 3,600,000 ms: a request stamped 3,700,000 ms ago is logged and
            // dropped, while one stamped 60,000 ms ago is resent.
            if (System.currentTimeMillis() - req.time > MSG_BUFFER_EXPIRE) {
                LogUtil.i(TAG, "buffered signaling message expire. msg:" + req);
                continue;
            }

            send(req);
        }
    }

    /**
     * Clearing the buffer keeps requests made before a disconnect from being replayed on a later
     * connect.
     */
    private void disconnectInternal() {
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }

        mSignalingBuffer.clear();
    }

    /**
     * count only grows on each retry and is never checked, so a failing create or open is retried
     * every second without limit.
     */
    private void connectInternal(final int count) {

        // Any previous socket is closed first, so only one client and its listeners stay live.
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }

        try {
            SocketClientFactory.Options opts = buildOptions(mSecure, "/ws_fusion");
            String uri = String.format("%s://%s", mSecure ? "https" : "http", mHost);
            mSocket = SocketClientFactory.create(uri, opts);
            // Listeners are added before open, so the first connecting and connect events reach
            // them.
            addSocketListener(mSocket);
            addSignalingListener(mSocket);
            LogUtil.i(TAG, "connect to server:" + String.format("https://%s%s", mHost, "/ws_fusion"));
            mSocket.open();
        } catch (Exception e) {
            LogUtil.d(TAG, "connect to signaling server error", e);
            OnerReport.onerWebsocketReport("error", 7359997, e.toString());
            // On failure the error is reported with 7359997, and the whole setup is retried after
            // one second on the signaling thread.
            OnerSignalingThread.schedule(() -> connectInternal(count + 1), 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Fixed options: websocket transport only, client-side reconnection on with a 2000 ms delay,
     * plus the given path and secure flag.
     */
    private SocketClientFactory.Options buildOptions(boolean secure, String path) {
        SocketClientFactory.Options opts = new SocketClientFactory.Options();
        opts.secure = secure;
        opts.forceNew = false;
        opts.reconnection = true;
        opts.transports = new String[]{"websocket"};
        opts.path = path;
        opts.reconnectionAttempts = 0;
        opts.reconnectionDelay = 2000L;
        return opts;
    }

    private void addSocketListener(SocketClient socket) {
        socket.on("connecting", mConnectingListener);
        socket.on("connect", mConnectListener);
        socket.on("connect_error", mConnectErrorListener);
        socket.on("disconnect", mDisconnectListener);
        socket.on("reconnecting", mReconnecttingListener);
        socket.on("reconnect", mReconnectListener);
        socket.on("error", mErrorListener);
        socket.on("dns_result", mDnsListener);
    }

    private void addSignalingListener(SocketClient socket) {
        socket.on("onUpdateRTCService", mOnUpdateRtcService);
    }
}
