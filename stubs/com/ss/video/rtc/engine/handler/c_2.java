// Stand-in for the RTC SDK's engine event handler (com.ss.video.rtc.engine.handler, short name
// c_2 in the callers; the maker's RTC engine, not rebuilt): every event that the engine reports,
// each doing nothing unless the app's handler overrides it. Its nested types are the statistics
// and volume data of those events (a_2: a speaker's volume; c_3: local video; d: remote audio;
// e: remote video; f: the call's statistics).
package com.ss.video.rtc.engine.handler;

import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.SubscribeState;

import org.json.JSONObject;

public abstract class c_2 {

    public static class a_2 {
        public String a;
        public int b;
    }

    public static class c_3 extends EngineCallback.LocalVideoStatsData {
        public float a;
        public int b;
    }

    public static class d {
        public String a;
        public float b;
        public float c;
        public int d;
        public int e;
        public float f;
        public int g;
    }

    public static class e extends EngineCallback.RemoteVideoStatsData {
        public String a;
        public int b;
        public int c;
        public float d;
        public float e;
        public int g;
        public int h;
        public int i;
        public float j;
        public int l;
    }

    public static class f extends EngineCallback.RtcStatsData {
        public int f;
    }

    public void onJoinChannelSuccess(String roomId, String uid, int elapsed) {}
    public void onRejoinChannelSuccess(String roomId, String userId, int elapsed) {}
    public void onWarning(int warn) {}
    public void onError(int err) {}
    public void onStreamPublishSucceed(String publishStreamId) {}
    public void onResponse(String reportStatus) {}
    public void onApiCallExecuted(String apiName, int errorCode) {}
    public void onCameraReady() {}
    public void onVideoStopped() {}
    public void onAudioQuality(String uid, int quality, short delay, short lost) {}
    public void onLeaveChannel(f stats) {}
    public void onRtcStats(f stats) {}
    public void onAudioVolumeIndication(a_2[] speakers, int totalVolume) {}
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {}
    public void onLastmileQuality(int quality) {}
    public void onUserJoined(String uid, int elapsed) {}
    public void onUserOffline(String uid, int reason) {}
    public void onUserMuteAudio(String uid, boolean muted) {}
    public void onUserMuteVideo(String uid, boolean muted) {}
    public void onUserEnableVideo(String uid, boolean enabled) {}
    public void onUserEnableAudio(String uid, boolean enabled) {}
    public void onUserEnableLocalVideo(String uid, boolean enabled) {}
    public void onUserEnableLocalAudio(String uid, boolean enabled) {}
    public void onRemoteVideoStats(e stats) {}
    public void onLocalVideoStats(c_3 stats) {}
    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {}
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {}
    public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {}
    public void onVideoSizeChanged(String uid, int width, int height, int elapsed) {}
    public void onConnectionLost() {}
    public void onConnectionInterrupted() {}
    public void onConnectionBanned() {}
    public void onStreamMessage(String uid, int streamId, byte[] data) {}
    public void onStreamMessageError(String uid, int error, int missed, int cached, int streamType) {}
    public void onMediaEngineLoadSuccess() {}
    public void onMediaEngineStartCallSuccess() {}
    public void onStreamRemove(ByteStream stream) {}
    public void onStreamAdd(ByteStream stream) {}
    public void onStreamSubscribed(SubscribeState stateCode, String streamId, SubscribeConfig info) {}
    public void onAudioMixingFinished() {}
    public void onRequestToken() {}
    public void onAudioRouteChanged(int routing) {}
    public void onFirstLocalAudioFrame(int elapsed) {}
    public void onFirstRemoteAudioFrame(String uid, long elapsed) {}
    public void onActiveSpeaker(String uid) {}
    public void onAudioEffectFinished(int soundId) {}
    public void onClientRoleChanged(int oldRole, int newRole) {}
    public void onNetStateChanged(int netState) {}
    public void onLogReport(String reportStatus, JSONObject jsonObject) {}
    public void onRemoteAudioTransportStats(String uid, int delay, int lost, int rxKBitrate) {}
    public void onRemoteVideoStateChanged(String uid, int state) {}
    public void onRemoteAudioStats(d stats) {}
}
