/*
 * Receives engine, signaling and report events from an EventBus and turns each into a call on the
 * engine callback returned by RtcEngineImpl.getCallback(), usually paired with a StatisticsReport
 * entry. Each public entry point logs the event and hands the real work to ThreadHelper.post,
 * where a private handler runs. A ChannelControlEvent of type JOIN stores the room, user and
 * session and sets the handler IN_ROOM; any other control event clears them back to IDLE. Most
 * handlers drop an event as out of date unless the handler is IN_ROOM, and several also require
 * the event's session to equal the stored one. As a result, room-scoped events are forwarded only
 * after a JOIN for that session has been handled.
 */
package com.ss.video.rtc.engine.handler;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.RtcEngineImpl.RtcEngineImpl;
import com.ss.video.rtc.engine.SubscribeState;
import com.ss.video.rtc.engine.event.network.NetworkQualityEvent;
import com.ss.video.rtc.engine.event.engine.ChannelControlEvent;
import com.ss.video.rtc.engine.event.report.AudioVolumeReportEvent;
import com.ss.video.rtc.engine.event.report.ErrorReportEvent;
import com.ss.video.rtc.engine.event.report.FirstFrameReportEvent;
import com.ss.video.rtc.engine.event.report.StreamAttributesChangedReportEvent;
import com.ss.video.rtc.engine.event.report.StreamStateChangedReportEvent;
import com.ss.video.rtc.engine.event.report.UploadLogFinishedReportEvent;
import com.ss.video.rtc.engine.event.report.UserStateChangedReportEvent;
import com.ss.video.rtc.engine.event.report.WebSocketReportEvent;
import com.ss.video.rtc.engine.event.signaling.OnRoomStateChangedEvent;
import com.ss.video.rtc.engine.event.signaling.OnUserStateChangedEvent;
import com.ss.video.rtc.engine.event.stream.StreamPublishEvent;
import com.ss.video.rtc.engine.statistics.StatisticsReport;
import com.ss.video.rtc.engine.utils.ThreadHelper;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the current room membership and turns bus events into engine callback calls; when no
 * callback is registered, each handler does nothing beyond logging.
 */
public class EngineEventHandler {

    private static final String TAG = "EngineEventHandler";

    /**
     * Starts IDLE, and only handleChannelChange changes it. Most handlers check it before
     * forwarding an event.
     */
    private State state = State.IDLE;
    /**
     * Written by setJoinTime and reset to 0 when the room is left.
     */
    private long joinTime = 0;

    /**
     * Copied from the JOIN control event and set back to null on leave. Handlers compare an
     * event's session with this one so that events from an earlier join are dropped.
     */
    private String session;
    private String user;
    private String room;

    private enum State {
        IDLE, IN_ROOM
    }

    public void setJoinTime(long time) {
        joinTime = time;
    }

    /**
     * Direct entry point, not a bus subscriber, for user state events. It defers only the
     * duplicate-login check; bus delivery of the same event type goes to onUserStateChanged
     * instead.
     */
    public void dispatchUserState(final OnUserStateChangedEvent event) {
        ThreadHelper.post(() -> checkDuplicateLogin(event));
    }

    /**
     * Acts only while IN_ROOM. For example, with stored user "u1", an event tagged
     * "userDuplicateLogin" for client "u1" reports errorNum:-1004 and calls onError(-1004); the
     * same tag for client "u2" is ignored.
     */
    private void checkDuplicateLogin(final OnUserStateChangedEvent event) {
        if (state != State.IN_ROOM) {
            LogUtil.info(TAG, "recv out of date event:" + event.toString());
            return;
        }

        // The && short-circuit means clientId is compared only when the tag matches.
        boolean isSame = "userDuplicateLogin".equals(event.tag)
                && event.clientId.equals(user);
        if (isSame) {
            LogUtil.warn(TAG, "on user duplicate login" + event.toString());
            EngineCallback callback = RtcEngineImpl.getCallback();
            if (callback != null) {
                // The statistic is recorded only when a callback exists, so it always pairs with
                // the onError call.
                StatisticsReport.report(0, String.format("errorNum:%d", -1004), "onError");
                callback.onError(-1004);
            }
        }
    }

    /**
     * Bus subscriber for join and leave control events. The state change itself is deferred
     * through ThreadHelper.post.
     */
    @Subscribe
    public void onChangeChannel(ChannelControlEvent event) {
        LogUtil.info(TAG, "channel change : " + event.toString());

        ThreadHelper.post(() -> handleChannelChange(event));
    }

