package com.welsato.parent.module.rtc.manager;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.TextureView;

import com.ss.android.common.applog.AppLog;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.welsato.common.base.AppUtils;
import com.welsato.common.homework.model.ws.rtc.VideoCallStatus;
import com.welsato.h.model_rtc.proto.Model_Rtc;
import com.welsato.h.model_user.proto.Model_User;
import com.welsato.h.rtc.proto.PB_RTC;
import com.welsato.h.service.proto.Pb_Service;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * The one call of the process: its state, published to the call screen and the ringing streams,
 * and the call itself, run on the oner engine. A call is asked for (outgoing) or fetched by room
 * id (incoming), answered, joined on the engine and ended; release() brings it back to idle.
 */
public class CallManager {
    private static final CallManager INSTANCE = new CallManager();

    private final PublishSubject<CallState> callStates = PublishSubject.create();
    private final PublishSubject<SettingState> settingStates = PublishSubject.create();
    private volatile CallState callState = CallState.IDLE;
    private volatile boolean incoming;
    private volatile boolean videoCall;
    private volatile boolean localVideoOn;
    private volatile boolean remoteVideoOn;
    private boolean videoWindowSwapped;
    private volatile boolean audioMuted;
    private volatile String roomId;
    private volatile String remoteUid;
    private OnerEngine engine;

