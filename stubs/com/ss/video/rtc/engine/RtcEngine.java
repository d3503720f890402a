// Stand-in for the RTC SDK's engine (com.ss.video.rtc.engine.RtcEngine: the maker's media engine
// with its camera, microphone and media server; a device, not rebuilt). A plain engine: it keeps
// what it was asked to do (channel, mute, camera, preview, video, audio route), logs each request
// in `requests`, and tells its event handler, on its own thread as an engine does, that a join
// succeeded and that a leave is done. It sends and receives no media.
package com.ss.video.rtc.engine;

import android.content.Context;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.handler.c_2;
import com.ss.video.rtc.engine.utils.ExtVideoFrame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {
    private static RtcEngine sInstance;
    private static String[] sApiServerHosts;
    private static String sSignalingHost;

    private final ExecutorService mCallbackThread = Executors.newSingleThreadExecutor();
    private final c_2 mHandler;
    private Runnable mOnDestroyCompleted;
    private long mJoinTime;

    /** Every request, in order, as "name(arguments)". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public String channel;
    public String userId;
    public boolean inChannel;
    public boolean frontCamera = true;
    public boolean previewing;
    public boolean videoEnabled;
    public boolean audioEnabled;
    public boolean localVideoEnabled = true;
    public boolean localAudioEnabled = true;
    public boolean localVideoMuted;
    public boolean localAudioMuted;
    public boolean allRemoteAudioMuted;
    public boolean allRemoteVideoMuted;
    public boolean speakerphone;
    public int clientRole;
    public int channelProfile;

    private RtcEngine(c_2 handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, c_2 handler) {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        sInstance.ask("create", appId);
        return sInstance;
    }

    /** The engine that create made and destroy has not ended yet, or null. */
    public static synchronized RtcEngine instance() {
        return sInstance;
    }

    public static synchronized void destroy() {
        RtcEngine engine = sInstance;
        sInstance = null;
        if (engine == null) {
            return;
        }
        engine.ask("destroy");
        Runnable done = engine.mOnDestroyCompleted;
        engine.mCallbackThread.execute(() -> {
            if (done != null) {
                done.run();
            }
        });
        engine.mCallbackThread.shutdown();
    }

    public static void setApiServerHost(String[] apiServerHosts, String signalingHost) {
        sApiServerHosts = apiServerHosts;
        sSignalingHost = signalingHost;
    }

    public static void setApiServerHost(String[] apiServerHosts) {
        sApiServerHosts = apiServerHosts;
    }

    private int ask(String name, Object... args) {
        String request = name + Arrays.toString(args);
        requests.add(request);
        LogUtil.info("RtcEngine", request);
        return 0;
    }

    public void setOnDestroyCompletedCallback(Runnable callback) {
        mOnDestroyCompleted = callback;
    }

    public int joinChannel(String token, String channelName, String info, String uid) {
        channel = channelName;
        userId = uid;
        inChannel = true;
        mJoinTime = System.currentTimeMillis();
        // This stub posts the join success for any token, channel and uid, with an elapsed time of
        // a few milliseconds; it makes no check with a media server, whereas a real RTC engine
        // reports a join only after reaching its server.
        mCallbackThread.execute(() -> mHandler.onJoinChannelSuccess(channelName, uid,
                (int) (System.currentTimeMillis() - mJoinTime)));
        return ask("joinChannel", channelName, uid);
    }

    public int leaveChannel() {
        boolean wasIn = inChannel;
        inChannel = false;
        if (wasIn) {
            c_2.f stats = new c_2.f();
            stats.totalDuration = (int) ((System.currentTimeMillis() - mJoinTime) / 1000);
            mCallbackThread.execute(() -> mHandler.onLeaveChannel(stats));
        }
        return ask("leaveChannel", channel);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return ask("setChannelProfile", profile);
    }

    public int setClientRole(int role) {
        clientRole = role;
        return ask("setClientRole", role);
    }

    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return ask("setVideoProfile", profile, swapWidthAndHeight);
    }

    public int setVideoResolution(int width, int height, int frameRate, int bitrate) {
        return ask("setVideoResolution", width, height, frameRate, bitrate);
    }

    public int setLogFileDir(String dir) {
        return ask("setLogFileDir", dir);
    }

    public int enableVideo() {
        videoEnabled = true;
        return ask("enableVideo");
    }

    public int disableVideo() {
        videoEnabled = false;
        return ask("disableVideo");
    }

    public int enableAudio() {
        audioEnabled = true;
        return ask("enableAudio");
    }

    public int disableAudio() {
        audioEnabled = false;
        return ask("disableAudio");
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return ask("enableLocalAudio", enabled);
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return ask("enableLocalVideo", enabled);
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return ask("setupLocalVideo", canvas.uid);
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return ask("setupRemoteVideo", canvas.uid);
    }

    public int setLocalRenderMode(int mode) {
        return ask("setLocalRenderMode", mode);
    }

    public int setLocalVideoMirrorMode(int mode) {
        return ask("setLocalVideoMirrorMode", mode);
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return ask("muteLocalAudioStream", muted);
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return ask("muteLocalVideoStream", muted);
    }

    public int muteRemoteAudioStream(String uid, boolean muted) {
        return ask("muteRemoteAudioStream", uid, muted);
    }

    public int muteRemoteVideoStream(String uid, boolean muted) {
        return ask("muteRemoteVideoStream", uid, muted);
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return ask("muteAllRemoteAudioStreams", muted);
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        allRemoteVideoMuted = muted;
        return ask("muteAllRemoteVideoStreams", muted);
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        return ask("setDefaultMuteAllRemoteAudioStreams", muted);
    }

    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        return ask("setDefaultMuteAllRemoteVideoStreams", muted);
    }

    public int enableAudioVolumeIndication(int interval, int smooth) {
        return ask("enableAudioVolumeIndication", interval, smooth);
    }

    public int startPreview() {
        previewing = true;
        return ask("startPreview");
    }

    public int stopPreview() {
        previewing = false;
        return ask("stopPreview");
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return ask("switchCamera", frontCamera ? "front" : "back");
    }

    public int setDefaultAudioRouteToSpeakerPhone(boolean speaker) {
        return ask("setDefaultAudioRouteToSpeakerPhone", speaker);
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return ask("setEnableSpeakerphone", enabled);
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean needRender) {
        ask("setExternalVideoSource", enable, useTexture, pushMode, needRender);
    }

    public boolean pushExternalVideoFrame(ExtVideoFrame frame) {
        ask("pushExternalVideoFrame", frame.format);
        return inChannel;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return ask("enableInEarMonitoring", enabled);
    }

    public void enableAutoSubscribe(boolean enabled) {
        ask("enableAutoSubscribe", enabled);
    }

    public void subscribeStream(String streamId, SubscribeConfig config) {
        ask("subscribeStream", streamId, config);
    }
}
