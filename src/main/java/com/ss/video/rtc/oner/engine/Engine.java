/*
 * Provider-neutral contract for a real-time audio and video engine: render views, joining and
 * leaving a channel, enable and mute switches, speaker routing, stream publishing and external
 * frames. RtcEngineFactory loads an implementation by class name and builds it through a public
 * (Context, String appId, OnerEngineHandlerProxy) constructor. It then replays stored
 * OnerEngineData onto the engine through these setters before joining, and calls the
 * speaker-routing setters again afterwards.
 */
package com.ss.video.rtc.oner.engine;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

public interface Engine {
    SurfaceView CreateRenderView(Context context, String channelId);

    TextureView CreateTextureRenderView(Context context);

    String getName();

    boolean createSubEngine();

    boolean isUseTexture();

    void enableAutoSubscribe(boolean enable);

    void destroy();

    int joinChannel(String token, String channelName, String optionalInfo, String optionalUid);

    /**
     * The factory calls this and the other int-returning setters without reading their results.
     */
    int setChannelProfile(OnerDefines.ChannelProfile profile);

    /**
     * These two are the only calls the factory repeats after joining, and it makes each one only
     * when its stored Boolean is non-null.
     */
    int setEnableSpeakerphone(boolean enable);

    int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    boolean isSpeakerphoneEnabled();

    /**
     * swapWidthAndHeight comes straight from OnerEngineData and is sent together with the profile.
     */
    int setVideoProfile(OnerVideoProfile.VideoProfile profile, boolean swapWidthAndHeight);

    /**
     * The factory calls this with an OnerVideoPreset's width, height, fps and bandwidth, after
     * setVideoProfile.
     */
    int setVideoResolution(int width, int height, int frameRate, int bitrate);

    int setClientRole(OnerDefines.ClientRole clientRole);

    void setLogFile(String filePath);

    void setLogFilter(OnerDefines.LogFilter filter);

    void setOnDestroyCompletedCallback(Runnable callback);

    void setApiServerHost(String[] hosts, String targetDomain);

    void setApiServer(String[] hosts);

    int setupLocalVideo(OnerVideoCanvas canvas);

    int setupRemoteVideo(OnerVideoCanvas canvas);

    void enableVideo();

    void disableVideo();

    int enableLocalVideo(boolean enabled);

    int muteLocalVideoStream(boolean enabled);

    int muteAllRemoteVideoStreams(boolean enabled);

    int muteRemoteVideoStream(String uid, boolean mute);

    int setDefaultMuteAllRemoteVideoStreams(boolean enabled);

    void enableAudio();

    void disableAudio();

    void muteLocalAudioStream(boolean enabled);

    void muteAllRemoteAudioStreams(boolean enabled);

    void muteRemoteAudioStream(String uid, boolean mute);

    void setDefaultMuteAllRemoteAudioStreams(boolean enabled);

    void enableLocalAudio(boolean enabled);

    void startPreview();

    void stopPreview();

    void leaveChannel();

    int addPublishStreamUrl(String url, boolean transcodingEnabled);

    int removePublishStreamUrl(String url);

    int setLiveTranscoding(OnerLiveTranscoding transcoding);

    int setLocalRenderMode(OnerDefines.RenderMode mode);

    int setRemoteRenderMode(String uid, OnerDefines.RenderMode mode);

    int enableAudioVolumeIndication(int interval, int smooth);

    /**
     * The factory calls this only when the stored mode is not DEFAULT_MIRROR_MODE.
     */
    int setLocalVideoMirrorMode(OnerDefines.MirrorMode mirrorMode);

    int switchCamera();

    int setParameters(String parameters);

    int enableInEarMonitoring(boolean enabled);

    void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean needRender);

    boolean pushExternalVideoFrame(OnerVideoFrame videoFrame);

    void setVideoEncoderMode(boolean adaptive);

    void subscribeStream(String uid, SubscribeConfig subscribeConfig);

}
