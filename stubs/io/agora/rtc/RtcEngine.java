// Stand-in for the Agora RTC SDK's engine (io.agora.rtc, not served in this version; a media
// engine with its camera, microphone and servers, a device, not rebuilt). A plain engine: it keeps
// what it was asked (channel, mute, camera, preview, speaker, renderers), logs each request in
// `requests`, gives each user account a number as the SDK does (the local one on
// registerLocalUserAccount or join), and tells its event handler, on its own thread as the SDK
// does, that a join succeeded and that a leave is done. It sends and receives no media.
package io.agora.rtc;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every request method here returns 0 whatever its arguments, unlike the SDK, which returns a
 * negative error code when a call fails. Only the two user-info lookups can give anything else: -2
 * for a number or account never seen.
 */
public class RtcEngine {
    private static RtcEngine sInstance;

    private final ExecutorService mCallbackThread = Executors.newSingleThreadExecutor();
    private final IRtcEngineEventHandler mHandler;
    private final Map<String, Integer> mUids = new HashMap<>();
    private long mJoinTime;

    /** Every request, in order, as "name[arguments]". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public String channel;
    public boolean inChannel;
    public boolean frontCamera = true;
    public boolean previewing;
    public boolean speakerphone;
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public IVideoSink localRenderer;
    public VideoEncoderConfiguration encoderConfiguration;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    /**
     * The context is not used and the app id is only logged, so no app id is checked as the SDK
     * does. A second call hands back the first engine, still bound to the first handler.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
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
        if (sInstance != null) {
            sInstance.ask("destroy");
            sInstance.mCallbackThread.shutdown();
            sInstance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private int ask(String name, Object... args) {
        String request = name + Arrays.toString(args);
        requests.add(request);
        Log.i("AgoraRtcEngine", request);
        return 0;
    }

    private synchronized int uidOf(String account) {
        Integer uid = mUids.get(account);
        if (uid == null) {
            // Numbers count up from 1 in the order accounts are first seen, so the first account
            // gets 1 and the second 2. The SDK gives numbers of its own choosing, so nothing may
            // rely on this order.
            uid = mUids.size() + 1;
            mUids.put(account, uid);
        }
        return uid;
    }

    public int registerLocalUserAccount(String appId, String userAccount) {
        uidOf(userAccount);
        return ask("registerLocalUserAccount", appId, userAccount);
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        channel = channelName;
        inChannel = true;
        mJoinTime = System.currentTimeMillis();
        int uid = uidOf(userAccount);
        // Success is reported on every join, even one made while already in the channel, unlike
        // the SDK, which rejects a second join. The elapsed value is only the delay until the
        // callback thread runs this, usually a few milliseconds.
        mCallbackThread.execute(() -> mHandler.onJoinChannelSuccess(channelName, uid,
                (int) (System.currentTimeMillis() - mJoinTime)));
        return ask("joinChannelWithUserAccount", channelName, userAccount);
    }

    public int leaveChannel() {
        if (inChannel) {
            inChannel = false;
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - mJoinTime) / 1000);
            mCallbackThread.execute(() -> mHandler.onLeaveChannel(stats));
        }
        return ask("leaveChannel", channel);
    }

    public synchronized int getUserInfoByUid(int uid, UserInfo userInfo) {
        for (Map.Entry<String, Integer> entry : mUids.entrySet()) {
            if (entry.getValue() == uid) {
                userInfo.uid = uid;
                userInfo.userAccount = entry.getKey();
                return 0;
            }
        }
        return -2;
    }

    public synchronized int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        Integer uid = mUids.get(userAccount);
        if (uid == null) {
            return -2;
        }
        userInfo.uid = uid;
        userInfo.userAccount = userAccount;
        return 0;
    }

    public int setParameters(String parameters) {
        return ask("setParameters", parameters);
    }

    public int setChannelProfile(int profile) {
        return ask("setChannelProfile", profile);
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return ask("enableWebSdkInteroperability", enabled);
    }

    public int setClientRole(int role) {
        return ask("setClientRole", role);
    }

    public int setLogFile(String filePath) {
        return ask("setLogFile", filePath);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return ask("setVideoEncoderConfiguration", configuration);
    }

    public int enableVideo() {
        return ask("enableVideo");
    }

    public int disableVideo() {
        return ask("disableVideo");
    }

    public int enableAudio() {
        return ask("enableAudio");
    }

    public int disableAudio() {
        return ask("disableAudio");
    }

    public int enableLocalAudio(boolean enabled) {
        return ask("enableLocalAudio", enabled);
    }

    public int enableLocalVideo(boolean enabled) {
        return ask("enableLocalVideo", enabled);
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return ask("setupLocalVideo", canvas.view);
    }

    public int setLocalVideoRenderer(IVideoSink renderer) {
        localRenderer = renderer;
        return ask("setLocalVideoRenderer", renderer);
    }

    public int setRemoteVideoRenderer(int uid, IVideoSink renderer) {
        return ask("setRemoteVideoRenderer", uid, renderer);
    }

    public int setLocalRenderMode(int mode) {
        return ask("setLocalRenderMode", mode);
    }

    public int setRemoteRenderMode(int uid, int mode) {
        return ask("setRemoteRenderMode", uid, mode);
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return ask("muteLocalAudioStream", muted);
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return ask("muteLocalVideoStream", muted);
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return ask("muteRemoteAudioStream", uid, muted);
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return ask("muteRemoteVideoStream", uid, muted);
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return ask("muteAllRemoteAudioStreams", muted);
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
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
        return ask("switchCamera");
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return ask("setDefaultAudioRoutetoSpeakerphone", defaultToSpeaker);
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return ask("setEnableSpeakerphone", enabled);
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return ask("enableInEarMonitoring", enabled);
    }

    public void setExternalVideoSource(boolean enabled, boolean useTexture, boolean pushMode) {
        ask("setExternalVideoSource", enabled, useTexture, pushMode);
    }

    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        ask("pushExternalVideoFrame", frame.stride, frame.height);
        return inChannel;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return ask("addPublishStreamUrl", url, transcodingEnabled);
    }

    public int removePublishStreamUrl(String url) {
        return ask("removePublishStreamUrl", url);
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        // Only the size and the number of users are read. The watermark, the background image and
        // each user's place and layout are ignored, whereas the SDK uses them to compose the mixed
        // stream.
        return ask("setLiveTranscoding", transcoding.width, transcoding.height, transcoding.users.size());
    }
}