    private final OnerEngineHandler engineHandler = new OnerEngineHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            // The callee joins a room the caller is already in; the caller waits for the callee.
            synchronized (CallManager.this) {
                if (incoming && callState == CallState.CONNECTING) {
                    setState(CallState.INCALL);
                }
            }
        }

        @Override
        public void onUserJoined(String uid, int elapsed) {
            remoteUid = uid;
            synchronized (CallManager.this) {
                if (!incoming && !isCallFinished()) {
                    setState(CallState.INCALL);
                }
            }
        }

        @Override
        public void onUserOffline(String uid, int reason) {
            if (isInCall()) {
                endCall();
            }
        }

        @Override
        public void onUserMuteVideo(String uid, boolean muted) {
            remoteVideoOn = !muted;
            settingStates.onNext(muted ? SettingState.REMOTE_VIDEO_OFF : SettingState.REMOTE_VIDEO_ON);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
        }
    };

    public static CallManager getInstance() {
        return INSTANCE;
    }

    private void setState(CallState state) {
        callState = state;
        callStates.onNext(state);
    }

    public CallState getCallState() {
        return callState;
    }

    public Observable<CallState> getCallStatePublisher() {
        return callStates;
    }

    public Observable<CallState> callStateObservable() {
        return callStates;
    }

    public Observable<SettingState> settingStateObservable() {
        return settingStates;
    }

    public boolean isIdle() {
        return callState == CallState.IDLE;
    }

    /** The phone's own call, off-hook or ringing, blocks video calls; unread without the permission. */
    public boolean isCallBlocked() {
        Application app = AppUtils.getApp();
        TelephonyManager manager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            int state = manager.getCallState();
            return state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** No ring is wanted while the phone's own call is on. */
    public boolean isRingingSuppressed() {
        return isCallBlocked();
    }

    /** The camera is the call's from the first ring of a video call until it ends. */
    public boolean isCameraFree() {
        return !videoCall || isCallFinished();
    }

    public boolean isCalling() {
        return callState == CallState.CALLING;
    }

    public boolean isRinging() {
        return callState == CallState.RINGING;
    }

    public boolean isInCall() {
        return callState == CallState.INCALL;
    }

    public boolean isIncoming() {
        return incoming && callState == CallState.RINGING;
    }

    public boolean isOutgoing() {
        return !incoming && callState == CallState.CALLING;
    }

    public boolean isConnecting() {
        return callState == CallState.ANSWERED || callState == CallState.CONNECTING;
    }

    public boolean isIncomingRinging() {
        return isConnecting() && incoming;
    }

    public boolean isOutgoingRinging() {
        return isConnecting() && !incoming;
    }

    public boolean isCallFinished() {
        return callState == CallState.IDLE || callState == CallState.TERMINATED;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public boolean isVideoWindowSwapped() {
        return videoWindowSwapped;
    }

    public boolean isLocalVideoOn() {
        return localVideoOn;
    }

    public boolean isRemoteVideoOn() {
        return remoteVideoOn;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    /** Calls the device; true once the room is made and joined, false when busy or refused. */
    public Observable<Boolean> makeCall(boolean isVideoCall, Model_User.UserDevice userDevice) {
        if (!isIdle()) {
            return Observable.just(false);
        }
        incoming = false;
        videoCall = isVideoCall;
        setState(CallState.CALLING);
        PB_RTC.RtcMakeCallReq req = new PB_RTC.RtcMakeCallReq();
        req.toUser = new Model_Rtc.RtcCallUser();
        req.toUser.userId = userDevice.deviceUserId;
        req.toUser.deviceUniqCode = userDevice.deviceUniqCode;
        req.toUser.nickName = userDevice.deviceNickName;
        req.callType = (isVideoCall ? CallType.VIDEO : CallType.AUDIO).getValue();
        // the answer is taken on the main thread, after the call screen that opens meanwhile
        return Pb_Service.rtcMakeCallRxJava(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(resp -> {
                    roomId = resp.roomId;
                    join(resp.token);
                    return true;
                }).onErrorReturn(error -> {
                    // the call screen is open already: it closes on the end
                    endCall();
                    return false;
                });
    }

    /** Fetches an incoming call; true when it still waits for an answer, and the phone rings. */
    public Observable<Boolean> receiveCall(String roomId, boolean isVideoCall) {
        if (!isIdle()) {
            return Observable.just(false);
        }
        this.roomId = roomId;
        incoming = true;
        videoCall = isVideoCall;
        setState(CallState.CALLINFO);
        PB_RTC.RtcCallInfoReq req = new PB_RTC.RtcCallInfoReq();
        req.roomId = roomId;
        return Pb_Service.rtcCallInfoRxJava(req).map(resp -> {
            Model_Rtc.RtcCallInfo info = resp.callInfo;
            if (info == null || info.answerTime > 0 || info.stopTime > 0 || isCallBlocked()) {
                release();
                return false;
            }
            videoCall = info.callType == CallType.VIDEO.getValue();
            setState(CallState.RINGING);
            return true;
        }).onErrorReturn(error -> {
            release();
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Answers the ringing call: fetches the room's token and joins it, by voice only if asked. */
    public void answer(boolean withVoice) {
        if (!isRinging()) {
            return;
        }
        if (withVoice) {
            videoCall = false;
        }
        setState(CallState.ANSWERED);
        PB_RTC.RtcGetTokenReq req = new PB_RTC.RtcGetTokenReq();
        req.roomId = roomId;
        Pb_Service.rtcGetTokenRxJava(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> join(resp.token), error -> endCall());
    }

    private synchronized void join(String token) {
        if (isCallFinished()) {
            return;
        }
        if (incoming) {
            setState(CallState.CONNECTING);
        }
        engine = OnerEngine.create(AppUtils.getApp(), "", engineHandler);
        engine.configureEngine(token, roomId, AppLog.getUserId());
        if (videoCall) {
            engine.enableVideo();
            localVideoOn = true;
            remoteVideoOn = true;
        } else {
            engine.disableVideo();
        }
        engine.joinChannel("");
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
        if (engine != null) {
            engine.muteLocalAudioStream(mute);
        }
    }

    public void bindLocalView(TextureView view) {
        if (engine != null) {
            engine.setupLocalVideo(new OnerVideoCanvas(view, 1, AppLog.getUserId()));
        }
    }

    public void bindRemoteView(TextureView view) {
        if (engine != null) {
            engine.setupRemoteVideo(new OnerVideoCanvas(view, 1, remoteUid));
        }
    }

    /**
     * The device's status for this call (the inbox's call status, by room): its answer puts the
     * placed call through, its end ends the call; a status of another room is not this call's.
     */
    public void onDeviceStatus(VideoCallStatus status) {
        if (roomId == null || !roomId.equals(status.getRoomId())) {
            return;
        }
        if (status.getStatusType() == Model_Rtc.RtcCallStatus.Answer.getValue()) {
            if (isCalling()) {
                setState(CallState.INCALL);
            }
        } else if (status.getStatusType() == Model_Rtc.RtcCallStatus.Terminated.getValue()) {
            endCall();
        }
    }

    /** Leaves the room and tells the screen; release() follows when the screen is gone. */
    public synchronized void endCall() {
        if (isCallFinished()) {
            return;
        }
        if (engine != null) {
            engine.leaveChannel();
        }
        setState(CallState.TERMINATED);
    }

    public void hangUpForPhoneCall() {
        endCall();
    }

    public void cancelForPhoneCall() {
        endCall();
    }

    public void resetForPhoneCall() {
        endCall();
        release();
    }

    public synchronized void release() {
        if (engine != null) {
            engine.leaveChannel();
            OnerEngine.destroy();
            engine = null;
        }
        roomId = null;
        remoteUid = null;
        incoming = false;
        videoCall = false;
        localVideoOn = false;
        remoteVideoOn = false;
        audioMuted = false;
        callState = CallState.IDLE;
    }
}