    /**
     * A JOIN received when not IDLE only logs a warning and then overwrites room, user and
     * session. Events tied to the earlier session then fail the session checks.
     */
    private void handleChannelChange(ChannelControlEvent event) {
        if (event.eventType.equals(ChannelControlEvent.EventType.JOIN)) {
            if(state != State.IDLE){
                LogUtil.warn(TAG,"join channel when state is NOT IDLE");
            }
            room = event.room;
            user = event.user;
            session = event.session;
            state = State.IN_ROOM;
        } else {
            state = State.IDLE;
            room = null;
            session = null;
            user = null;
            joinTime = 0;
        }
    }

    @Subscribe
    public void onChannelStateChangedReport(OnRoomStateChangedEvent event) {
        LogUtil.info(TAG, "channel change : " + event.toString());

        ThreadHelper.post(() -> handleRoomState(event));
    }

    /**
     * Only JOIN_SUCCESS is handled; other room state types are ignored. The handler checks the
     * session, not the state: after a leave the stored session is null, so equals fails and the
     * event is dropped.
     */
    private void handleRoomState(OnRoomStateChangedEvent event) {
        if (event.eventType.equals(OnRoomStateChangedEvent.EventType.JOIN_SUCCESS)) {
            LogUtil.info(TAG, "on join room success." + event.toString());
            if (!event.sessionId.equals(this.session))
                return;
            EngineCallback callback = RtcEngineImpl.getCallback();
            if (callback != null) {
                // isReconnect selects between the rejoin callback and the first-join callback.
                // Both receive the elapsed value cast to int.
                if (event.isReconnect) {
                    StatisticsReport.report(0, null, "onRejoinChannelSuccess");
                    callback.onRejoinChannelSuccess(event.roomId, event.clientId, (int) event.elapse);
                } else {
                    StatisticsReport.report(0, null, "onJoinChannelSuccess");
                    callback.onJoinChannelSuccess(event.roomId, event.clientId, (int) event.elapse);
                }
            }
        }
    }

    @Subscribe
    public void onStreamStateChangedReport(StreamStateChangedReportEvent event) {
        LogUtil.info(TAG, "event info : " + event.toString());

        ThreadHelper.post(() -> handleStreamState(event));
    }

