/*
 * Defines the call engine's API as abstract methods and keeps its single implementation in a
 * static field guarded by the class lock. create starts the worker thread before it constructs
 * OnerEngineImpl. destroy tears the engine down first and stops the thread last. After destroy, a
 * new create starts a fresh thread and builds a new engine.
 */
package com.ss.video.rtc.oner;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.utils.OnerWorkerThread;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

/**
 * The oner engine: configures a call, asks the RTC service which provider serves it, and runs the
 * call on that provider's engine.
 */
public abstract class OnerEngine {
    /**
     * Null before the first create and after destroy; only the two synchronized methods below read
     * or write it.
     */
    private static OnerEngineImpl sInstance;

    /**
     * The one engine of the process: the first call starts the oner worker thread, on which the
     * engine does its work, and builds the engine; later calls return it until destroy.
     */
    public static synchronized OnerEngine create(Context context, String appId, OnerEngineHandler handler) {
        // Both methods lock the class, so two threads calling create at once get the same engine.
        if (sInstance == null) {
            OnerWorkerThread.start();
            // If this constructor throws, the thread is already started and sInstance stays null,
            // so the next create calls OnerWorkerThread.start again.
            sInstance = new OnerEngineImpl(context, appId, handler);
        }
        // Later calls return this engine even when they pass another context, app id or handler.
        return sInstance;
    }

    /**
     * Ends the engine's work and its worker thread once what is queued has run.
     */
    public static synchronized void destroy() {
        // Calling destroy with no engine, including a second destroy, does nothing and leaves the
        // worker thread as it is.
        if (sInstance == null) {
            return;
        }
        // doDestroy runs before the field is cleared and the thread shut down; a concurrent create
        // waits on the class lock until all three are done.
        sInstance.doDestroy();
        // Cleared before the shutdown, so once destroy returns, create builds a new engine.
        sInstance = null;
        OnerWorkerThread.shutdown();
    }

    public abstract int configureEngine(String token, String channel, String userId, String subSdk);
    public abstract int configureEngine(String token, String channel, String userId);
    public abstract int setChannelProfile(OnerDefines.ChannelProfile profile);
    public abstract int setVideoProfile(OnerVideoProfile.VideoProfile profile, boolean swapWidthAndHeight);
    public abstract int setVideoResolution(int width, int height, int frameRate, int bitrate);
    public abstract int setClientRole(OnerDefines.ClientRole role);
    public abstract int joinChannel(String optionalInfo);
    public abstract void leaveChannel();
    public abstract String getSdkVersion();
    public abstract void setLogFile(String filePath);
    public abstract void setLogFilter(OnerDefines.LogFilter filter);
    public abstract void enableVideo();
    public abstract void disableVideo();
    public abstract int setupLocalVideo(OnerVideoCanvas videoCanvas);
    public abstract int setupRemoteVideo(OnerVideoCanvas videoCanvas);
    public abstract int setLocalRenderMode(OnerDefines.RenderMode mode);
    /**
     * Remote users are named by a String uid here and in the remote mute calls below.
     */
    public abstract int setRemoteRenderMode(String uid, OnerDefines.RenderMode mode);
    public abstract SurfaceView createRenderView(Context context, String rendViewType);
    public abstract TextureView createTextureRenderView(Context context);
    public abstract void setVideoEncoderMode(boolean isHardEncode);
    public abstract void enableAudio();
    public abstract void disableAudio();
    public abstract void enableLocalAudio(boolean enable);
    public abstract void muteLocalAudioStream(boolean mute);
    public abstract void muteRemoteAudioStream(String uid, boolean muted);
    public abstract void muteAllRemoteAudioStreams(boolean mute);
    public abstract void setDefaultMuteAllRemoteAudioStreams(boolean mute);
    public abstract int enableAudioVolumeIndication(int interval, int smooth);
    public abstract void startPreview();
    public abstract void stopPreview();
    public abstract int enableLocalVideo(boolean enable);
    public abstract int muteLocalVideoStream(boolean muted);
    public abstract int muteRemoteVideoStream(String uid, boolean muted);
    public abstract int muteAllRemoteVideoStreams(boolean mute);
    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean mute);
    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean routeToSpeakerphone);
    public abstract int setEnableSpeakerphone(boolean enableSpeakerphone);
    public abstract boolean isSpeakerphoneEnabled();
    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean needRender);
    public abstract boolean pushExternalVideoFrame(OnerVideoFrame videoFrame);
    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);
    public abstract int removePublishStreamUrl(String url);
    public abstract int setLiveTranscoding(OnerLiveTranscoding transcoding);
    public abstract int setApiServer(String[] apiServers, String signalingHost);
    public abstract int setDecisionServerHost(String hostname);
    public abstract int setLocalVideoMirrorMode(OnerDefines.MirrorMode mirrorMode);
    public abstract int switchCamera();
    public abstract int enableInEarMonitoring(boolean enabled);
    public abstract int setParameters(String parameters);
    public abstract void enableAutoSubscribe(boolean enable);
    public abstract void subscribeStream(String streamId, SubscribeConfig subscribeConfig);
}
