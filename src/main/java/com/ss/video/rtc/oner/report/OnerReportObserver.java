/*
 * Forwards engine settings and remote-user notifications to a publish-side observer and a
 * subscribe-side observer, which it creates and owns. Settings for the local stream (local enable,
 * mute, state, bitrates and client role) go only to the publish observer. Remote-user events and
 * the provider go only to the subscribe observer. The global video and audio switches and reset go
 * to both, the publish observer first.
 */
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.engine.StateEnum;

public class OnerReportObserver {
    private OnerPublishObserver mOnerPublishObserver;
    private OnerSubscribeObserver mOnerSubscribeObserver;

    /**
     * Both delegates are created here and never reassigned, so every forwarding method can call
     * them without a null check.
     */
    public OnerReportObserver() {
        mOnerPublishObserver = new OnerPublishObserver();
        mOnerSubscribeObserver = new OnerSubscribeObserver();
    }

    /**
     * Only the subscribe observer receives the provider.
     */
    public void setProvider(String provider) {
        mOnerSubscribeObserver.setProvider(provider);
    }

    /**
     * Sent to both observers, unlike enableLocalVideo and muteLocalVideoStream, which reach only
     * the publish observer.
     */
    public void enableVideo(boolean enable) {
        mOnerPublishObserver.enableVideo(enable);
        mOnerSubscribeObserver.enableVideo(enable);
    }

    public void enableLocalVideo(boolean enable) {
        mOnerPublishObserver.enableLocalVideo(enable);
    }

    public void muteLocalVideoStream(boolean mute) {
        mOnerPublishObserver.muteLocalVideoStream(mute);
    }

    public void enableAudio(boolean enable) {
        mOnerPublishObserver.enableAudio(enable);
        mOnerSubscribeObserver.enableAudio(enable);
    }

    public void enableLocalAudio(boolean enable) {
        mOnerPublishObserver.enableLocalAudio(enable);
    }

    public void muteLocalAudioStream(boolean mute) {
        mOnerPublishObserver.muteLocalAudioStream(mute);
    }

    public void setState(StateEnum state) {
        mOnerPublishObserver.setState(state);
    }

    public void setVideoBitrate(float bitrate) {
        mOnerPublishObserver.setVideoBitrate(bitrate);
    }

    public void setAudioBitrate(float bitrate) {
        mOnerPublishObserver.setAudioBitrate(bitrate);
    }

    public void setClientRole(OnerDefines.ClientRole clientRole) {
        mOnerPublishObserver.setClientRole(clientRole);
    }

    /**
     * Clears both observers, the publish observer first.
     */
    public void reset() {
        mOnerPublishObserver.reset();
        mOnerSubscribeObserver.reset();
    }

    /**
     * From here down, each event goes only to the subscribe observer and is keyed by the remote
     * uid.
     */
    public void onUserJoined(String remoteUid) {
        mOnerSubscribeObserver.onUserJoined(remoteUid);
    }

    public void onUserOffline(String remoteUid) {
        mOnerSubscribeObserver.onUserOffline(remoteUid);
    }

    public void onFirstRemoteVideoFrame(String remoteUid) {
        mOnerSubscribeObserver.onFirstRemoteVideoFrame(remoteUid);
    }

    public void onFirstRemoteVideoDecode(String remoteUid) {
        mOnerSubscribeObserver.onFirstRemoteVideoDecode(remoteUid);
    }

    public void onFirstRemoteAudioFrame(String remoteUid) {
        mOnerSubscribeObserver.onFirstRemoteAudioFrame(remoteUid);
    }

    public void onUserEnableVideo(String remoteUid, boolean enabled) {
        mOnerSubscribeObserver.onUserEnableVideo(remoteUid, enabled);
    }

    public void onUserEnableAudio(String remoteUid, boolean enabled) {
        mOnerSubscribeObserver.onUserEnableAudio(remoteUid, enabled);
    }

    public void onUserEnableLocalVideo(String remoteUid, boolean enabled) {
        mOnerSubscribeObserver.onUserEnableLocalVideo(remoteUid, enabled);
    }

    public void onUserEnableLocalAudio(String remoteUid, boolean enabled) {
        mOnerSubscribeObserver.onUserEnableLocalAudio(remoteUid, enabled);
    }

    public void onUserMuteVideo(String remoteUid, boolean muted) {
        mOnerSubscribeObserver.onUserMuteVideo(remoteUid, muted);
    }

    public void onUserMuteAudio(String remoteUid, boolean muted) {
        mOnerSubscribeObserver.onUserMuteAudio(remoteUid, muted);
    }
}
