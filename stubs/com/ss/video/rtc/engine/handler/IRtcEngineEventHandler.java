// Stand-in for the RTC SDK's public engine event handler (the maker's RTC engine, not rebuilt):
// the events that the app's call core overrides, each doing nothing unless overridden, and the
// SDK's log levels. The call core's engine wrapper hands the oner engine's events on to it.
package com.ss.video.rtc.engine.handler;

import org.json.JSONObject;

public abstract class IRtcEngineEventHandler {

    public enum RtcLogLevel {
        RTC_LOG_LEVEL_INFO,
        RTC_LOG_LEVEL_WARNING,
        RTC_LOG_LEVEL_ERROR
    }

    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioFrame(String uid, long elapsed) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onUserMuteVideo(String uid, boolean muted) {
    }

    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    public void onUserJoined(String uid, int elapsed) {
    }

    public void onUserOffline(String uid, int reason) {
    }

    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
    }

    public void onLogReport(String logType, JSONObject logExtr) {
    }

    public void onLoggerMessage(RtcLogLevel level, String msg, Throwable throwable) {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }
}
