/*
 * Keeps one event socket to a signaling server and runs the room protocol over it.
 * connectWithRetry picks a domain and opens the socket, joinChannel and leaveRoom exchange
 * joinRoom and leaveRoom messages, and the listener objects turn socket and server events into
 * EventCenter posts. Outgoing SignalingMessage objects reach the @Subscribe send method and are
 * emitted with an ack callback, or queued while the socket is down and replayed by
 * flushBufferedMessages after a connect. Room fields such as sessionId, state and reconnecting are
 * shared with the listener classes, which read and write them directly. Most entry points hand
 * their work to ThreadHelper before touching this state.
 */
package com.ss.video.rtc.engine.signaling;

import android.os.Build;
import android.util.Log;

import com.ss.video.rtc.base.socket.client.SocketAck;
import com.ss.video.rtc.base.socket.client.SocketClient;
import com.ss.video.rtc.base.socket.client.SocketClientFactory;
import com.ss.video.rtc.base.socket.emitter.EventEmitter;
import com.ss.video.rtc.base.socket.engineio.client.Transport;
import com.ss.video.rtc.base.socket.engineio.client.protocolfactorys.HttpProtocolFactory;
import com.ss.video.rtc.base.socket.engineio.client.protocolfactorys.WebSocketProtocolFactory;
import com.ss.video.rtc.base.utils.ExceptionUtil;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.config.ChannelConfig;
import com.ss.video.rtc.engine.configure.ConfigureManager;
import com.ss.video.rtc.engine.configure.DomainConfig;
import com.ss.video.rtc.engine.configure.DomainSelector;
import com.ss.video.rtc.engine.event.engine.ChannelControlEvent;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.report.ErrorReportEvent;
import com.ss.video.rtc.engine.event.signaling.OnRoomStateChangedEvent;
import com.ss.video.rtc.engine.live.LiveTranscoding;
import com.ss.video.rtc.engine.statistics.StatisticsReport;
import com.ss.video.rtc.engine.utils.DeviceInfo;
import com.ss.video.rtc.engine.utils.ThreadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalingController {
    /**
     * Buffered messages older than this, one hour, are dropped by flushBufferedMessages instead of
     * being sent.
     */
    private static final long MESSAGE_EXPIRE_MS = TimeUnit.HOURS.toMillis(1);
    /**
     * The current connection. It is replaced by each connectWithRetry call and set to null by
     * closeSocket; while it is null, sendMessage drops messages.
     */
    private SocketClient socket;
    private List<String> supportedCodecs;
    /**
     * Set by ReconnectingListener on each attempt and read by ReconnectListener when it reports
     * the result.
     */
    public String reconnectId = null; //websocket上报统计

    /**
     * IN_ROOM is set by joinChannel before the join is acknowledged and again on a 2xx ack; only
     * resetState sets IDLE.
     */
    enum STATE {
        IDLE,
        IN_ROOM,
    }


    public String roomId;
    public String userId;
    public STATE state = STATE.IDLE;
    private String authorization;
    /**
     * Copied from the join event. Buffered messages and incoming pushes are matched against it,
     * and a join ack must carry the same value to be accepted.
     */
    public String sessionId = null;
    private String appId;
    /**
     * Set by ReconnectingListener and cleared only by resetState, so it stays true after a
     * successful reconnect until the room is left.
     */
    public boolean reconnecting;  //是否处于重连状态
    public long connectingStartTime = 0;  //开始连接的时间搓
    public long reconnectStartTime = 0;   //开始重连的时间戳
    private int roomRetryCount = 0;
    private String mediaServerAddr = null;
    private String userAgentIp = null;
    public String retryRequestId = null;
    /**
     * True from joinChannel until the first 2xx join ack, so join statistics are reported once per
     * join, even across retries or later reconnected acks.
     */
    public boolean joinPending = false;
    private LiveTranscoding liveTranscoding = null;
    /**
     * Once set, buildJoinRoomRequest adds a transcode started control message to every join and
     * reconnected request.
     */
    private boolean transcodingEnabled = false;

    /**
     * Holds messages that sendMessage could not emit while disconnected; flushBufferedMessages
     * drains them in FIFO order on connect.
     */
    private Queue<SignalingMessage> bufferedMessages = new LinkedList<>();
    /**
     * Remaining candidate domains. Each connect attempt removes the host it used, and an empty
     * list is refilled from ConfigureManager.
     */
    private ArrayList<DomainConfig> configureList;
    private String serverUrl;

    /**
     * Hands the first connect attempt to ThreadHelper so the caller does not block.
     */
    public void connect() {
        ThreadHelper.execute(this::connectServer);
    }


    private void connectServer() {
        LogUtil.info("SignalingController", "connect server...");
        connectWithRetry(0);
    }

    /**
     * Opens a new socket to one domain. If creating or connecting the socket throws, the next
     * attempt is scheduled 1 s later with attemptTime + 1; socket-level reconnection after that is
     * left to the client options.
     */
    public void connectWithRetry(int attemptTime) {
        // Any earlier socket is closed first, so only one connection and one set of listener
        // bindings is live.
        if (socket != null) {
            socket.close();
            socket = null;
        }

        LogUtil.info("SignalingController", "try to connect to signaling server, attempts:" + attemptTime);
        final long startTime = System.currentTimeMillis();
        String baseUrl = "";
        String path = "";
        String host = "";
        boolean ssl = false;

        // An empty or missing list is refetched. During a reconnect the configure cache is cleared
        // before the fetch.
        if (configureList == null
                || configureList.size() == 0) {
            if (reconnecting) {
                LogUtil.debug("SignalingController", " clear cache ");
                ConfigureManager.getInstance().clearCache();
            }
            configureList = ConfigureManager.getInstance().getConfigure().domains;
            LogUtil.debug("SignalingController", " getConfigure list : " + configureList.toString());
        }

        // The selection rule lives in DomainSelector, and removeDomain drops the chosen host at
        // the end. With hosts A and B, if A is chosen and fails, the retry chooses from B only,
        // and the attempt after that refetches the list.
        DomainConfig configure = DomainSelector.getInstance().select(configureList);
        LogUtil.debug("SignalingController", "use domain : " + configure.toString());

        LogUtil.info("SignalingController", "request configure success. use time:"
                + (System.currentTimeMillis() - startTime));

        ssl = configure.secure;
        host = configure.host;
        baseUrl = String.format("", (ssl ? "https" : "http"), host);
        StatisticsReport.reportSocketEvent(0, baseUrl, "connecting", attemptTime, 0, state == STATE.IN_ROOM);
        path = configure.path;
        // The combined URL is kept and handed to StatisticsReport so later reports carry it.
        serverUrl = baseUrl + path;
        StatisticsReport.setServerUrl(serverUrl);

        try {
            socket = SocketClientFactory.create(baseUrl, buildSocketOptions(ssl, host, path));

            // Listeners are bound before connect so this socket's connecting and connect events
            // are seen.
            bindSocketListeners(socket);
            bindSignalingListeners(socket);

            LogUtil.info("SignalingController", "connect to server:" + serverUrl);
            socket.connect();
        } catch (Exception e) {
           LogUtil.error("SignalingController", "connect to signaling server error", e);
            StatisticsReport.reportSocketEvent(8359998, Log.getStackTraceString(e),
                    "create_error", attemptTime, 0, state == STATE.IN_ROOM);
            // The retry runs on ThreadHelper after one second and goes through retryConnect to
            // bump the attempt count.
            ThreadHelper.schedule(() -> SignalingController.this.retryConnect(attemptTime), 1, TimeUnit.SECONDS);
        }

        // Runs after both success and failure, so each domain is tried once per fill of the list.
        removeDomain(configure);
    }

    private void retryConnect(int attemptTime) {
        connectWithRetry(attemptTime + 1);
    }


    /**
     * Removes every entry whose host matches the one just used, duplicates included; a null or
     * empty list is left alone.
     */
    private void removeDomain(DomainConfig domain) {
        if (configureList == null
                || configureList.size() == 0) {
            return;
        }

        Iterator<DomainConfig> iterator = configureList.iterator();

        while (iterator.hasNext()) {
            DomainConfig next = iterator.next();
            if (next.host.equals(domain.host)) {
                iterator.remove();
            }
        }

    }

    /**
     * Builds the client options: websocket-only transport, library reconnection up to 10 attempts
     * 2000 ms apart, and the current sessionId as the session_id query parameter.
     */
    private SocketClientFactory.Options buildSocketOptions(boolean ssl, String host, String path) {
        Map<String, String> query = new HashMap<>();
        String session = sessionId == null ? "" : sessionId;
        query.put("session_id", session);
        SocketClientFactory.Options options = new SocketClientFactory.Options();
        options.secure = ssl;
        options.forceNew = false;
        options.reconnection = true;
        options.transports = new String[]{"websocket"};

        options.path = path;

        options.reconnectionAttempts = 10;

        options.reconnectionDelay = 2*1000;
        options.query = query;

        options.transportOptions = new HashMap<>();

        // Options for the websocket transport. They are registered only when a resolved address
        // exists for the host; otherwise transportOptions stays an empty map.
        Transport.Options transportPollOptions = new Transport.Options();
        transportPollOptions.hostIps = new HashMap<>();
        transportPollOptions.path = path;
        transportPollOptions.hostname = host;

        // These transport options fix port 443 and secure true whatever the ssl argument is; ssl
        // sets only the outer options.
        transportPollOptions.port = 443;

        transportPollOptions.webSocketFactory = null;
        transportPollOptions.httpFactory = null;

        transportPollOptions.webSocketFactory = new WebSocketProtocolFactory.Factory();
        transportPollOptions.httpFactory = new HttpProtocolFactory.Factory();
        transportPollOptions.secure = true;
        transportPollOptions.policyPort = -1;

        transportPollOptions.timestampRequests = false;
        transportPollOptions.timestampParam = "";

        // pin the host to the first resolved address, if any
        List<String> ipV4s= ConfigureManager.getInstance().getHostIpMap().get(host);
        // The pinned address is also reported to statistics together with the host.
        if (ipV4s != null && ipV4s.size() > 0) {
            transportPollOptions.hostIps.put(host, ipV4s.get(0));
            options.transportOptions.put("websocket", transportPollOptions);

            StatisticsReport.reportSocketEvent(0,host + " : " + ipV4s.get(0), "", 0, 0, state == STATE.IN_ROOM);
        }

        return options;
    }

    /**
     * Socket lifecycle events. The same listener fields are bound to every socket this controller
     * creates, so their state lives on the controller.
     */
    private void bindSocketListeners(SocketClient socket) {
        socket.on("connecting", connectingListener);
        socket.on("connect", connectListener);
        socket.on("connect_error", connectErrorListener);
        socket.on("disconnect", disconnectListener);
        socket.on("reconnecting", reconnectingListener);
        socket.on("reconnect", reconnectListener);
        socket.on("reconnect_failed", reconnectFailedListener);
        socket.on("error", errorListener);
        socket.on("dns_result", dnsResultListener);
        socket.on("reconnect_error", reconnectErrorListener);
    }

    /**
     * Server push events; each listener replies with <name>-res and then posts or drops the push.
     */
    private void bindSignalingListeners(SocketClient socket) {
        socket.on("onAddStream", addStreamListener);
        socket.on("onRemoveStream", removeStreamListener);
        socket.on("signalingMessageRelay", signalingRelayListener);
        socket.on("onBandwidthAlert", bandwidthAlertListener);
        socket.on("onUpdateStreamAttributes", updateStreamAttributesListener);
        socket.on("streamFailed", streamFailedListener);
        socket.on("userConnection", userConnectionListener);
        socket.on("userDisconnection", userDisconnectionListener);
        socket.on("onCustomMessage", customMessageListener);
        socket.on("onUpdateUserAttributes", updateUserAttributesListener);
        socket.on("engineControlMessage", engineControlListener);
    }

    /**
     * Closing and resetting run on ThreadHelper; no leaveRoom message is sent here.
     */
    public void disconnect() {
        ThreadHelper.execute(this::closeSocket);
    }

    private void closeSocket() {
        if (socket != null) {
            LogUtil.info("SignalingController", "websocket disconnect");
            socket.close();
            socket = null;
        }
        resetState();
    }


    /**
     * EventCenter entry for channel changes; the handling moves to ThreadHelper.
     */
    @Subscribe
    public void onChangeChannel(ChannelControlEvent event) {
        ThreadHelper.execute(() -> handleChannelEvent(event));
    }

    /**
     * A JOIN while not IDLE first leaves the current room, so state is reset before the new join.
     * Every other event type is treated as a leave.
     */
    private void handleChannelEvent(ChannelControlEvent event) {
        if (event.eventType.equals(ChannelControlEvent.EventType.JOIN)) {
            if (state != STATE.IDLE) {
                LogUtil.warn("SignalingController", "Signaling state:" + state + " when join channel");
                leaveRoom();
            }

            LogUtil.info("SignalingController", "onJoinChannel:" + event);
            joinChannel(event);

        } else {
            LogUtil.info("SignalingController", "onLeaveChannel:" + event);
            leaveRoom();
        }
    }

    /**
     * Receives SignalingMessage posts, including join, reconnected and flushed buffered messages.
     * The emit itself runs on ThreadHelper.
     */
    @Subscribe
    public void send(SignalingMessage message) {
        LogUtil.info("SignalingController", "send message:" + message);
        ThreadHelper.execute(() -> sendAsync(message));
    }

    private void sendAsync(SignalingMessage message) {
        sendMessage(message);
    }



    /**
     * There are three outcomes. With no socket the message is dropped with a warning. A socket
     * that is not connected queues it in bufferedMessages. A connected socket emits the payload
     * with an ack callback that reports latency and then calls the message's ackListener.
     */
    private void sendMessage(SignalingMessage msg) {
        if (socket == null) {
            LogUtil.warn("SignalingController", "send message but socket is null. message:" + msg);
            return;
        }
        if (!socket.isConnected()) {
            LogUtil.info("SignalingController", "websocket is not connected when send, add to buffer. msg:" + msg);
            bufferedMessages.add(msg);
            return;
        }

        final String event = msg.event;
        LogUtil.info("SignalingController", String.format("send event:%s message:%s", event, msg));

        StatisticsReport.reportSignalingCall(0, msg.toString(), String.format("call-%s", event),
                msg.type != null ? msg.type.name() : null, msg.streamId, msg.algorithm, 0, msg.inRoom);

        // The start time is captured per send, so the ack delta measures this message's round
        // trip.
        final long startTime = System.currentTimeMillis();
        socket.emit(event, new Object[]{msg.payload, (SocketAck) args -> {
            onMessageAck(event, startTime, msg, args);
        }});
    }

    /**
     * Maps the ack to a statistics code. A missing or non-JSON ack reports 8361001, code 200
     * reports 0, and anything else reports 8360000 plus the code, so 503 gives 8360503. Only a
     * JSON ack reaches the message's ackListener.
     */
    private static void onMessageAck(String event, long startTime, SignalingMessage msg, Object[] args) {
        LogUtil.info("SignalingController", String.format("Event:%s Args:%s", event, Arrays.toString(args)));
        long delta = System.currentTimeMillis() - startTime;

        if (args == null || args.length == 0 || !(args[0] instanceof JSONObject)) {
            StatisticsReport.reportSignaling(8361001, null, event,
                    msg.type == null ? null : msg.type.name(), msg.streamId, msg.algorithm, delta);
            return;
        }

        JSONObject message = (JSONObject) args[0];
        int resp = message.optInt("code");
        String err = message.optString("message");
        // The message's own streamId wins; the response's streamId is used only when the message
        // had none.
        String streamId = msg.streamId == null ? message.optString("streamId", null) : msg.streamId;

        if (resp == 200) {
            StatisticsReport.reportSignaling(0, err, event,
                    msg.type == null ? null : msg.type.name(), streamId, msg.algorithm, delta);
        } else {
            StatisticsReport.reportSignaling(8360000 + resp, err, event,
                    msg.type == null ? null : msg.type.name(), streamId, msg.algorithm, delta);
        }

        // The ackListener runs on ThreadHelper, not inside the socket callback.
        ThreadHelper.execute(() -> dispatchAck(msg, message));
    }

    private static void dispatchAck(SignalingMessage msg, JSONObject message) {
        if (msg.ackListener != null) {
            msg.ackListener.onAck(msg.event, message);
        }
    }



    /**
     * Stores the join parameters and marks the room IN_ROOM before any server ack, so listeners
     * gated on IN_ROOM accept pushes during the join. If building the request fails, error 1001 is
     * posted and nothing is sent.
     */
    private void joinChannel(ChannelControlEvent event) {
        joinPending = true;
        roomId = event.room;
        userId = event.user;
        authorization = event.token;
        sessionId = event.session;
        supportedCodecs = event.extras;
        state = STATE.IN_ROOM;
        appId = event.appId;

        JSONObject request;
        try {
            request = buildJoinRoomRequest();
        } catch (JSONException e) {
            LogUtil.error("SignalingController","failed to build join room request", e);
            EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_JOIN_ROOM,
                    1001,userId,
                    "failed to build join room request, room : "+ roomId + " , session : " + sessionId + ","
                            + ExceptionUtil.describe(e)));
            return;
        }
        sendJoinRoom(request, event.config);
    }


    /**
     * Clears room identity and flags; bufferedMessages, configureList and the transcoding settings
     * are kept.
     */
    private void resetState() {
        joinPending = false;
        state = STATE.IDLE;
        roomId = null;
        userId = null;
        authorization = null;
        sessionId = null;
        supportedCodecs = null;
        reconnecting = false;
    }

    /**
     * Each call restamps the start time on the config, so the join event's elapse counts from the
     * latest attempt. With the >= 3 check, retry counts 0, 1 and 2 are sent and 3 is refused with
     * error 1002, giving at most three joinRoom sends.
     */
    private void sendJoinRoom(JSONObject request, ChannelConfig config) {
        long start = System.currentTimeMillis();

        if (config == null) {
            config = new ChannelConfig();
        }

        config.setStartTime(start);

        if (config.getRetryCount() >= 3) {
            LogUtil.warn("SignalingController", "join room  exceeds max retry times."
                    + " retry:" + config.getRetryCount() + ", max retry:" + 3);
            EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_JOIN_ROOM,
                    1002,userId,
                    "expire retry times, room : "+ roomId + " , session : " + sessionId +" ，request : " + request));
            return;
        }
        SignalingMessage.Builder builder = SignalingMessage.builder();
        SignalingMessage joinRoomMsg = builder.sessionId(sessionId).event("joinRoom").payload(request)
                .ackListener(new JoinRoomAckListener(request, config)).build();
        // Goes out through EventCenter like any SignalingMessage, so the @Subscribe send path and
        // its buffering apply.
        EventCenter.post(joinRoomMsg);
    }





    /**
     * Builds the request from the current session and token, sends it, and resets state at once
     * without waiting for the ack. If building the request fails, error 1001 is posted and state
     * is left unchanged.
     */
    private void leaveRoom() {
        JSONObject request;
        try {
            request = buildLeaveRoomRequest();
        } catch (JSONException e) {
            LogUtil.error("SignalingController",  "failed to build leave room request", e);
            EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_LEAVE_ROOM,
                    1001,userId, "failed to build leave room request, room : "+ roomId+ " , session : " + sessionId + ","
                    + ExceptionUtil.describe(e)));
            return;
        }
        SignalingMessage message = new SignalingMessage();
        message.event = "leaveRoom";
        message.payload = request;
        message.ackListener = (name, msg) -> onLeaveRoomAck(name, msg);
        // The payload was built before resetState, so clearing the fields afterwards does not
        // change what is sent.
        send(message);
        resetState();
    }


    /**
     * Posts LEAVE_SUCCESS with the controller's roomId and sessionId as they stand when the ack
     * arrives.
     */
    private void onLeaveRoomAck(String name, JSONObject msg){

        OnRoomStateChangedEvent event = new OnRoomStateChangedEvent(OnRoomStateChangedEvent.EventType.LEAVE_SUCCESS);
        event.roomId = roomId;
        event.sessionId = sessionId;
        event.timestamp = System.currentTimeMillis();
        EventCenter.post(event);
    }

    /**
     * Drains the queue completely. It drops messages older than an hour, messages from another
     * session, and publish or subscribe while reconnecting. The rest are posted to EventCenter and
     * so pass through send again, which queues them anew if the socket dropped in the meantime.
     */
    public void flushBufferedMessages() {
        while (true) {
            SignalingMessage message = bufferedMessages.poll();
            if (message == null) {
                return;
            }

            if (System.currentTimeMillis() - message.createTime > MESSAGE_EXPIRE_MS) {
                LogUtil.info("SignalingController", "buffered signaling message expire. msg:" + message);
                continue;
            }

            // A message with no sessionId never matches and is dropped.
            if (message.sessionId == null || !message.sessionId.equals(sessionId)) {
                LogUtil.info("SignalingController", "msg is not equals with current session:" +
                        sessionId + ", msg:" + message);
                continue;
            }

            if (reconnecting && message.event.equals("publish")) {
                LogUtil.info("SignalingController", "remove pub during reconnect");
                continue;
            }

            if (reconnecting && message.event.equals("subscribe")) {
                LogUtil.info("SignalingController", "remove sub during reconnect");
                continue;
            }

            EventCenter.post(message);
        }
    }

    /**
     * Emits straight on the socket, without the null check or buffering that sendMessage has; the
     * transcoding callers reach it only in IN_ROOM. tag is the statistics label.
     */
    private void sendEvent(final String event, JSONObject args, String tag,
                           String streamId, String algorithm, SocketAck callback) {

        LogUtil.info("SignalingController", String.format("send event:%s args:%s",
                event, args == null ? "null" : args.toString()));

        final long startTime = System.currentTimeMillis();
        StatisticsReport.reportSignaling(0, null, String.format("call-%s", event),
                tag, streamId, algorithm, 0);

        SocketAck ack = (Object[] respArgs) -> onEventAck(
                event, startTime, tag, streamId, algorithm, callback, respArgs);
        socket.emit(event, args, ack);
    }

    /**
     * Uses the same code mapping as onMessageAck: 200 reports 0, other codes report 8360000 plus
     * the code, and a null response reports 8361001. The callback, when given, then receives the
     * raw response arguments.
     */
    private static void onEventAck(final String event, long startTime, String tag, String streamId,
                                   String algorithm, SocketAck callback, Object[] respArgs) {

        LogUtil.info("SignalingController", String.format("Event:%s Args:%s", event, Arrays.toString(respArgs)));
        long delta = System.currentTimeMillis() - startTime;

        if (respArgs == null) {
            StatisticsReport.reportSignaling(8361001, null, event, tag, streamId, algorithm, delta);
        } else {
            JSONObject message = (JSONObject) respArgs[0];
            int code = message.optInt("code");
            String err = message.optString("message");
            if (code == 200) {
                StatisticsReport.reportSignaling(0, null, String.format("", event),
                        tag, streamId, algorithm, delta);
            } else {
                StatisticsReport.reportSignaling(8360000 + code, err,
                        event,tag, streamId, algorithm, delta);
            }
        }

        if (callback != null) {
            callback.call(respArgs);
        }
    }

    /**
     * Acknowledges a server push by emitting <signal>-res with the push's messageId; a null
     * payload sends nothing.
     */
    public void sendResponse(String signal, JSONObject args) {
        if (args == null) {
            return;
        }
        String resSignal = signal + "-res";
        String messageId = args.optString("messageId", "");
        JSONObject msg = new JSONObject();
        LogUtil.debug("", resSignal +" , " + messageId);
        try {
            msg.put("messageId", messageId);
            socket.emit(resSignal, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * One listener per server push event, bound to each new socket by bindSignalingListeners. The
     * name given here becomes the signaling name in logs and in the -res reply.
     */
    private SignalingListener addStreamListener = new AddStreamListener(this, "onAddStream");
    private SignalingListener removeStreamListener = new RemoveStreamListener(this, "onRemoveStream");
    private SignalingListener signalingRelayListener = new SignalingRelayListener(this, "signalingMessageRelay");
    private SignalingListener bandwidthAlertListener = new BandwidthAlertListener(this, "onBandwidthAlert");
    private SignalingListener updateStreamAttributesListener = new UpdateStreamAttributesListener(this, "onUpdateStreamAttributes");
    private SignalingListener updateUserAttributesListener = new UpdateUserAttributesListener(this, "onUpdateUserAttributes");
    private SignalingListener streamFailedListener = new StreamFailedListener(this, "streamFailed");
    private SignalingListener userConnectionListener = new UserConnectionListener(this, "userConnection");
    private SignalingListener customMessageListener = new CustomMessageListener(this, "customMessage");
    private SignalingListener engineControlListener = new EngineControlListener(this, "engineControlMessage");
    private SignalingListener userDisconnectionListener = new UserDisconnectionListener(this, "userDisconnection");


    /**
     * Base for server push handlers. It logs and reports the push inside the socket callback, then
     * on ThreadHelper checks that the push is a single JSON object for the current session before
     * calling onSignaling.
     */
    abstract class SignalingListener implements EventEmitter.Listener {
        private final String signalingName;

        SignalingListener(String signalingName) {
            this.signalingName = signalingName;
        }

        @Override
        public void call(Object... args) {
            LogUtil.info("SignalingController", String.format("recv signaling:%s args:%s",
                    signalingName, Arrays.toString(args)));
            reportReceived(signalingName, args);

            ThreadHelper.execute(() -> dispatchArgs(args));
        }

        private void dispatchArgs(Object[] args) {
            // Anything other than exactly one JSONObject argument is logged and dropped.
            if (args.length != 1 || !(args[0] instanceof JSONObject)) {
                LogUtil.warn("SignalingController",
                        String.format("bad signaling args: signaling:%s args:%s",
                                signalingName, Arrays.toString(args)));
                return;
            }

            JSONObject message = (JSONObject) args[0];
            String session = message.optString("sessionId");
            // Pushes for a session other than the current sessionId are dropped, so traffic left
            // over from an earlier session does not reach the handlers.
            if (session != null && !session.equals(sessionId)) {
                LogUtil.warn("SignalingController", "recv session:" + session +
                        " not equals current:" + sessionId);
                return;
            }

            onSignaling(signalingName, message);
        }

        abstract void onSignaling(String signalingName, JSONObject message);

        /**
         * Reports the push with its streamId, falling back to peerStreamId when streamId is
         * absent.
         */
        private void reportReceived(String signaling, Object... args) {
            String streamId = null;
            if (args[0] != null && args[0] instanceof JSONObject) {
                JSONObject json = (JSONObject) args[0];
                streamId = json.optString("streamId", null);
                if (streamId == null) {
                    streamId = json.optString("peerStreamId", null);
                }
            }

            StatisticsReport.reportSignaling(0, Arrays.toString(args),
                    String.format("", signaling), null, streamId, null, 0);
        }
    }


    /**
     * Base for socket lifecycle events. It logs inside the callback, then on ThreadHelper reports
     * by event kind and calls onEvent, which subclasses override; plain instances only report.
     */
    class SocketEventListener implements EventEmitter.Listener {
        private final String eventName;

        SocketEventListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public void call(Object... args) {
            LogUtil.info("SignalingController", String.format("WebSocket Event:%s args:%s",
                    eventName, Arrays.toString(args)));

            ThreadHelper.execute(() -> handleEvent(args));
        }

        private void handleEvent(Object[] args) {
            // connect and reconnect report nothing here, because ConnectListener and
            // ReconnectListener report with timing. The error events expect an Exception as the
            // first argument.
            switch (eventName) {
                case "connect":
                case "reconnect":
                break;

                case "connect_error":
                case "reconnect_error":
                case "error":
                {
                    Exception e = (Exception) args[0];
                    StatisticsReport.reportSocketEvent(8359997, e.getMessage()+ " "+ ExceptionUtil.getStackTrace(e), eventName,
                            0, 0, state == STATE.IN_ROOM);
                }
                break;

                default:
                    StatisticsReport.reportSocketEvent(0, Arrays.toString(args), eventName, 0, 0,
                            state == STATE.IN_ROOM);
                    break;
            }

            onEvent(this.eventName, args);
        }

        void onEvent(String eventName,Object... args) {
        }

    }

    /**
     * Handles the ack of joinRoom/reconnected and retries on 5xx responses.
     */
    private class JoinRoomAckListener implements SignalingMessage.AckListener {
        /**
         * The request that is resent unchanged on a 5xx retry.
         */
        private final JSONObject requestBody;
        /**
         * Carries the retry count and start time and is shared across all retries of one request.
         */
        private ChannelConfig retryState;

        public JoinRoomAckListener(JSONObject requestBody, ChannelConfig retryState) {
            this.requestBody = requestBody;
            this.retryState = retryState;
        }

        /**
         * Ignores acks for another session. A 2xx code marks the room joined and posts the parsed
         * room event, flagged as reconnected when the signal was reconnected. A 5xx code schedules
         * a resend of the same request. Any other code posts a join error with that code, so 403
         * is reported while 503 retries.
         */
        @Override
        public void onAck(String signal, JSONObject value) {

            int code = value.optInt("code");
            String message = value.optString("message");
            String sessionId = value.optString("sessionId");

            if (sessionId == null || !sessionId.equals(SignalingController.this.sessionId)) {
                LogUtil.warn("SignalingController", "check session failed");
                return;
            }

            if (code >= 200 && code < 300) {
                if (joinPending) {
                    StatisticsReport.reportJoinRoom(0,value.toString());
                    joinPending = false;
                }
                state = STATE.IN_ROOM;
                OnRoomStateChangedEvent event;
                try {
                     event = OnRoomStateChangedEvent.parse(signal.equals ("reconnected"),
                            value);
                     // elapse counts from the start time of the latest send, not the first.
                     event.elapse = System.currentTimeMillis() - retryState.getStartTime();
                } catch (JSONException e) {
                    LogUtil.error("SignalingController",
                            "failed to build join room event from response", e);
                    EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_JOIN_ROOM,
                            1003,userId,
                            "failed to build join room event from response, room : "+ roomId + " , session : " + sessionId + ","
                                    + ExceptionUtil.describe(e)));
                    return;
                }
                EventCenter.post(event);
            } else {
                LogUtil.warn("SignalingController", "join room error. response:" + code
                        + ", message:" + message);

                if (code >= 500 && code < 600) {
                    retrySignaling(value, signal, requestBody, retryState);
                } else {
                    EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_JOIN_ROOM,
                            code, userId, "failed to join room , room : " + roomId + " , session : " + sessionId));
                }
            }
        }
    }

    /**
     * Public entry used by the ack listener; the resend runs on ThreadHelper.
     */
    public void retrySignaling(JSONObject value, String signal, JSONObject requestBody, ChannelConfig config) {
        ThreadHelper.execute(() -> retrySignalingRequest(value, requestBody, signal, config));

    }


    /**
     * Bumps the shared retry count and resends through the sender that matches the signal; any
     * other signal name is ignored. The limit check is done by the sender.
     */
    private void retrySignalingRequest(JSONObject value, JSONObject requestBody, String signal, ChannelConfig config) {
        if (value == null || requestBody == null || signal == null) {
            return;
        }
        if (config != null) {
            config.setRetryCount(config.getRetryCount() + 1);
        }

        if (signal.equals("joinRoom")) {
            sendJoinRoom(requestBody, config);
        }else if (signal.equals("reconnected")) {
            sendReconnectedRequest(requestBody, config);
        }
    }


    /**
     * Builds the request shared by joinRoom and reconnected. It holds identity and token, device
     * parameters, optional server overrides, the transcoding control message when enabled, and
     * user attributes taken from the setter-controlled fields.
     */
    private JSONObject buildJoinRoomRequest() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Authorization", authorization);
        json.put("sessionId", sessionId);
        json.put("roomId", roomId);
        json.put("userId", userId);
        json.put("appId", appId);
        JSONObject params = new JSONObject();
        params.put("deviceType", "android");
        params.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
        params.put("cpuType", DeviceInfo.getCpuType());
        params.put("deviceModel", Build.MODEL);
        params.put("sdkVersion", "1.29.9");
        params.put("deviceId", DeviceInfo.getDeviceId());
        params.put("channelProfile", String.valueOf(channelProfile));
        if (Build.MANUFACTURER != null) {
            params.put("deviceManufacturer", Build.MANUFACTURER);
        }

        if (Build.FINGERPRINT != null) {
            params.put("buildFingerprint", Build.FINGERPRINT);
        }
        params.putOpt("supportedCodecs", new JSONArray(supportedCodecs));
        json.put("params", params);

        if (mediaServerAddr != null) {
            json.put("_mediaServerAddr", mediaServerAddr);
        }


        if (userAgentIp != null) {
            json.put("_userAgentIP", userAgentIp);
        }

        if (transcodingEnabled) {
            JSONObject controlMessage = new JSONObject();
            try {
                controlMessage.put("type", "transcode");
                controlMessage.put("action", "started");
                if (liveTranscoding != null) {
                    controlMessage.put("transcodeMeta", liveTranscoding.toJson());
                }
            } catch (JSONException e) {
                LogUtil.error("SignalingController", "controlMessage happen exception", e);
            }
            json.put("controlMessage", controlMessage);
        }

        JSONObject userAttributes = new JSONObject();
        userAttributes.put("enableaudio", enableAudio);
        userAttributes.put("enablevideo", enableVideo);
        // Only channelProfile 1 with clientRole 3 yields silentUser; profile 0 with role 3 is
        // still normalUser.
        if (channelProfile == 1) {
            if (clientRole == 3) {
                userAttributes.put("role", "silentUser");
            } else {
                userAttributes.put("role", "normalUser");
            }
        } else {
            userAttributes.put("role", "normalUser");
        }
        json.put("userAttributes", userAttributes);

        // the token is left out of the log
        JSONObject logged = new JSONObject(json.toString());
        logged.remove("Authorization");
        LogUtil.info("SignalingController", "build join room request:" + logged.toString());
        return json;
    }



    /**
     * Leaving needs only the session and the token.
     */
    private JSONObject buildLeaveRoomRequest() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sessionId", sessionId);
        json.put("Authorization", authorization);
        return json;
    }






    /**
     * Re-announces the session after a socket reconnect by sending a full join request under the
     * reconnected event. If building the request fails, the call only logs.
     */
    public void sendReconnected() {
        JSONObject request;
        try {
            request = buildJoinRoomRequest();
        } catch (JSONException e) {
            LogUtil.warn("SignalingController", "unable to build token message");
            return;
        }

        sendReconnectedRequest(request, null);
    }

    /**
     * Works like sendJoinRoom, but the check is > 3. Counts 0 through 3 are sent, allowing up to
     * four sends, and count 4 is refused with only a log, not an error event.
     */
    private void sendReconnectedRequest(JSONObject request, ChannelConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            config = new ChannelConfig();
        }
        config.setStartTime(start);
        if (config.getRetryCount() > 3) {
            LogUtil.warn("SignalingController", "send sendReconnected signaling exceeds max retry times."
                    + " retry:" + config.getRetryCount() + ", max retry:" + 3);
            return;
        }

        SignalingMessage.Builder builder = SignalingMessage.builder();
        SignalingMessage reconnectedMsg = builder.sessionId(sessionId).event("reconnected").payload(request)
                .ackListener(new JoinRoomAckListener(request,config)).build();

        EventCenter.post(reconnectedMsg);
    }

    /**
     * Stores the settings for later join requests and, when in a room, sends a started control
     * message at once.
     */
    public void setLiveTranscoding(LiveTranscoding transcoding) {
        if (!transcodingEnabled) {
            transcodingEnabled = true;
        }
        liveTranscoding = transcoding;
        if (state != STATE.IN_ROOM) {
            return;
        }

        JSONObject controlMessage = new JSONObject();
        try {
            controlMessage.put("type", "transcode");
            controlMessage.put("action", "started");
            if (liveTranscoding != null) {
                controlMessage.put("transcodeMeta", liveTranscoding.toJson());
            }
        } catch (JSONException e) {
            LogUtil.error("SignalingController", "enable live transcoding happen exception", e);
            return;
        }

        LogUtil.info("SignalingController", "enable live transcoding request" + controlMessage.toString());
        sendEvent("controlMessage", controlMessage, "transcode", null, null,null);
    }

    /**
     * Updates the stored layout and, when in a room, sends layoutChanged with the whole
     * transcoding description. If no transcoding is stored, the message carries no transcodeMeta.
     */
    public void setLiveTranscodingLayout(LiveTranscoding.VideoCompositingLayout layout) {
        if (liveTranscoding != null) {
            liveTranscoding.setLayout(layout);
        }

        if (state != STATE.IN_ROOM) {
            return;
        }

        JSONObject controlMessage = new JSONObject();
        try {
            controlMessage.put("type", "transcode");
            controlMessage.put("action", "layoutChanged");
            if (liveTranscoding != null) {
                controlMessage.put("transcodeMeta", liveTranscoding.toJson());
            }
        } catch (JSONException e) {
            LogUtil.error("SignalingController", "enable live transcoding happen exception", e);
            return;
        }

        LogUtil.info("SignalingController", "set video compositing layout request:" + controlMessage.toString());
        sendEvent("controlMessage", controlMessage, "transcode",
                null, null,null);
    }

    /**
     * Clears the stored settings so later joins carry no transcoding. In a room it tells the
     * server stopped, even if transcoding was never enabled.
     */
    public void disableLiveTranscoding() {
        if (transcodingEnabled) {
            transcodingEnabled = false;
            liveTranscoding = null;
        }

        if (state != STATE.IN_ROOM) {
            return;
        }

        JSONObject controlMessage = new JSONObject();
        try {
            controlMessage.put("type", "transcode");
            controlMessage.put("action", "stopped");

        } catch (JSONException e) {
            return;
        }

        LogUtil.info("SignalingController", "disable live transcoding request:" + controlMessage.toString());
        sendEvent("controlMessage", controlMessage, "transcode",
                null, null,null);
    }

    /**
     * Read only by buildJoinRoomRequest, so profile and role changes take effect at the next join
     * or reconnected request.
     */
    private int channelProfile = 0;
    private int clientRole = 1;

    private void applyClientRole(int role) {
        clientRole = role;
    }

    /**
     * The setters queue the assignment on ThreadHelper and send nothing to the server.
     */
    public void setClientRole(int role) {
        ThreadHelper.execute(() -> applyClientRole(role));
    }

    private void applyChannelProfile(int profile) {
        channelProfile = profile;
    }

    public void setChannelProfile(int profile) {
        ThreadHelper.execute(() -> applyChannelProfile(profile));
    }

    private boolean enableVideo = true;

    private void applyEnableVideo(boolean enable) {
        enableVideo = enable;
    }

    public void setEnableVideo(boolean enable) {
        ThreadHelper.execute(() -> applyEnableVideo(enable));
    }

    private boolean enableAudio =true;

    private void applyEnableAudio(boolean enable) {
        enableAudio = enable;
    }

    public void setEnableAudio(boolean enable) {
        ThreadHelper.execute(() -> applyEnableAudio(enable));
    }

    private void applyMediaServerAddr(String mediaServerAddr) {
        this.mediaServerAddr =  mediaServerAddr;
    }

    public void setMediaServerAddr(String mediaServerAddr) {
        ThreadHelper.execute(() -> applyMediaServerAddr(mediaServerAddr));
    }


    /**
     * Socket lifecycle listeners; the plain SocketEventListener instances only report their event.
     */
    private SocketEventListener connectingListener = new ConnectingListener(this, "connecting");
    private SocketEventListener connectListener = new ConnectListener(this, "connect");
    private SocketEventListener dnsResultListener = new DnsResultListener(this, "dns_result");
    private SocketEventListener connectErrorListener = new SocketEventListener("connect_error");
    private SocketEventListener disconnectListener = new SocketEventListener("disconnect");
    private SocketEventListener errorListener = new SocketEventListener("error");
    private SocketEventListener reconnectErrorListener = new SocketEventListener("reconnect_error");
    private SocketEventListener reconnectFailedListener = new ReconnectFailedListener(this, "reconnect_failed");
    private SocketEventListener reconnectListener = new ReconnectListener(this, "reconnect");
    private SocketEventListener reconnectingListener = new ReconnectingListener(this, "reconnecting");


}