    /**
     * Dispatches on the stream event type. The in-room and session checks differ per case, and
     * event types without a case are ignored.
     */
    private void handleStreamState(StreamStateChangedReportEvent event) {
        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            switch (event.eventType) {

                case ADD:
                    // ADD requires both IN_ROOM and a matching session; otherwise the new stream
                    // is not announced.
                    if (state != State.IN_ROOM || !event.session.equals(this.session)) {
                        LogUtil.info(TAG, "recv out of date event:" + event);
                        return;
                    }
                    StatisticsReport.report(0, event.toString(), "onStreamAdd");
                    callback.onStreamAdd(event.byteStream);
                    break;

                case REMOVE:
                    // REMOVE ignores the session. It drops the event when not in a room or when
                    // the stream belongs to the local user; for example, stored user "u1" and
                    // event user "u1" give no onStreamRemove.
                    boolean isUserInValid = (state != State.IN_ROOM)
                            || (user != null && user.equals(event.user));
                    if (isUserInValid) {
                        LogUtil.info(TAG, "recv out of date event:" + event);
                        return;
                    }

                    // A fresh ByteStream is built from the event's streamId, user and isScreen
                    // flag, because the remove event supplies only these fields.
                    ByteStream stream = new ByteStream();
                    stream.streamId = event.streamId;
                    stream.isScreen = event.isScreen;
                    stream.userId = event.user;
                    String tag = String.format("streamId:%s, userId:%s, isScreen:%b", event.streamId, event.user, event.isScreen);
                    // The screen flag selects only the statistics name; both kinds end in the same
                    // onStreamRemove call.
                    if (event.isScreen) {
                        StatisticsReport.report(0, tag, "onScreenStreamRemove");
                    } else {
                        StatisticsReport.report(0, tag, "onStreamRemove");
                    }
                    callback.onStreamRemove(stream);
                    break;

                // SIZE has no state or session check, so size changes are forwarded even when not
                // in a room.
                case SIZE:
                    StatisticsReport.report(0, event.toString(), "onVideoSizeChanged");
                    callback.onVideoSizeChanged(event.user, event.width, event.height, event.rotation);
                    break;

                case SUBSCRIBED:
                    // SUBSCRIBED is never dropped. When out of date, the event's subscribeState is
                    // overwritten with SUBSCRIBE_STATE_FAILED_NOT_IN_ROOM before reporting, so the
                    // caller still gets an answer, just a failure.
                    if (state != State.IN_ROOM || !event.session.equals(this.session)) {
                        LogUtil.info(TAG, "recv out of date event:" + event);
                        event.subscribeState = SubscribeState.SUBSCRIBE_STATE_FAILED_NOT_IN_ROOM;
                    }
                    StatisticsReport.report(0, event.toString(), "onStreamSubscribed");
                    callback.onStreamSubscribed(event.subscribeState, event.streamId, event.subConfigInfo);
                    break;
            }
        }
    }

    /**
     * A null event is ignored, and only the "publish_succeed" action is posted; any other action
     * is discarded silently.
     */
    @Subscribe
    public void onStreamPublishSucceed(StreamPublishEvent e) {
        if (e == null) {
            return;
        }
        if ("publish_succeed".equals(e.action)) {
            ThreadHelper.post(() -> handlePublishSucceed(e));
        }
    }

    /**
     * Has no state or session check and records no statistic; it only forwards the stream id.
     */
    private static void handlePublishSucceed(StreamPublishEvent e) {
        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            callback.onStreamPublishSucceed(e.streamId);
        }
    }


    @Subscribe
    public void onWebSocketReport(WebSocketReportEvent event) {
        LogUtil.info(TAG, "on connection lost event" + event.toString());

        ThreadHelper.post(() -> handleWebSocket(event));
    }

    /**
     * Forwards only while IN_ROOM and when the event's session matches the stored one. It then
     * maps interrupt and lost to their own callbacks; other types do nothing.
     */
    private void handleWebSocket(WebSocketReportEvent event) {
        boolean isValid = (state == State.IN_ROOM) && (event.session.equals(session));
        if (!isValid) {
            LogUtil.info(TAG, "recv out of date event:" + event);
            return;
        }

        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            switch (event.eventType) {
                case CONNECTION_INTERRUPT:
                    StatisticsReport.report(0, null, "onConnectionInterrupted");
                    callback.onConnectionInterrupted();
                    break;

                case CONNECTION_LOST:
                    StatisticsReport.report(0, null, "onConnectionLost");
                    callback.onConnectionLost();
                    break;
            }
        }
    }

    @Subscribe
    public void onUserStateChangedReport(UserStateChangedReportEvent event) {
        LogUtil.info(TAG, "on user join event user" + event.toString());

        ThreadHelper.post(() -> handleUserState(event));
    }

    /**
     * Same in-room and session check as handleWebSocket. Joins and leaves are forwarded with a
     * fixed second argument of 0.
     */
    private void handleUserState(UserStateChangedReportEvent event) {
        boolean isValid = (state == State.IN_ROOM) && (event.sessionId.equals(session));
        if (!isValid) {
            LogUtil.info(TAG, "recv out of date event:" + event);
            return;
        }

        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            switch (event.type) {
                case JOIN_IN:
                    StatisticsReport.report(0, String.format("user:%s", event.userId), "onUserJoined");
                    callback.onUserJoined(event.userId, 0);
                    break;

                case LEAVE:
                    StatisticsReport.report(0, String.format("user:%s", event.userId), "onUserOffline");
                    callback.onUserOffline(event.userId, 0);
                    break;
            }
        } else {
            // Reached only after the validity check passes, so this log means the event was valid
            // but there was no callback to receive it.
            LogUtil.info(TAG, "onUserStateChangedReport while handler is NULL");
        }
    }

    @Subscribe
    public void onErrorReport(ErrorReportEvent event) {
        LogUtil.info(TAG, "ErrorReportEvent : " + event.toString());

        ThreadHelper.post(() -> handleError(event));
    }

    /**
     * Warnings and generic errors are forwarded only while IN_ROOM. Join-room, library, camera,
     * permission and video setup errors are forwarded in any state.
     */
    private void handleError(ErrorReportEvent event) {
        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            switch (event.type) {
                case WARNING_UNDEFINED:
                    if (state != State.IN_ROOM) {
                        return;
                    }
                    StatisticsReport.report(0, "warningNum:" + event.code, "onWarning");
                    callback.onWarning(event.code);
                    break;

                case ERROR_UNDEFINED:
                    if (state != State.IN_ROOM) {
                        return;
                    }
                    StatisticsReport.report(0, "errorNum:" + event.code, "onError");
                    callback.onError(event.code);
                    break;

                case ERROR_JOIN_ROOM:
                    // Every join-room failure is recorded with -1001 as the first statistics
                    // argument, whatever engine code is chosen below.
                    StatisticsReport.report(-1001, event.toString(), "onError");
                    // Map join-room failure codes to engine error codes
                    if (event.code >= 700 && event.code < 800) {
                        // Examples: code 702 gives onError(-1006); 705 gives -1000; 800 or 650
                        // falls outside 700 to 799 and gives -1001.
                        if (event.code == 702) {
                            callback.onError(-1006);
                        } else {
                            callback.onError(-1000);
                        }
                    } else {
                        callback.onError(-1001);
                    }
                    break;

                case ERROR_SO_LIB_LOAD:
                // Both cases share one branch and pass the raw event code to onError unchanged.
                case ERROR_CAMERA_FAILED:
                    StatisticsReport.report(0, String.format("errorNum:%d", event.code), "onError");
                    callback.onError(event.code);
                    break;

                // Recorded in statistics under "onError", but delivered to the app through
                // onWarning.
                case ERROR_PERMISSION:
                    StatisticsReport.report(0, String.format("errorNum:%d", event.code), "onError");
                    callback.onWarning(event.code);
                    break;

                case ERROR_SETUP_VIDEO:
                    StatisticsReport.report(0, String.format("userId:%s, errorInfo:%s", event.userId, event.errorInfo), "onSetupVideoError");
                    callback.onSetupVideoError(event.userId, event.errorInfo);
                    break;
            }
        }
    }

    @Subscribe
    public void onStreamAttributesChangedReport(StreamAttributesChangedReportEvent event) {
        LogUtil.info(TAG, "on user enable local stream" + event.toString());

        ThreadHelper.post(() -> handleStreamAttributes(event));
    }

    /**
     * Requires IN_ROOM but does not compare sessions. Each attribute type maps to its own callback
     * with the user id and boolean value; unknown types only log a warning.
     */
    private void handleStreamAttributes(StreamAttributesChangedReportEvent event) {
        if (state != State.IN_ROOM) {
            LogUtil.info(TAG, "recv out of date event:" + event.toString());
            return;
        }

        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            switch (event.type) {
                case MUTE_AUDIO:
                    StatisticsReport.report(0, String.format("user:%s isMute:%b", event.userId, event.value), "onUserMuteAudio");
                    callback.onUserMuteAudio(event.userId, event.value);
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    return;
                case ENABLE_LOCAL_VIDEO:
                    StatisticsReport.report(0, String.format("user:%s isEnableLocal:%b", event.userId, event.value), "onUserEnableLocalVideo");
                    callback.onUserEnableLocalVideo(event.userId, event.value);
                    break;

                case ENABLE_LOCAL_AUDIO:
                    StatisticsReport.report(0, String.format("user:%s isEnableLocal:%b", event.userId, event.value), "onUserEnableLocalAudio");
                    callback.onUserEnableLocalAudio(event.userId, event.value);
                    break;

                case MUTE_VIDEO:
                    StatisticsReport.report(0, String.format("user:%s isMute:%b", event.userId, event.value), "onUserMuteVideo");
                    callback.onUserMuteVideo(event.userId, event.value);
                    break;

                default:
                    LogUtil.warn(TAG, "on user enable stream error stream type");
                    break;
            }
        } else {
            LogUtil.info(TAG, "onUserEnableLocalStream while handler is NULL");
        }
    }



    @Subscribe
    public void onFirstFrameReport(FirstFrameReportEvent event) {
        LogUtil.info(TAG, "on first video: " + event.toString());

        ThreadHelper.post(() -> handleFirstFrame(event));
    }

    /**
     * Requires IN_ROOM only. The frame type selects one of five first-frame callbacks, and the
     * local ones omit the user.
     */
    private void handleFirstFrame(FirstFrameReportEvent event) {
        if (state != State.IN_ROOM) {
            LogUtil.info(TAG, "recv out of date event:" + event.toString());
            return;
        }

        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {

            // The elapsed value is cast to int once, and that one value is used for both the
            // statistics text and the callback.
            int time = (int) event.elapsed;
            switch (event.frameType) {
                case REMOTE_VIDEO:
                    StatisticsReport.report(0, String.format("user:%s witdh:%d height:%d elapsed:%d",
                        event.user, event.width, event.height, time), "onFirstRemoteVideoFrame");
                    callback.onFirstRemoteVideoFrame(event.user, event.width, event.height, time);
                    break;

                case LOCAL_VIDEO:
                    StatisticsReport.report(0, String.format("witdh:%d height:%d elapsed:%d",
                            event.width, event.height, time), "onFirstLocalVideoFrame");
                    callback.onFirstLocalVideoFrame(event.width, event.height, time);
                    break;

                case REMOTE_AUDIO:
                    StatisticsReport.report(0, String.format("user:%s elapsed:%d", event.user, time), "onFirstRemoteAudioFrame");
                    callback.onFirstRemoteAudioFrame(event.user, time);
                    break;

                case LOCAL_AUDIO:
                    StatisticsReport.report(0, String.format("elapsed:%d", time), "onFirstLocalAudioFrame");
                    callback.onFirstLocalAudioFrame(time);
                    break;

                // Screen frames are reported through their own callback, with the same arguments
                // as remote video.
                case SCREEN_VIDEO:
                    StatisticsReport.report(0, String.format("user:%s witdh:%d height:%d elapsed:%d",
                        event.user, event.width, event.height, time), "onFirstRemoteScreenFrame");
                    callback.onFirstRemoteScreenFrame(event.user, event.width, event.height, time);
                    break;

                // An unknown frame type logs a warning and reaches no callback.
                default:
                    LogUtil.warn(TAG, "on first audio stream error stream type");
                    return;
            }
        } else {
            LogUtil.info(TAG, "onFirstVideo while handler is NULL");
        }
    }

    @Subscribe
    public void uploadLogFinished(UploadLogFinishedReportEvent event) {
        LogUtil.info(TAG, "on upload log finished" + event.toString());

        ThreadHelper.post(() -> handleUploadLogFinished(event));
    }

    /**
     * Has no state check, so the upload result is delivered even outside a room.
     */
    private static void handleUploadLogFinished(UploadLogFinishedReportEvent event) {
        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            StatisticsReport.report(0, null, "uploadLogFinished");
            callback.uploadLogFinished(event.result);
        }
    }


    @Subscribe
    public void onAudioVolumeIndicationReport(AudioVolumeReportEvent event) {
        LogUtil.info(TAG, "on audio volume indication:" + event.toString());

        ThreadHelper.post(() -> handleAudioVolume(event));
    }

    /**
     * Forwards only while IN_ROOM, and only the VOLUME_TOTAL type; other volume event types are
     * dropped without logging. No statistic is recorded.
     */
    private void handleAudioVolume(AudioVolumeReportEvent event) {
        if (state != State.IN_ROOM) {
            LogUtil.info(TAG, "recv out of date event:" + event.toString());
            return;
        }

        if (!event.eventType.equals(AudioVolumeReportEvent.EventType.VOLUME_TOTAL)) {
            return;
        }

        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            callback.onAudioVolumeIndication(event.volumeInfos, event.volume);
        }
    }

    @Subscribe
    public void onNetworkQuality(NetworkQualityEvent event) {
        ThreadHelper.post(() -> handleNetworkQuality(event));
    }

    /**
     * Requires IN_ROOM but no session match. It passes the user's transmit and receive quality
     * straight to the callback.
     */
    private void handleNetworkQuality(NetworkQualityEvent event) {
        if (state != State.IN_ROOM) {
            LogUtil.info(TAG, "recv out of date event:" + event.toString());
            return;
        }

        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            callback.onNetworkQuality(event.userId, event.txQuality, event.rxQuality);
        }
    }

    @Subscribe
    public void onUserStateChanged(final OnUserStateChangedEvent e) {
        LogUtil.info(TAG, "OnUserStateChangedEvent" + e.toString());
        ThreadHelper.post(() -> handleUserStateEvent(e));
    }

    /**
     * Has no state or session check. Only USER_CONNECT and USER_UPDATE are handled, and other
     * event types fall out of the switch.
     */
    private static void handleUserStateEvent(OnUserStateChangedEvent e) {
        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback == null) {
            return;
        }

        switch (e.eventType) {
            case USER_CONNECT:
            case USER_UPDATE:
                // Report the user's video enable state
                if (e.attributes.opt("enablevideo") != null) {
                    StatisticsReport.report(0, String.format("userId:%s, isEnableVideo:%b", e.clientId, (Boolean) e.attributes.opt("enablevideo")), "onUserEnableVideo");
                    callback.onUserEnableVideo(e.clientId, (Boolean) e.attributes.opt("enablevideo"));
                }

                // Report the user's audio enable state
                if (e.attributes.opt("enableaudio") != null) {
                    StatisticsReport.report(0, String.format("userId:%s, isEnableAudio:%b", e.clientId, (Boolean) e.attributes.opt("enableaudio")), "onUserEnableAudio");
                    callback.onUserEnableAudio(e.clientId, (Boolean) e.attributes.opt("enableaudio"));
                }
                break;
        }
    }


}
