// Stand-in for the RTC SDK's engine callback (com.ss.video.rtc.engine, the maker's RTC engine, not
// rebuilt): what the SDK's own engine tells the app, each doing nothing unless the app overrides
// it, and the statistics and volumes that the engine hands to its event handler. The stand-in
// engine measures no media, so nothing fills them but the handler's own types.
package com.ss.video.rtc.engine.handler;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.SubscribeState;

public abstract class EngineCallback {
    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {}
    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {}
    public void onLeaveChannel(RtcStatsData stats) {}
    public void onError(int err) {}
    public void onWarning(int warn) {}
    public void onStreamAdd(ByteStream stream) {}
    public void onStreamRemove(ByteStream stream) {}
    public void onStreamPublishSucceed(String streamId) {}
    public void onStreamSubscribed(SubscribeState state, String streamId, SubscribeConfig config) {}
    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {}
    public void onConnectionInterrupted() {}
    public void onConnectionLost() {}
    public void onUserJoined(String uid, int elapsed) {}
    public void onUserOffline(String uid, int reason) {}
    public void onSetupVideoError(String uid, String error) {}
    public void onUserMuteAudio(String uid, boolean muted) {}
    public void onUserMuteVideo(String uid, boolean muted) {}
    public void onUserEnableLocalAudio(String uid, boolean enabled) {}
    public void onUserEnableLocalVideo(String uid, boolean enabled) {}
    public void onUserEnableAudio(String uid, boolean enabled) {}
    public void onUserEnableVideo(String uid, boolean enabled) {}
    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {}
    public void onFirstRemoteScreenFrame(String uid, int width, int height, int elapsed) {}
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {}
    public void onFirstRemoteAudioFrame(String uid, int elapsed) {}
    public void onFirstLocalAudioFrame(int elapsed) {}
    public void uploadLogFinished(boolean success) {}
    public void onAudioVolumeIndication(VolumeInfo[] speakers, int totalVolume) {}
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {}
    public void onLoggerMessage(LogUtil.RtcLogLevel level, String message, Throwable throwable) {}
    public void onAudioRouteChanged(int route) {}
    public void onAudioMixingFinished() {}
    public void onAudioEffectFinished(int soundId) {}

    public static class VolumeInfo {
        public String uid;
        public int volume;

        public VolumeInfo(String uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }
    }

    public static class RtcStatsData {
        public int users;
        public int totalDuration;
        public long txBytes;
        public long rxBytes;
        public int txKBitRate;
        public int rxKBitRate;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public double cpuTotalUsage;
        public double cpuAppUsage;
    }

    public static class LocalVideoStatsData {
        public float encodedBitrate;
        public int encodedFrameWidth;
        public int encodedFrameHeight;
        public int encodedFrameCount;
        public int sentBitrate;
        public int sentFrameRate;
        public int targetBitrate;
    }

    public static class LocalAudioStatsData {
        public int numChannels;
        public int sentSampleRate;
        public int sentBitrate;
    }

    public static class RemoteVideoStatsData {
        public String uid;
        public int width;
        public int height;
        public int frameRate;
        public float bitrate;
        public float packetLoss;
        public int frozenTime;
        public int rendered;
        public int delay;
    }
}
