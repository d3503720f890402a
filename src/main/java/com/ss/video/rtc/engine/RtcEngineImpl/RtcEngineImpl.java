/*
 * Implements the RTC engine facade: most public calls return a status at once and queue the work
 * through ThreadHelper.runAsync, or ThreadHelper.runForResult for audio mixing and effects, where
 * an apply method forwards to MediaManager, SignalingController or AudioRoutingController and
 * often records the call in StatisticsReport. The constructor only schedules initInternal, which
 * builds those managers, registers them on EventCenter and connects signaling; doDestroy
 * unregisters them and then releases or nulls them. Joining moves state from IDLE to IN_ROOM and
 * posts a JOIN event; leaving, or a duplicate login of the current user, resets media and audio
 * mode and posts LEAVE. Static fields hold the latest instance, loader and device handler.
 */
package com.ss.video.rtc.engine.RtcEngineImpl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.TextureView;

import com.ss.video.rtc.base.b.RtcSettings;
import com.ss.video.rtc.base.b.SdkConfig;
import com.ss.video.rtc.base.b.SdkConfigFactory;
import com.ss.video.rtc.base.utils.JsonUtils;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.AudioFrameObserver;
import com.ss.video.rtc.engine.BaseRtcEngine;
import com.ss.video.rtc.engine.ChannelMediaOptions;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.VideoCanvas;
import com.ss.video.rtc.engine.VideoStreamDescription;
import com.ss.video.rtc.engine.render.RenderConfig;
import com.ss.video.rtc.engine.config.ChannelConfig;
import com.ss.video.rtc.engine.config.VideoStreamManager;
import com.ss.video.rtc.engine.loader.NativeLibraryLoader;
import com.ss.video.rtc.engine.client.MediaManager;
import com.ss.video.rtc.engine.client.UserManager;
import com.ss.video.rtc.engine.configure.ConfigureManager;
import com.ss.video.rtc.engine.d.VideoSink2;
import com.ss.video.rtc.engine.d.VideoSource2;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.engine.ChannelControlEvent;
import com.ss.video.rtc.engine.event.report.ErrorReportEvent;
import com.ss.video.rtc.engine.event.report.UploadLogFinishedReportEvent;
import com.ss.video.rtc.engine.event.report.FirstFrameReportEvent;
import com.ss.video.rtc.engine.event.signaling.OnUserStateChangedEvent;
import com.ss.video.rtc.engine.handler.AudioDeviceEventHandler;
import com.ss.video.rtc.engine.handler.EngineCallback;
import com.ss.video.rtc.engine.handler.EngineEventHandler;
import com.ss.video.rtc.engine.handler.EngineMessageHandler;
import com.ss.video.rtc.engine.live.LiveTranscoding;
import com.ss.video.rtc.engine.signaling.SignalingController;
import com.ss.video.rtc.engine.statistics.StatisticsReport;
import com.ss.video.rtc.engine.utils.DeviceUtils;
import com.ss.video.rtc.engine.utils.ExtVideoFrame;
import com.ss.video.rtc.engine.utils.HttpUploader;
import com.ss.video.rtc.engine.utils.LogCompressor;
import com.ss.video.rtc.engine.utils.SdkContext;
import com.ss.video.rtc.engine.utils.SessionIdGenerator;
import com.ss.video.rtc.engine.utils.ThreadHelper;
import com.ss.video.rtc.engine.utils.audioRouting.AudioRoutingController;
import com.ss.video.rtc.engine.video.VideoEncoderParams;
import com.ss.video.rtc.engine.video.VideoProfiles;
import com.ss.video.rtc.engine.video.VideoWatermark;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;

/**
 * DefaultLocale is suppressed because several report strings are built with String.format and no
 * explicit Locale, such as the volume, profile and resolution reports further down.
 */
@SuppressLint("DefaultLocale")
public final class RtcEngineImpl extends BaseRtcEngine implements AudioRoutingController.AudioRoutingListener {

    /**
     * The most recently initialized engine. It is set at the start of initInternal and cleared
     * near the end of doDestroy, and getCallback, getCurrentUserId and the log dispatcher read it;
     * they return null or drop output while it is null. Creating a second engine replaces it, so
     * those static accessors then see only the newer engine.
     */
    private static RtcEngineImpl instance;

    /**
     * Shared by all engines and read only when initInternal constructs the MediaManager, so
     * setNativeLibraryLoader has to run before an engine's init task does for that engine to use
     * the loader.
     */
    private static NativeLibraryLoader nativeLibraryLoader;

    /**
     * Written only by the task that setAudioDeviceEventHandler queues, so it stays null until that
     * task has run; being weak, it lets the handler be collected once the app drops its own
     * reference.
     */
    private static WeakReference<AudioDeviceEventHandler> audioDeviceHandlerRef;

    /**
     * No transition leaves DESTORY, and IN_ROOM is reached only from IDLE through
     * applyJoinChannel; leave and duplicate login both return to IDLE.
     */
    enum State {
        IDLE, //其实是未加入房间
        IN_ROOM, //加入房间了
        DESTORY //被销毁了
    }

    /**
     * Read when the audio route changes and when the first remote audio frame arrives. When true,
     * route changes choose the AudioManager mode and headset flag; when false, onFirstAudio
     * switches the mode instead. Nothing in this class writes it.
     */
    public static volatile boolean isAudioRoutingEnabled = false;

    /**
     * Generated from the join parameters in applyJoinChannel and cleared to an empty string by
     * resetChannelState.
     */
    private String sessionId;
    private Context appContext;
    private String channelName;
    private String userId;
    private EngineEventHandler eventHandler;
    /**
     * Weak, so holding the engine does not keep the app's callback alive; every reader has to cope
     * with get() returning null, as dispatchLogMessage, handleAudioRouteChanged and
     * resetChannelState do.
     */
    private WeakReference<EngineCallback> callbackRef;
    private MediaManager mediaManager;
    private UserManager userManager;
    private EngineMessageHandler engineMessageHandler;

    /**
     * Null until initInternal runs, then IDLE. applyJoinChannel proceeds only from IDLE,
     * resetChannelState returns it to IDLE, and doDestroy sets DESTORY so later joins are refused.
     */
    private State state;

    /**
     * Last profile passed to setChannelProfile; it is pushed to whichever managers exist when the
     * queued task runs.
     */
    private int channelProfile = 0;

    private String appId;
    private SignalingController signalingController;

    private boolean externalVideoEnabled = true;
    private boolean externalVideoPushMode = true;
    private boolean externalTextureEnabled = false;
    private boolean videoPaused = false;
    /**
     * The requested in-ear setting. applyEarMonitoringState maps it onto the route controller, and
     * resetChannelState turns in-ear off in the controller on leave without clearing this flag, so
     * the next join restores it.
     */
    private boolean inEarMonitoring = true;
    private boolean videoEnabled = true;
    private boolean audioEnabled = true;
    private AudioRoutingController audioRouteController;

    /**
     * Defaults to 2, which applyClientRole labels audience; only a value that passes
     * applyClientRole's range and context checks replaces it.
     */
    private int clientRole = 2;

    /**
     * Run on the main looper at the end of doDestroy when set; setOnDestroyCompletedCallback
     * stores it.
     */
    private Runnable destroyCallback = null;

    /**
     * Installed into LogUtil by initInternal and removed by doDestroy. It routes each log line
     * through the static dispatcher, which finds the app callback via the current instance rather
     * than through this object.
     */
    private LogUtil.LogCallback logCallback = (level, message, throwable) -> dispatchLogMessage(level, message, throwable);

    /**
     * RtcSettings singleton captured at init; the video switches and applyJoinChannel write into
     * it, and getBaseConfig reads its videoEnabled flag.
     */
    private RtcSettings rtcSettings;

    // forwards SDK log messages to the application callback
    private static void dispatchLogMessage(LogUtil.RtcLogLevel level, String message, Throwable throwable) {
        // The callback is looked up through the static instance on each message, so anything
        // logged after doDestroy clears instance, or before init sets it, is dropped.
        EngineCallback callback = getCallback();
        if (callback != null) {
            // Exceptions thrown by app code are caught and logged here so a throwing handler does
            // not propagate into whichever SDK thread emitted the log line.
            try {
                callback.onLoggerMessage(level, message, throwable);
            } catch (Exception e) {
                LogUtil.error("RtcEngineImpl", "Exception in App thread when handler onLoggerMessage , e : " + e.getMessage());
            }
        }
    }

    @Override
    public int setChannelProfile(int profile) {
        // Returns 0 at once; the profile is stored and forwarded only when the queued task runs,
        // so a read of channelProfile right after this call may still see the old value.
        ThreadHelper.runAsync(() -> applyChannelProfile(profile));
        return 0;
    }

    /**
     * Stores the profile first, then hands it to media, signaling and the audio route controller
     * under option 20; any of them that is null, as before init or after destroy, is skipped
     * without error.
     */
    private void applyChannelProfile(int profile) {
        StatisticsReport.reportApiCall(0, String.valueOf(profile), "setChannelProfile");
        channelProfile = profile;
        if (mediaManager != null) {
            mediaManager.setChannelProfile(channelProfile);
        }

        if (signalingController != null) {
            signalingController.setChannelProfile(channelProfile);
        }

        if (null != audioRouteController){
            audioRouteController.setOption(20,channelProfile);
        }
    }

    // video switch
    @Override
    public int enableVideo() {
        // Queued like every switch in this class; the returned 0 says nothing about whether media
        // or signaling accepted the change.
        ThreadHelper.runAsync(this::applyEnableVideo);
        return 0;
    }

    /**
     * Besides media and signaling, sets route option 14 to 0 (applyDisableVideo uses 1) and
     * records videoEnabled in RtcSettings, where getBaseConfig uses it to choose between the video
     * and non-video configs.
     */
    private void applyEnableVideo() {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: enableVideo");
        if (mediaManager != null) {
            mediaManager.enableVideo();
        }
        if (signalingController != null) {
            signalingController.setEnableVideo(true);
        }

        if (null != audioRouteController){
            audioRouteController.setOption(14,0);
        }
        videoEnabled = true;
        rtcSettings.videoEnabled = true;
        StatisticsReport.reportApiCall(0, null, "enableVideo");
    }

    @Override
    public int disableVideo() {
        ThreadHelper.runAsync(this::applyDisableVideo);
        return 0;
    }

    /**
     * Mirror of applyEnableVideo with each step flipped to the disabled value, so getBaseConfig
     * afterwards returns the non-video config.
     */
    private void applyDisableVideo() {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: disableVideo");
        if (mediaManager != null) {
            mediaManager.disableVideo();
        }

        if (signalingController != null) {
            signalingController.setEnableVideo(false);
        }
        if (null != audioRouteController){
            audioRouteController.setOption(14,1);
        }
        videoEnabled = false;
        rtcSettings.videoEnabled = false;
        StatisticsReport.reportApiCall(0, null, "disableVideo");
    }


    @Override
    public int enableLocalVideo(boolean enabled) {
        // Unlike most setters, the statistics report is made on the caller's thread before the
        // work is queued, so it is recorded even if the task later finds no media manager.
        StatisticsReport.reportApiCall(0, String.valueOf(enabled), "enableLocalVideo");
        ThreadHelper.runAsync(() -> applyLocalVideoEnabled(enabled));
        return 0;
    }

    /**
     * Only the media manager is told; signaling, the route controller and the videoEnabled flag
     * are left alone, unlike enableVideo.
     */
    private void applyLocalVideoEnabled(boolean enabled) {
        if (mediaManager != null) {
            mediaManager.enableLocalVideo(enabled);
        }
    }


    @Override
    public int enableLocalAudio(boolean enabled) {
        // Same ordering as enableLocalVideo: reported on the caller's thread now, applied later on
        // the helper.
        StatisticsReport.reportApiCall(0, String.valueOf(enabled), "enableLocalAudio");
        ThreadHelper.runAsync(() -> applyLocalAudioEnabled(enabled));
        return 0;
    }

    private void applyLocalAudioEnabled(boolean enabled) {
        if (mediaManager != null) {
            mediaManager.enableLocalAudio(enabled);
        }
    }

    @Override
    public int startPreview() {
        ThreadHelper.runAsync(this::applyStartPreview);
        return 0;
    }

    /**
     * Reports before forwarding, so a preview start is counted even when the media manager is
     * still null.
     */
    private void applyStartPreview() {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: startPreview");
        StatisticsReport.reportApiCall(0, null, "startPreview");
        if (mediaManager != null) {
            mediaManager.startPreview();
        }
    }

    @Override
    public int stopPreview() {
        ThreadHelper.runAsync(this::applyStopPreview);
        return 0;
    }

    private void applyStopPreview() {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: stopPreview");
        StatisticsReport.reportApiCall(0, null, "stopPreview");
        if (mediaManager != null) {
            mediaManager.stopPreview();
        }

    }

    @Override
    public boolean isTextureEncodeSupported() {
        // Synchronous; true only when DeviceUtils reports a texture support state of exactly 0,
        // and any other state yields false.
        return DeviceUtils.getTextureSupportState() == 0;
    }

    // audio switch
    @Override
    public int enableAudio() {
        ThreadHelper.runAsync(this::applyEnableAudio);
        return 0;
    }

    /**
     * Updates media, signaling and the audioEnabled flag; unlike the video switch, neither the
     * route controller nor RtcSettings is touched.
     */
    private void applyEnableAudio() {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: enableAudio");
        if (mediaManager != null) {
            mediaManager.enableAudio();
        }
        if (signalingController != null) {
            signalingController.setEnableAudio(true);
        }
        audioEnabled = true;
        StatisticsReport.reportApiCall(0, null, "enableAudio");
    }

    @Override
    public int disableAudio() {
        ThreadHelper.runAsync(this::applyDisableAudio);
        return 0;
    }

    /**
     * Disabled counterpart of applyEnableAudio, with the same order of steps.
     */
    private void applyDisableAudio() {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: disableAudio");
        if (mediaManager != null) {
            mediaManager.disableAudio();
        }

        if (signalingController != null) {
            signalingController.setEnableAudio(false);
        }

        audioEnabled = false;
        StatisticsReport.reportApiCall(0, null, "disableAudio");
    }

    /**
     * Static and usable without an engine instance; it always returns 0 at once, and any failure
     * inside the queued upload is only logged.
     */
    public static int submitCallRating(String callId, int rating, String reason) {
        ThreadHelper.runAsync(() -> doSubmitCallRating(callId, rating, reason));
        return 0;
    }

    /**
     * Builds a JSON body with three fields: from is fixed to web, header is the serialized header
     * map, and data is a serialized list holding one event map with call id, rating, reason,
     * timestamp, device id and os, then posts it to a fixed logging endpoint.
     */
    private static void doSubmitCallRating(String callId, int rating, String reason) {
        try {
            Map<String, String> postParams = new HashMap<>();
            Map<String, String> headerParams = new HashMap<>();
            Map<String, String> eventParams = new HashMap<>();
            List<Map<String, String>> eventList = new ArrayList<>();

            String deviceId = ConfigureManager.getInstance().deviceId;
            // A missing device id is sent as an empty string so the event map carries no null
            // value for it.
            deviceId = deviceId == null ? "" : deviceId;

            headerParams.put("product_line", "rtc");
            headerParams.put("project_key", "rtcDemo");

            eventParams.put("event_key", "rtc_rate");
            eventParams.put("callId", callId);
            // Numbers are sent as text: a rating of 4 becomes the string 4, and time is the
            // current epoch milliseconds as a string.
            eventParams.put("rating", String.valueOf(rating));
            eventParams.put("time", String.valueOf(System.currentTimeMillis()));
            eventParams.put("message", reason);
            eventParams.put("device_id", deviceId);

            eventParams.put("os", "android");
            eventList.add(eventParams);

            // data and header are JSON text placed as string values inside the outer JSON, so
            // their content ends up encoded twice in the posted body.
            String dataString = JsonUtils.toJson(eventList);
            String headerString = JsonUtils.toJson(headerParams);
            postParams.put("from", "web");
            postParams.put("data", dataString);
            postParams.put("header", headerString);
            String url = "https://log.rtc-vendor.example/video/v1/webrtc_log/";
            HttpUploader.post(url, JsonUtils.toJson(postParams));

        } catch (Exception ex) {
            // Any exception, from building the JSON or from the post, lands here; the log line
            // carries call id, rating and message but not the exception itself.
            LogUtil.error("RtcEngineImpl", "sdkbeSubmitRatecallId" + callId + ", rating:" + rating + ", message:" + reason);

        }
    }

    @Override
    public int setClientRole(int clientRole) {
        // Validation happens inside the queued task, so an invalid role still returns 0 here and
        // is surfaced only as an ErrorReportEvent.
        ThreadHelper.runAsync(() -> applyClientRole(clientRole));
        return 0;
    }

    private void applyClientRole(int clientRole) {

        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent setClientRole:" + clientRole + ", hashcode:" + hashCode());

        String roleName;

        // The name feeds only the statistics report: 1 is broadcaster, 2 audience, 3 silentUser,
        // and anything else unsupport.
        switch (clientRole) {
            case 1:
                roleName = "broadcaster";
                break;
            case 2:
                roleName = "audience";
                break;
            case 3:
                roleName = "silentUser";
                break;
            default:
                roleName = "unsupport";

        }

        StatisticsReport.reportApiCall(0, roleName, "setClientRole");

        // Accepts 1 through 4, so role 4 is reported as unsupport yet still stored and forwarded;
        // 0 or 5 posts error -1070 and leaves the current role unchanged.
        if (clientRole < 1 || clientRole > 4)  {
            LogUtil.warn("RtcEngineImpl", "bad client role");
            EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_UNDEFINED, -1070, userId, "client role is undef"));
            return;
        }

        // appContext is set near the start of initInternal, so null here means init has not run;
        // the role is then dropped with error -1071 instead of being stored.
        if (appContext == null) {
            LogUtil.warn("RtcEngineImpl", "mContext is null");
            EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_UNDEFINED, -1071, userId, "Engine context is null"));
            return;
        }

        // Stored before forwarding, so the field keeps the role even when neither manager exists
        // yet; applyJoinChannel later reads the role from the media manager, not from this field.
        this.clientRole = clientRole;

        if (mediaManager != null) {
            mediaManager.setClientRole(this.clientRole);
        }

        if (signalingController != null) {
            signalingController.setClientRole(this.clientRole);
        }

    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        // Range check runs on the caller's thread and is inclusive: 0 and 200 pass, while -1 or
        // 201 return -1 without queuing anything. resetChannelState sets this volume back to 100
        // on leave.
        if (volume < 0 || volume > 200) {
            return -1;
        }

        ThreadHelper.runAsync(() -> applyRecordingVolume(volume));

        return 0;
    }

    private void applyRecordingVolume(int volume) {
        StatisticsReport.reportApiCall(0, String.format("volume:%d", volume), "adjustRecordingSignalVolume");

        if (mediaManager != null) {
            mediaManager.adjustRecordingSignalVolume(volume);
        }

    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        // Same inclusive 0 to 200 check as the recording volume; this one is also reset to 100
        // when leaving a channel.
        if (volume < 0 || volume > 200) {
            return -1;
        }

        ThreadHelper.runAsync(() -> applyPlaybackVolume(volume));

        return 0;
    }

    private void applyPlaybackVolume(int volume) {
        StatisticsReport.reportApiCall(0, String.format("volume:%d", volume), "adjustPlaybackSignalVolume");
        if (mediaManager != null) {
            mediaManager.adjustPlaybackSignalVolume(volume);
        }

    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        ThreadHelper.runAsync(() -> applyInEarMonitoring(enabled));
        return 0;
    }

    /**
     * The flag is stored before it is applied, so later joins and applySpeakerRoute, which call
     * applyEarMonitoringState again, keep acting on it.
     */
    private void applyInEarMonitoring(boolean enabled) {
        this.inEarMonitoring = enabled;
        applyEarMonitoringState();
        StatisticsReport.reportApiCall(0, String.valueOf(enabled), "enableInEarMonitoring");
    }

    @Override
    public int setupRemoteVideo(VideoCanvas remote) {

        // Null is rejected synchronously with -1; any non-null canvas returns 0 before the media
        // manager has seen it.
        if (remote == null) {
            LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setupRemoteVideo canvas is null");
            return -1;
        }

        ThreadHelper.runAsync(() -> applyRemoteVideo(remote));
        return 0;
    }

    private void applyRemoteVideo(VideoCanvas remote) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setupRemoteVideo canvas:" + remote.hashCode());
        if (mediaManager != null) {
            // false selects the camera path of setupRemoteVideo; setupRemoteScreen calls the same
            // method with true.
            mediaManager.setupRemoteVideo(remote, false);
        }
        StatisticsReport.reportApiCall(0, remote.toString(), "setupRemoteVideo");
    }

    @Override
    public int setupRemoteVideoRender(VideoSink2 videoSink, String streamId) {
        return setupRemoteRender(videoSink, streamId, false);
    }

    @Override
    public int setupRemoteScreenRender(VideoSink2 videoSink, String streamId) {
        return setupRemoteRender(videoSink, streamId, true);
    }

    /**
     * Shared by the remote video and screen variants; isScreen is the only difference and travels
     * inside the RenderConfig.
     */
    private int setupRemoteRender(VideoSink2 videoSink, String streamId, boolean isScreen) {
        if (videoSink == null) {
            LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setupRemoteRenderInternal videoSink is null");
            return -1;
        }

        ThreadHelper.runAsync(() -> applyRemoteRender(videoSink, streamId, isScreen));
        return 0;
    }

    private void applyRemoteRender(VideoSink2 videoSink, String streamId, boolean isScreen) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setupRemoteRenderInternal canvas:" + videoSink.hashCode());
        // RenderConfig bundles sink, stream id and screen flag, so one media manager call serves
        // both camera and screen sinks.
        RenderConfig config = new RenderConfig(videoSink, streamId, isScreen);
        if (mediaManager != null) {
            mediaManager.setupRemoteVideoSink(config);
        }
        StatisticsReport.reportApiCall(0, videoSink.toString(), "setupRemoteRenderInternal");
    }

    @Override
    public int setLocalVideoMirrorMode(int mode) {
        // mode is passed to mediaManager.setViewMode unchanged; no range check is made in this
        // class.
        ThreadHelper.runAsync(() -> applyMirrorMode(mode));
        return 0;
    }

    private void applyMirrorMode(int mode) {
        if (mediaManager != null) {
            mediaManager.setViewMode(mode);
        }
        StatisticsReport.reportApiCall(0, String.valueOf(mode), "setLocalVideoMirrorMode");
    }

    @Override
    public int setupLocalVideo(VideoCanvas local) {
        if (local == null) {
            LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setupLocalVideo canvas is null");
            return -1;
        }

        ThreadHelper.runAsync(() -> applyLocalVideo(local));
        return 0;
    }

    private void applyLocalVideo(VideoCanvas local) {
        // The log line includes the worker thread id, which shows on which ThreadHelper thread the
        // local setup ran.
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setupLocalVideo canvas:" + local.hashCode() + " ThreadPool  workthreadID" + Thread.currentThread().getId());
        if (mediaManager != null) {
            mediaManager.setupLocalVideo(local);
        }
        StatisticsReport.reportApiCall(0, local.toString(), "setupLocalVideo");
    }

    @Override
    public int setupLocalVideoRender(VideoSink2 videoSink, String streamId) {
        return setupLocalRender(videoSink, streamId, false);
    }

    @Override
    public int setupLocalScreenRender(VideoSink2 videoSink, String streamId) {
        return setupLocalRender(videoSink, streamId, true);
    }

    /**
     * Local counterpart of setupRemoteRender: a null sink returns -1 at once, otherwise 0 is
     * returned with the work queued.
     */
    private int setupLocalRender(VideoSink2 videoSink, String streamId, boolean isScreen) {
        if (videoSink == null) {
            LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setLocalRenderInternal videoSink is null");
            return -1;
        }
        ThreadHelper.runAsync(() -> applyLocalRender(videoSink, streamId, isScreen));
        return 0;
    }

    private void applyLocalRender(VideoSink2 videoSink, String streamId, boolean isScreen) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setLocalRenderInternal videoSink:" + videoSink.hashCode() + " ThreadPool  workthreadID" + Thread.currentThread().getId());
        RenderConfig config = new RenderConfig(videoSink, streamId, isScreen);
        if (mediaManager != null) {
            mediaManager.setupLocalVideoSink(config);
        }
        // The report names the API by isScreen, so screen and camera setups are counted under
        // separate names, unlike the remote path.
        StatisticsReport.reportApiCall(0, config.toString(), isScreen ? "setupLocalScreenRender" : "setupLocalVideoRender");
    }

    /**
     * Reads through the static instance, so it returns null before any engine has initialized or
     * after destroy, and an empty string after a leave, since resetChannelState clears userId.
     */
    public static String getCurrentUserId(){
        if (instance != null){
            return instance.userId;
        }
        return null;
    }

    public RtcEngineImpl(Context context, String appId, EngineCallback callback) {
        // Only queues initInternal, so every field is still null when the constructor returns;
        // calls made right afterwards depend on their null checks until init has run.
        ThreadHelper.runAsync(() -> initInternal(context, appId, callback));
    }

    /**
     * Order matters: instance and the callback are set before the log callback is installed so
     * init's own log lines can reach the app, managers are created before they are registered on
     * EventCenter, state becomes IDLE only after registration, and signaling connects after
     * everything is registered.
     */
    private void initInternal(Context context, String appId, EngineCallback handler) {
        instance = this;
        // The application context is kept rather than the one passed in, so the engine does not
        // hold on to a shorter-lived context.
        appContext = context.getApplicationContext();
        this.appId = appId;

        callbackRef = new WeakReference<>(handler);

        LogUtil.setLogCallback(this.logCallback);
        SdkContext.getInstance().init(appContext);

        rtcSettings = RtcSettings.getInstance();
        // Starts with video on, so getBaseConfig returns the video config until disableVideo runs.
        rtcSettings.videoEnabled = true;

        audioRouteController = new AudioRoutingController(appContext, this);
        // A nonzero result is only logged; the controller stays assigned and later setOption calls
        // still go to it.
        int res = audioRouteController.init();
        if (0 != res) {
            LogUtil.error("RtcEngineImpl", "failed to init audio routing controller");
        }

        ConfigureManager.getInstance().appId = appId;
        ConfigureManager.getInstance().appContext = context;

        eventHandler = new EngineEventHandler();
        engineMessageHandler = new EngineMessageHandler();
        // Receives the static loader as it is at this moment; a loader set afterwards does not
        // reach this MediaManager.
        mediaManager = new MediaManager(context, nativeLibraryLoader);
        userManager = new UserManager();
        signalingController = new SignalingController();

        // This object is registered so its own @Subscribe methods, onUserDuplicateLogin and
        // onFirstAudio, receive events.
        EventCenter.register(this);

        // register eventhander to EventCenter
        EventCenter.register(eventHandler);
        // register mediamanager to EventCenter
        EventCenter.register(mediaManager);
        // register userManager to EventCenter
        EventCenter.register(userManager);
        // register signalingController to EventCenter
        EventCenter.register(signalingController);

        // From here on applyJoinChannel accepts a join.
        state = State.IDLE;

        StatisticsReport.init(appId);

        // Signaling connects at engine creation, before any join; doDestroy is the only place it
        // is disconnected.
        signalingController.connect();

        // Settings start last, once the context and app id have been stored.
        rtcSettings.start(appContext, appId);
    }

    public static EngineCallback getCallback() {
        // Both the instance and its reference may be null before init, so callers must handle a
        // null return; get() also yields null once the app's callback has been collected.
        if (instance != null && instance.callbackRef != null) {
            return instance.callbackRef.get();
        }
        return null;
    }

    public static AudioDeviceEventHandler getAudioDeviceHandler() {
        // Returns the handler registered through setAudioDeviceEventHandler, or null once that
        // handler has been collected.
        return audioDeviceHandlerRef.get();
    }

    public void destroy() {
        // Only queues doDestroy; the main-thread destroy callback is the signal that teardown has
        // finished.
        ThreadHelper.runAsync(this::doDestroy);
    }

    /**
     * Unregistering from EventCenter comes first so no event reaches a manager after it is
     * released; the fields are then nulled so tasks still queued behind this one take their null
     * branches.
     */
    private void doDestroy() {
        StatisticsReport.reportApiCall(0, null, "doDestroy");
        // unregister biz related staff.
        EventCenter.unregister(this);

        EventCenter.unregister(eventHandler);
        // unregister signalingController to EventCenter
        EventCenter.unregister(signalingController);

        EventCenter.unregister(mediaManager);
        // unregister userManager to EventCenter
        EventCenter.unregister(userManager);

        // Each manager is shut down before its field is cleared: signaling disconnects, and media
        // and the route controller are released.
        signalingController.disconnect();
        signalingController = null;

        mediaManager.release();
        mediaManager = null;

        audioRouteController.release();
        audioRouteController = null;

        userManager = null;

        state = State.DESTORY;

        // Detaching the log callback and clearing the statistics token, channel name and extra
        // info keeps a later engine from inheriting this session's values.
        LogUtil.setLogCallback(null);
        StatisticsReport.setToken(null);
        StatisticsReport.setChannelName("");
        StatisticsReport.setExtraInfo("");
        logCallback = null;

        // From here getCallback, getCurrentUserId and dispatchLogMessage see no instance and
        // return null or drop messages.
        instance = null;

        // Posted to the main looper, so destroyCallback runs on the UI thread after teardown
        // rather than on the helper thread.
        new Handler(Looper.getMainLooper()).post(this::runDestroyCallback);
    }

    private void runDestroyCallback() {
        if (destroyCallback != null) {
            destroyCallback.run();
        }
    }

    /**
     * Static and applied to ConfigureManager immediately; a null array is reported as an empty
     * string but is still passed through as null.
     */
    public static void setApiServerHost(String[] serverNames) {
        String apiServers = serverNames == null ? "" : Arrays.toString(serverNames);
        String value = "apiServers：" + apiServers;
        StatisticsReport.reportApiCall(0, value, "setApiServerHost");
        ConfigureManager.getInstance().setApiServers(serverNames);
    }

    /**
     * Unlike setApiServerHost, this call is not reported to statistics.
     */
    public static void setSignalingHost(String serverName) {
        ConfigureManager.getInstance().setSignalingHost(serverName);
    }


    /**
     * Reports under the setApiServerHost name, so both hosts appear as one statistics entry, then
     * writes the API servers before the signaling host.
     */
    public static void setApiServerAndSignalingHost(String[] serverNames, String serverName) {
        String apiServers = serverNames == null ? "" : Arrays.toString(serverNames);
        String value = "apiServers：" + apiServers + "，signalingHost : " + serverName;
        StatisticsReport.reportApiCall(0, value, "setApiServerHost");

        ConfigureManager.getInstance().setApiServers(serverNames);
        ConfigureManager.getInstance().setSignalingHost(serverName);
    }

    /**
     * Writes the same id into logging, device utils and ConfigureManager; doSubmitCallRating and
     * initBaseSdk later read the ConfigureManager copy.
     */
    public static int setDeviceId(String id) {
        LogUtil.info("RtcEngineImpl", "set device id:" + id);
        LogUtil.setDeviceId(id);
        DeviceUtils.setDeviceId(id);
        ConfigureManager.getInstance().deviceId = id;
        return 0;
    }

    public static void setNativeLibraryLoader(NativeLibraryLoader loader){
        LogUtil.info("RtcEngineImpl", "set rtc native library loader" + loader);
        nativeLibraryLoader = loader;
    }

    /**
     * Copies the device id and app id that ConfigureManager holds at call time into RtcSettings,
     * so values set later through setDeviceId or an engine's init are not picked up by this call.
     */
    public static void initBaseSdk(Context context, SdkConfig config) {
        ConfigureManager configureManager = ConfigureManager.getInstance();
        RtcSettings settings = RtcSettings.getInstance();
        settings.deviceId = configureManager.deviceId;
        settings.appId = configureManager.appId;
        settings.sdkVersion = "1.29.9";
        settings.sdkName = "byteRtc";
        settings.init(context, config);
    }

    /**
     * Chooses by the videoEnabled flag: with video on, a stored videoConfig wins, otherwise a
     * fresh video config is built; with video off, defaultConfig or a fresh non-video one. A
     * freshly built config is not stored, so each such call builds another.
     */
    public static SdkConfig getBaseConfig(Context context) {
        RtcSettings settings = RtcSettings.getInstance();
        if (settings.videoEnabled) {
            if (settings.videoConfig != null) {
                return settings.videoConfig;
            }
            else {
                return new SdkConfigFactory().create(context, true);
            }
        }
        if (settings.defaultConfig != null) {
            return settings.defaultConfig;
        }

        return new SdkConfigFactory().create(context, false);
    }

    @Override
    public String getCallId() {
        return null;
    }

    @Override
    public int switchCamera() {

        // Queued and forwarded to the media manager; the 0 means only that the request was queued.
        ThreadHelper.runAsync(this::applySwitchCamera);

        return 0;
    }

    private void applySwitchCamera() {
        if (mediaManager != null) {
            mediaManager.switchCamera();
        }
    }


    @Override
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {

        ThreadHelper.runAsync(() -> applyVideoProfile(profile, swapWidthAndHeight));

        return 0;
    }

    /**
     * Looks up encoder params for the profile and turns them into one stream description; with
     * swapWidthAndHeight, a profile of width 640 and height 360 becomes a description 360 wide and
     * 640 high. Unlike setVideoResolutions, this applies even while in a room.
     */
    private void applyVideoProfile(int profile, boolean swapWidthAndHeight) {
        StatisticsReport.reportApiCall(0, String.format("profile:%d swapWidthAndHeight:%b", profile, swapWidthAndHeight), "setVideoProfile");
        VideoEncoderParams videoEncoderParams = VideoProfiles.getProfile(profile);
        VideoStreamDescription[] descriptions = buildStreamDescriptions(swapWidthAndHeight ? videoEncoderParams.getHeight() : videoEncoderParams.getWidth(),
                swapWidthAndHeight ? videoEncoderParams.getWidth() : videoEncoderParams.getHeight(), videoEncoderParams.getFrameRate(), videoEncoderParams.getBitrate());
        VideoStreamManager.getInstance().setDescriptions(descriptions);
    }

    @Override
    public int muteLocalVideoStream(boolean mute) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:muteLocalVideoStream muted:" + mute);

        ThreadHelper.runAsync(() -> applyMuteLocalVideo(mute));
        return 0;
    }

    /**
     * The route controller hears of the mute, option 12 set to 1 for muted and 0 otherwise, before
     * the media manager does.
     */
    private void applyMuteLocalVideo(boolean mute) {
        if (null != audioRouteController){
            audioRouteController.setOption(12,mute ? 1 : 0);
        }
        StatisticsReport.reportApiCall(0, String.valueOf(mute), "muteLocalVideoStream");
        if (mediaManager != null) {
            mediaManager.muteLocalVideoStream(mute);
        }
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:muteAllRemoteVideoStreams muted:" + mute);

        ThreadHelper.runAsync(() -> applyMuteAllRemoteVideo(mute));
        return 0;
    }

    /**
     * Same shape as applyMuteLocalVideo, using option 13 for all remote video.
     */
    private void applyMuteAllRemoteVideo(boolean mute) {
        if (null != audioRouteController){
            audioRouteController.setOption(13,mute ? 1 : 0);
        }
        StatisticsReport.reportApiCall(0, String.valueOf(mute), "muteAllRemoteVideoStreams");
        if (mediaManager != null) {
            mediaManager.muteAllRemoteVideoStreams(mute);
        }
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:setDefaultMuteAllRemoteVideoStreams muted:" + mute);

        ThreadHelper.runAsync(() -> applyDefaultMuteAllRemoteVideo(mute));

        return 0;
    }

    private void applyDefaultMuteAllRemoteVideo(boolean mute) {
        StatisticsReport.reportApiCall(0, String.valueOf(mute), "setDefaultMuteAllRemoteVideoStreams");
        if (mediaManager != null) {
            mediaManager.setDefaultMuteAllRemoteVideoStreams(mute);
        }
    }


    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        // Only the interval is queued; smooth is not forwarded.
        ThreadHelper.runAsync(() -> applyAudioVolumeIndication(interval));

        return 0;
    }

    private void applyAudioVolumeIndication(int interval) {
        if (mediaManager != null) {
            mediaManager.enableAudioVolumeIndication(interval);
        }
    }


    @Override
    public boolean pushExternalVideoFrame(ExtVideoFrame frame) {
        // Runs on the caller's thread; true only says a media manager existed, not that the frame
        // was accepted.
        if (mediaManager != null) {
            mediaManager.pushExternalVideoFrame(frame);
            return true;
        }
        return false;
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        // The four-argument form with syncMode set to false.
        setExternalVideoSource(enable, useTexture, pushMode, false);
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean syncMode) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:setExternalVideoSource enable:" + enable + " useTexture:" + useTexture + " pushMode:" + pushMode);

        ThreadHelper.runAsync(() -> applyExternalVideoSource(enable, useTexture, pushMode, syncMode));
    }

    /**
     * Stores the flags, then forwards enable, useTexture and syncMode to the media manager;
     * syncMode appears as needRender in the statistics report.
     */
    private void applyExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean syncMode) {
        StatisticsReport.reportApiCall(0, String.format("enable:%b useTexture:%b pushMode:%b needRender:%b", enable, useTexture, pushMode, syncMode), "setExternalVideoSource");
        externalVideoEnabled = enable;
        externalVideoPushMode = pushMode;
        if (useTexture) {
            externalTextureEnabled = true;
        }

        if (mediaManager != null) {
            mediaManager.setVideoSource(enable, useTexture, syncMode);
        }

    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        ThreadHelper.runAsync(() -> applySpeakerphone(enabled));
        return 0;
    }

    /**
     * Only the route controller changes, option 11 set to 1 or 0; this method does not touch
     * AudioManager directly.
     */
    private void applySpeakerphone(boolean enabled) {
        StatisticsReport.reportApiCall(0, String.valueOf(enabled), "setEnableSpeakerphone");

        if (null != audioRouteController) {
            audioRouteController.setOption(11, enabled ? 1 : 0);
        }
    }

    /**
     * Listener callback from AudioRoutingController; the handling is queued so it runs on a
     * ThreadHelper worker rather than the caller's thread.
     */
    @Override
    public void onAudioRouteChanged2(int audioRouteOption) {
        ThreadHelper.runAsync(() -> handleAudioRouteChanged(audioRouteOption));
    }

    /**
     * Statistics are queued as a separate task, then the app callback runs with its exceptions
     * caught; last, when audio routing is enabled, route 0 selects AudioManager mode 0 and headset
     * connected, while any other route selects mode 3 and not connected.
     */
    private void handleAudioRouteChanged(int audioRouteOption) {
        ThreadHelper.runAsync(() -> reportAudioRouting(audioRouteOption));

        try {
            if (callbackRef.get() != null) {
                callbackRef.get().onAudioRouteChanged(audioRouteOption);
            }
        } catch (Exception ex) {
            LogUtil.error("RtcEngineImpl", "Exception in App thread when handler onAudioRouteChanged , e: " + ex.getMessage());
        }

        if (isAudioRoutingEnabled && mediaManager != null){
            // Route 0 gives isConnect true and mode 0, MODE_NORMAL; route 2 gives false and mode
            // 3, MODE_IN_COMMUNICATION.
            boolean isConnect = audioRouteOption == 0;
            applyAudioMode(audioRouteOption == 0 ? 0 : 3);
            mediaManager.setHeadsetConnected(isConnect);
        }

    }

    private static void reportAudioRouting(int route) {
        StatisticsReport.reportApiCall(0, String.valueOf(route), "onAudioRoutingChanged");
    }

    /**
     * A null context counts as missing permission, so a check made before init fails; the error
     * report is queued rather than posted inline.
     */
    private boolean checkPermission(Context context, String permission) {
        LogUtil.info("RtcEngineImpl", "check permission:" + permission);
        if (context == null || (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)) {
            ThreadHelper.runAsync(() -> reportMissingPermission(permission));
            return false;
        }
        return true;
    }
    /**
     * Only INTERNET has a report case: it posts error -1050 with the current user id, or an empty
     * string before any join, and sends statistics error 8571001. Other permission names fall
     * through without a report.
     */
    private void reportMissingPermission(String permission) {
        switch (permission) {
            case Manifest.permission.INTERNET:
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_PERMISSION, -1050, userId == null ? "" : userId, "no internet permisson"));
                StatisticsReport.reportError(8571001, "no internet permission");
                break;
        }
    }

    /**
     * Returns -9 when INTERNET is missing; joinChannelInternal then drops the join, and because
     * joinChannel already returned 0, the app learns of it only through the posted error event.
     */
    private int checkInternetPermission(Context context) {
        LogUtil.info("RtcEngineImpl", "do check permission");
        if (!checkPermission(context, Manifest.permission.INTERNET)) {
            LogUtil.error("RtcEngineImpl", "can't join channel because no permission");
            return -9;
        }
        return 0;
    }

   /**
    * Skips setMode when the current mode already matches, and does nothing before init since
    * appContext is null then. Leave passes 0; the first remote audio passes 3 when routing is off.
    */
   private void applyAudioMode(int mode) {
        LogUtil.info("RtcEngineImpl", "setAudioMode mode:" + mode);

        if (appContext == null) {
            return;
        }

        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager != null) {
            if (audioManager.getMode() != mode) {
                audioManager.setMode(mode);
            }
        }
    }
    @Override
    public int setMediaServerAddr(String addr) {
        ThreadHelper.runAsync(() -> applyMediaServerAddr(addr));
        return 0;
    }

    /**
     * Signaling-only setting; dropped when the controller is absent.
     */
    private void applyMediaServerAddr(String addr) {
        LogUtil.info("RtcEngineImpl", "set media server addr: " + addr);

        if (signalingController != null) {
            signalingController.setMediaServerAddr(addr);
        }
    }

    /**
     * Maps inEarMonitoring onto the route controller; called at join, when the flag changes, and
     * when the default speaker route is set.
     */
    private void applyEarMonitoringState() {
        if (audioRouteController == null) {
            return;
        }

        if (inEarMonitoring) {
            audioRouteController.enableInEar();
        } else {
            audioRouteController.disableInEar();
        }
    }


    @Override
    public void enableSubscribeLocalStream(boolean enabled) {
        LogUtil.info("RtcEngineImpl", String.format("enableSubscribeLocalStream enable:%b", enabled));

        ThreadHelper.runAsync(() -> applySubscribeLocalStream(enabled));
    }

    private void applySubscribeLocalStream(boolean enabled) {
        if (mediaManager != null) {
            mediaManager.setSubscribeLocalStream(enabled);
        }
    }

    @Override
    public boolean isInEarMonitoring() {
        // Returns the stored flag, not the controller's actual state; after a leave the controller
        // has in-ear disabled while this may still return true.
        return inEarMonitoring;
    }

    @Override
    public int setVideoResolution(int videoWidth, int videoHeight, int frameRate, int bitrate) {
        ThreadHelper.runAsync(() -> applyVideoResolution(videoWidth, videoHeight, frameRate, bitrate));

        return 0;
    }

    /**
     * Builds a one-element description array as setVideoProfile does and, like it, applies even
     * while in a room.
     */
    private void applyVideoResolution(int videoWidth, int videoHeight, int frameRate, int bitrate) {
        VideoStreamDescription[] descriptions = buildStreamDescriptions(videoWidth, videoHeight, frameRate, bitrate);
        StatisticsReport.reportApiCall(0, String.format("resolution: %s", Arrays.toString(descriptions)), "setVideoResolution");
        VideoStreamManager.getInstance().setDescriptions(descriptions);
    }

    /**
     * Always a single description: size as a width, height pair, the frame rate, and bitrate as
     * maxKbps; for example 1280, 720, 30, 1500 yields size (1280, 720), 30 fps and maxKbps 1500.
     */
    private VideoStreamDescription[] buildStreamDescriptions(int videoWidth, int videoHeight, int frameRate, int bitrate) {
        VideoStreamDescription[] descriptions = new VideoStreamDescription[1];
        VideoStreamDescription description = new VideoStreamDescription();
        description.videoSize = new Pair<>(videoWidth, videoHeight);
        description.frameRate = frameRate;
        description.maxKbps = bitrate;
        descriptions[0] = description;
        return descriptions;
    }

    @Override
    public int setVideoResolutions(VideoStreamDescription[] descriptions) {
        // Null is treated as an empty array, which passes validation and is applied as zero
        // descriptions.
        if (descriptions == null) {
            descriptions = new VideoStreamDescription[0];
        }

        // Validation is synchronous; the first invalid element returns -2, is reported with that
        // code, and nothing is queued.
        for (VideoStreamDescription s : descriptions) {
            if (!s.isValid()) {
                LogUtil.error("RtcEngineImpl", "setVideoResolutions with illegal params");
                StatisticsReport.reportApiCall(-2, String.format("resolutions: %s", Arrays.toString(descriptions)), "setVideoResolutions");
                return -2;
            }
        }

        // Copied into a final local because the parameter may be reassigned above and the lambda
        // needs an effectively final value.
        final VideoStreamDescription[] finalDescriptions = descriptions;
        ThreadHelper.runAsync(() -> applyVideoResolutions(finalDescriptions));

        return 0;
    }

    private void applyVideoResolutions(VideoStreamDescription[] descriptions) {
        // Checked when the task runs: while IN_ROOM the change is refused, reported with -1 and a
        // -2005 warning event, even though the caller already received 0.
        if (state == State.IN_ROOM) {
            LogUtil.error("RtcEngineImpl", "setVideoResolutions when uid is in room");
            StatisticsReport.reportApiCall(-1, String.format("resolutions: %s", Arrays.toString(descriptions)), "setVideoResolutions");
            EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.WARNING_UNDEFINED, -2005, "", "setVideoResolutions when uid is in room"));
            return;
        }

        StatisticsReport.reportApiCall(0, String.format("resolutions: %s", Arrays.toString(descriptions)), "setVideoResolutions");
        VideoStreamManager.getInstance().setDescriptions(descriptions);

    }

    @Override
    public void enableLiveTranscoding(LiveTranscoding transcoding) {
        // Live transcoding calls reach only the signaling controller.
        ThreadHelper.runAsync(() -> applyLiveTranscoding(transcoding));
    }

    private void applyLiveTranscoding(LiveTranscoding transcoding) {
        if (signalingController != null) {
            signalingController.setLiveTranscoding(transcoding);
        }
    }

    @Override
    public void disableLiveTranscoding() {
        ThreadHelper.runAsync(this::applyDisableLiveTranscoding);
    }

    private void applyDisableLiveTranscoding() {
        if (signalingController != null) {
            signalingController.disableLiveTranscoding();
        }
    }

    @Override
    public void setVideoCompositingLayout(LiveTranscoding.VideoCompositingLayout layout) {
        ThreadHelper.runAsync(() -> applyVideoCompositingLayout(layout));
    }

    private void applyVideoCompositingLayout(LiveTranscoding.VideoCompositingLayout layout) {
        if (signalingController != null) {
            signalingController.setLiveTranscodingLayout(layout);
        }
    }

    @Override
    public int joinChannel(String token, String channelName, ChannelMediaOptions options, String uid) {
        // Same join with an empty extra string.
        return joinChannel(token, channelName, options, uid, "");
    }

    @Override
    public int joinChannel(String token, String channelName, ChannelMediaOptions options, String uid, String extra) {
        // A default ChannelConfig is created on the caller's thread and later carried in the JOIN
        // event.
        ChannelConfig config = new ChannelConfig();
        LogUtil.info("RtcEngineImpl", "EventType: joinChannel channelName:" + channelName + " uid:" + uid);
        // The 0 returned means only that the join was queued; permission and state failures
        // surface later as ErrorReportEvents.
        ThreadHelper.runAsync(() -> joinChannelInternal(token, channelName, options, uid, config, extra));

        return 0;
    }

    private void joinChannelInternal(String token, String channelName, ChannelMediaOptions options, String uid, ChannelConfig config, String extra) {
        // Permission is checked first, against appContext, so a join queued before init fails here
        // as missing permission.
        if (checkInternetPermission(appContext) != 0) {
            return;
        }
        applyJoinChannel(token, channelName, options, uid, config, extra);
    }

    private void applyJoinChannel(String token, String channelName, ChannelMediaOptions options, String uid, ChannelConfig config, String extra) {
        // Rejects anything but IDLE, which covers a null state before init, DESTORY after destroy
        // and a second join while IN_ROOM, posting error 1005 each time.
        if (state != State.IDLE) {
            LogUtil.warn("RtcEngineImpl", "user:" + uid + " join channel:" + channelName + " when state is not idle");
            EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_JOIN_ROOM, 1005, uid, "join channel:" + channelName + " when state is not idle"));
            return;
        }

        // State flips before the rest of the setup, so any join that runs after this one is
        // refused.
        state = State.IN_ROOM;

        this.channelName = channelName;
        this.userId = uid;

        rtcSettings.channelName = channelName;
        rtcSettings.userId = uid;

        // Derived from the token, app id, channel and user id, and sent in the JOIN event's token
        // slot.
        this.sessionId = SessionIdGenerator.generate(token, appId, this.channelName, this.userId);

        StatisticsReport.setChannelName(channelName);
        // The role for statistics is read from the media manager, not from the clientRole field.
        StatisticsReport.setClientRole(mediaManager.getClientRole());
        StatisticsReport.setUserId(uid);
        StatisticsReport.setExtraInfo(extra);

        StatisticsReport.reportApiCall(0, null, "joinRoom");
        // One timestamp is shared by statistics and the event handler so both measure from the
        // same join moment.
        long joinMillis = System.currentTimeMillis();
        StatisticsReport.setJoinTime(joinMillis);
        if (eventHandler != null) {
            eventHandler.setJoinTime(joinMillis);
        }

        // notify join room;
        EventCenter.post(buildJoinEvent(config));

        // Re-applies in-ear monitoring on join, since the previous leave disabled it in the
        // controller.
        applyEarMonitoringState();
    }

    /**
     * The statistics session id fills session while the generated sessionId fills token; extras
     * carry the media manager's supported video codecs.
     */
    private ChannelControlEvent buildJoinEvent(ChannelConfig config) {
        return ChannelControlEvent.builder(ChannelControlEvent.EventType.JOIN)
                .appId(this.appId)
                .room(channelName)
                .user(userId)
                .session(StatisticsReport.getSessionId())
                .token(this.sessionId)
                .extras(mediaManager.getSupportedVideoCodecs())
                .config(config)
                .build();
    }

    @Override
    public int leaveChannel() {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: leaveChannel");
        ThreadHelper.runAsync(this::applyLeaveChannel);
        return 0;
    }

    /**
     * Only this explicit leave reports leaveRoom; the duplicate-login path calls resetChannelState
     * directly.
     */
    private void applyLeaveChannel() {
        StatisticsReport.reportApiCall(0, null, "leaveRoom");
        resetChannelState();
    }

    /**
     * Shared by leave and duplicate login. Effects and mixing stop and both volumes return to 100,
     * state goes IDLE, AudioManager mode returns to 0, in-ear is disabled and the app gets
     * onLeaveChannel with null. The LEAVE event is built before channelName, userId and sessionId
     * are cleared, since it reads the first two.
     */
    private void resetChannelState() {
        if (mediaManager != null) {
            mediaManager.stopAllEffects();
            mediaManager.stopAudioMixing();
            mediaManager.adjustPlaybackSignalVolume(100);
            mediaManager.adjustRecordingSignalVolume(100);
        }

        // Set to IDLE without checking the previous state, so a leave with no prior join still
        // runs every step and posts LEAVE.
        state = State.IDLE;

        applyAudioMode(0);

        if(audioRouteController != null){
            audioRouteController.disableInEar();
        }
        try {
            if (callbackRef.get() != null) {
                callbackRef.get().onLeaveChannel(null);
            }
        } catch (Exception e) {
            LogUtil.error("RtcEngineImpl", "Exception in App thread when handler onLeaveChannel , e : " + e.getMessage());
        }


        StatisticsReport.reportLeave(0, null);
        StatisticsReport.setChannelName("");

        EventCenter.post(ChannelControlEvent.builder(ChannelControlEvent.EventType.LEAVE)
                .room(channelName)
                .user(userId)
                .session(StatisticsReport.getSessionId())
                .build());

        channelName = "";
        userId = "";
        sessionId = "";

        StatisticsReport.setToken(null);

    }

    @Override
    public void uploadLogFile(final String logId) {
        // A null id fails synchronously with a false UploadLogFinishedReportEvent; an empty id is
        // still queued for upload.
        if (logId == null) {
            LogUtil.warn("RtcEngineImpl", "deviceId is null, please give vaild deviceId");
            EventCenter.post(new UploadLogFinishedReportEvent(false));
            return;
        }

        ThreadHelper.runAsync(() -> uploadLogs(logId));
    }

    /**
     * The file name is logId followed by the current local time as _yyyy_MM_dd_HH_mm_ss. A
     * compression error or a null file posts a false result before any request is made, and the
     * statistics report in finally runs only once an upload is attempted.
     */
    private static void uploadLogs(String logId) {
        String fileName = String.format("%s%s", logId, new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss").format(new Date(System.currentTimeMillis())));
        File file = null;
        try {
            file = LogCompressor.compress(fileName, LogUtil.getLogDir());
        } catch (IOException e) {
            LogUtil.exception("RtcEngineImpl", "compress io exception", e);
        }

        if (file == null) {
            LogUtil.warn("RtcEngineImpl", "uploadLogFile compress log file is null please check log dir");
            EventCenter.post(new UploadLogFinishedReportEvent(false));
            return;
        }

        // The upload URL carries logId as device_id and android as the platform.
        HttpUrl url = new HttpUrl.Builder()
                .scheme("https")
                .host("amfr.rtc-vendor.example")
                .addPathSegment("file_report")
                .addPathSegment("upload")
                .addQueryParameter("device_id", logId)
                .addQueryParameter("aid", "YOUR_APP_ID")
                .addQueryParameter("device_platform", "android")
                .build();

        try {
            // After an upload call that returns, the compressed file is deleted whatever the
            // result, and the posted event carries that result.
            boolean success = HttpUploader.upload(null, file.getPath(), "text/plain", url);
            file.delete();
            EventCenter.post(new UploadLogFinishedReportEvent(success));
        } catch (IOException e) {
            LogUtil.exception("RtcEngineImpl", "uploadfile io exception", e);
            EventCenter.post(new UploadLogFinishedReportEvent(false));
        } finally {
            StatisticsReport.reportApiCall(0, null, "uploadLogFile");
        }

    }

    @Override
    public int setLogFileDir(String dir) {
        // Synchronous, unlike most setters, so the directory is in effect before this returns.
        LogUtil.setLogFileDir(dir);
        StatisticsReport.reportApiCall(0, dir, "setLogFileDir");
        return 0;
    }

    @Override
    public void setLogFilter(LogUtil.RtcLogLevel filter) {
        // Synchronous and not reported to statistics.
        LogUtil.setLogFilter(filter);
    }

    @Override
    public int setDefaultAudioRouteToSpeakerPhone(boolean defaultAudioRouteToSpeakerphone) {
        ThreadHelper.runAsync(() -> applySpeakerRoute(defaultAudioRouteToSpeakerphone));
        return 0;
    }

    /**
     * Sets inEarMonitoring back to true and applies it before setting route option 10 to 3 for
     * speaker or 1 otherwise; with no route controller only the report happens and the flag is
     * left as it was.
     */
    private void applySpeakerRoute(boolean defaultAudioRouteToSpeakerphone) {
        StatisticsReport.reportApiCall(0, String.valueOf(defaultAudioRouteToSpeakerphone), "setDefaultAudioRouteToSpeakerPhone");
        if(audioRouteController != null){
            inEarMonitoring = true;
            applyEarMonitoringState();
            audioRouteController.setOption(10,defaultAudioRouteToSpeakerphone ? 3 : 1);
        }

    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        // Reads AudioManager directly on the caller's thread; returns false before init, when
        // appContext is still null.
        if (appContext == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isSpeakerphoneOn();
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:muteLocalAudioStream muted:" + muted);
        ThreadHelper.runAsync(() -> applyMuteLocalAudio(muted));
        return 0;
    }

    private void applyMuteLocalAudio(boolean muted) {
        StatisticsReport.reportApiCall(0, String.valueOf(muted), "muteLocalAudioStream");
        if (mediaManager != null) {
            mediaManager.muteLocalAudioStream(muted);
        }
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:muteAllRemoteAudioStreams muted:" + muted);
        ThreadHelper.runAsync(() -> applyMuteAllRemoteAudio(muted));

        return 0;
    }

    private void applyMuteAllRemoteAudio(boolean muted) {
        StatisticsReport.reportApiCall(0, String.valueOf(muted), "muteAllRemoteAudioStreams");
        if (mediaManager != null) {
            mediaManager.muteAllRemoteAudioStreams(muted);
        }
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:setDefaultMuteAllRemoteAudioStreams muted:" + muted);

        ThreadHelper.runAsync(() -> applyDefaultMuteAllRemoteAudio(muted));
        return 0;
    }

    private void applyDefaultMuteAllRemoteAudio(boolean muted) {
        StatisticsReport.reportApiCall(0, String.valueOf(muted), "setDefaultMuteAllRemoteAudioStreams");
        if (mediaManager != null) {
            mediaManager.setDefaultMuteAllRemoteAudioStreams(muted);
        }
    }

    @Override
    public int muteRemoteAudioStream(String uid, boolean muted) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:muteRemoteAudioStream  uid:" + uid + " muted:" + muted);
        ThreadHelper.runAsync(() -> applyMuteRemoteAudio(uid, muted));
        return 0;
    }

    /**
     * The uid is forwarded as given; no check is made here that it belongs to the channel.
     */
    private void applyMuteRemoteAudio(String uid, boolean muted) {
        StatisticsReport.reportApiCall(0, String.format("uid:%s mute:%b", uid, muted), "muteRemoteAudioStream");
        if (mediaManager != null) {
            mediaManager.muteRemoteAudioStream(uid, muted);
        }
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean muted) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType:muteRemoteVideoStream  uid:" + uid + " muted:" + muted);
        ThreadHelper.runAsync(() -> applyMuteRemoteVideo(uid, muted));

        return 0;
    }

    private void applyMuteRemoteVideo(String uid, boolean muted) {
        StatisticsReport.reportApiCall(0, String.format("uid:%s mute:%b", uid, muted), "muteRemoteVideoStream");
        if (mediaManager != null) {
            mediaManager.muteRemoteVideoStream(uid, muted);
        }
    }

    /**
     * EventBus subscriber; the handling hops onto a ThreadHelper worker so the state check and
     * reset run there rather than on the posting thread.
     */
    @Subscribe
    public void onUserDuplicateLogin(OnUserStateChangedEvent event) {
        ThreadHelper.runAsync(() -> handleUserStateChanged(event));
    }

    private void handleUserStateChanged(OnUserStateChangedEvent event) {
        // Events arriving after leave or destroy, or before any join, are ignored.
        if (state != State.IN_ROOM) {
            LogUtil.debug("RtcEngineImpl", "recv out of date event:" + event);
            return;
        }
        // All three must hold: a USER_DISCONNECT, the userDuplicateLogin tag, and a client id
        // equal to this engine's user. Then the app is notified and channel state is reset as on
        // leave, though no leaveRoom report is made.
        if (event.eventType.equals(OnUserStateChangedEvent.EventType.USER_DISCONNECT) && "userDuplicateLogin".equals(event.tag) && event.clientId.equals(userId)) {
            LogUtil.warn("RtcEngineImpl", "user:" + userId + " userDuplicateLogin");
            try {
                if (eventHandler != null) {
                    eventHandler.dispatchUserState(event);
                }
            } catch (Exception ex) {
                LogUtil.error("RtcEngineImpl", "Exception in App thread when handler onUserDuplicateLogin , e : " + ex.getMessage());
            }

            resetChannelState();
        }
    }

    @Override
    public void enableLogStatisticReport(boolean enable) {
        // Synchronous switch on StatisticsReport.
        StatisticsReport.setEnabled(enable);
    }

    @Override
    public void setupRemoteScreen(VideoCanvas remote) {
        // Null is rejected synchronously with only a log line, since this method returns nothing.
        if (remote == null) {
            LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setupRemoteScreen canvas is null");
            return;
        }
        ThreadHelper.runAsync(() -> applyRemoteScreen(remote));
    }


    private void applyRemoteScreen(VideoCanvas remote) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: setupRemoteScreen canvas:" + remote.hashCode());
        if (mediaManager != null) {
            mediaManager.setupRemoteVideo(remote, true);
        }
        StatisticsReport.reportApiCall(0, remote.toString(), "setupRemoteScreen");
    }

    @Override
    public void enableAutoSubscribe(boolean autoSubscribe) {
        ThreadHelper.runAsync(() -> applyAutoSubscribe(autoSubscribe));
    }

    private void applyAutoSubscribe(boolean autoSubscribe) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: enableAutoSubscribe:  " + autoSubscribe);
        if (mediaManager != null) {
            mediaManager.setAutoSubscribe(autoSubscribe);
        }

        StatisticsReport.reportApiCall(0, String.valueOf(autoSubscribe), "enableAutoSubscribe");
    }

    @Override
    public void subscribeStream(String streamId, SubscribeConfig subConfigInfo) {
        // A null config is dropped at once; the stream id is not checked here and is forwarded
        // even when null.
        if (subConfigInfo == null) {
            LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: subscribeStream, subConfigInfo is null");
            return;
        }
        ThreadHelper.runAsync(() -> applySubscribeStream(streamId, subConfigInfo));
    }

    private void applySubscribeStream(String streamId, SubscribeConfig subConfigInfo) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: subscribeStream, streamId is " + streamId + ", info is " + subConfigInfo);
        if (mediaManager != null) {
            mediaManager.subscribeStream(streamId,subConfigInfo);
        }
        StatisticsReport.reportApiCall(0, subConfigInfo.toString(), "subscribeStream");
    }

    @Override
    public void unSubscribe(String streamId) {
        // TextUtils.isEmpty rejects both null and empty stream ids before anything is queued.
        if (TextUtils.isEmpty(streamId)) {
            LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: unSubscribe, streamId is empty");
            return;
        }
        ThreadHelper.runAsync(() -> applyUnsubscribe(streamId));
    }

    private void applyUnsubscribe(String streamId) {
        LogUtil.info("RtcEngineImpl", "sdkbeCalledEvent EventType: unSubscribe, streamId is " + streamId);
        if (mediaManager != null) {
            mediaManager.unsubscribeStream(streamId);
        }
        StatisticsReport.reportApiCall(0, streamId, "unSubscribe");
    }

    @Override
    public boolean setExternalAudioDevice(boolean enabled, int sampleRate, int recChannels, int playChannels) {
        // Validated synchronously: the sample rate must be 8000, 16000, 32000, 44100 or 48000, so
        // 22050 returns false; record and playout channel counts must each be 1 or 2.
        if (!(sampleRate == 8000 || sampleRate == 16000 || sampleRate == 32000 || sampleRate == 44100 || sampleRate == 48000)) {
            LogUtil.info("RtcEngineImpl", "sample rate should in [8000 / 16000 / 32000 / 44100 / 48000], but it is setted to be:  " + sampleRate);
            return false;
        }
        if (recChannels != 1 && recChannels != 2) {
            LogUtil.info("RtcEngineImpl", "record channel num should be in [ 1 / 2 ], but it is setted to be:  " + recChannels);
            return false;
        }
        if (playChannels != 1 && playChannels != 2) {
            LogUtil.info("RtcEngineImpl", "playout channel num should be in [ 1 / 2 ], but it is setted to be:  " + playChannels);
            return false;
        }

        ThreadHelper.runAsync(() -> applyExternalAudioDevice(enabled, sampleRate, recChannels, playChannels));
        return true;
    }

    /**
     * After configuring the device, the engine message handler is set as the device observer;
     * without a media manager only a log line is written, while the caller already received true.
     */
    private void applyExternalAudioDevice(boolean enabled, int sampleRate, int recChannels, int playChannels) {
        if(mediaManager != null){
            mediaManager.setExternalAudioDevice(enabled, sampleRate, recChannels, playChannels);
            mediaManager.setAudioDeviceObserver(engineMessageHandler);
        } else {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized first, it is null now.");
        }
    }

    @Override
    public boolean setAudioDeviceEventHandler(AudioDeviceEventHandler audioDeviceEventHandler){
        // Returns true before the reference exists; getAudioDeviceHandler sees the handler only
        // after this task has run.
        ThreadHelper.runAsync(() -> setAudioDeviceHandler(audioDeviceEventHandler));
        return true;
    }

    private static void setAudioDeviceHandler(AudioDeviceEventHandler audioDeviceEventHandler){
        audioDeviceHandlerRef = new WeakReference<>(audioDeviceEventHandler);
    }

    /**
     * Runs on the caller's thread, so frames are not queued behind other work; false when there is
     * no media manager, otherwise the media manager's own result.
     */
    @Override
    public boolean pushExternalAudioFrame(byte[] data, int length) {
        if(mediaManager == null){
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return false;
        }

        return mediaManager.pushExternalAudioFrame(data, length);
    }

    /**
     * Same synchronous path as the push, with data filled by the media manager.
     */
    @Override
    public boolean pullExternalAudioFrame(byte[] data, int length) {
        if(mediaManager == null){
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before pull audio frame, it is null now.");
            return false;
        }
        return mediaManager.pullExternalAudioFrame(data, length);
    }

    /**
     * Called by EventBus on its delivery thread, not queued. On the first remote audio frame, when
     * audio routing is off, AudioManager is switched to mode 3; other frame types do nothing.
     */
    @Subscribe
    public void onFirstAudio(FirstFrameReportEvent event){
        if(event.frameType.equals(FirstFrameReportEvent.FrameType.REMOTE_AUDIO) && !isAudioRoutingEnabled){
            applyAudioMode(3);
        }

    }


    @Override
    public int setupLocalScreen(VideoCanvas local) {
        // uid must be non-empty, and TextUtils.isEmpty already covers null; an invalid canvas
        // returns -1 without queuing.
        if(local == null || local.uid == null || TextUtils.isEmpty(local.uid)){
            return -1;
        }
        ThreadHelper.runAsync(() -> applyLocalScreen(local));
        return 0;
    }

    private void applyLocalScreen(VideoCanvas local) {
        if (mediaManager != null) {
            mediaManager.setupLocalScreen(local);
        }
    }

    @Override
    public int publishScreen() {
        ThreadHelper.runAsync(this::applyPublishScreen);
        return 0;
    }

    private void applyPublishScreen() {
        if (mediaManager != null) {
            mediaManager.startScreenShare();
        }
    }

    @Override
    public int unpublishScreen() {
        ThreadHelper.runAsync(this::applyUnpublishScreen);
        return 0;
    }

    private void applyUnpublishScreen() {
        if (mediaManager != null) {
            mediaManager.stopScreenShare();
        }
    }

    @Override
    public boolean pushScreenFrame(ExtVideoFrame frame) {
        if (mediaManager != null) {
            // Synchronous; returns the media manager's result, or false when there is none.
            return mediaManager.pushScreenFrame(frame);
        }
        return false;
    }


    @Override
    public int setSendScreenMaxKbps(int maxBitRate) {
        ThreadHelper.runAsync(this::applyScreenMaxKbps);
        return 0;
    }

    private void applyScreenMaxKbps() {
        MediaManager mediaManager = this.mediaManager;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        // Mixing and effect calls go through runForResult, so the caller receives the integer
        // produced by the apply method, -1 when no media manager exists, rather than a fixed 0.
        return ThreadHelper.runForResult(() -> applyStartAudioMixing(filePath, loopback, replace, cycle));
    }

    /**
     * -1 before init or after destroy; otherwise the media manager's code is returned unchanged,
     * with no checks on path, flags or cycle in this class.
     */
    private Integer applyStartAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.startAudioMixing(filePath, loopback, replace, cycle);
    }

    @Override
    public int stopAudioMixing() {
        return ThreadHelper.runForResult(this::applyStopAudioMixing);
    }

    private Integer applyStopAudioMixing() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.stopAudioMixing();
    }

    @Override
    public int pauseAudioMixing() {
        return ThreadHelper.runForResult(this::applyPauseAudioMixing);
    }

    private Integer applyPauseAudioMixing() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.pauseAudioMixing();
    }

    @Override
    public int resumeAudioMixing() {
        return ThreadHelper.runForResult(this::applyResumeAudioMixing);
    }

    private Integer applyResumeAudioMixing() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.resumeAudioMixing();
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        // The volume is passed through unchecked, unlike the 0 to 200 check on the recording and
        // playback volumes.
        return ThreadHelper.runForResult(() -> applyAudioMixingVolume(volume));
    }

    private Integer applyAudioMixingVolume(int volume) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.adjustAudioMixingVolume(volume);
    }

    @Override
    public int getAudioMixingDuration() {
        return ThreadHelper.runForResult(this::applyAudioMixingDuration);
    }

    private Integer applyAudioMixingDuration() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.getAudioMixingDuration();
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return ThreadHelper.runForResult(this::applyAudioMixingPosition);
    }

    private Integer applyAudioMixingPosition() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.getAudioMixingCurrentPosition();
    }

    @Override
    public int setAudioMixingPosition(int mPos) {
        // The position is forwarded as given; its unit and range are left to the media manager.
        return ThreadHelper.runForResult(() -> applySetAudioMixingPosition(mPos));
    }

    private Integer applySetAudioMixingPosition(int mPos) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.setAudioMixingPosition(mPos);
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int volume) {
        return ThreadHelper.runForResult(() -> applyMixingPlayoutVolume(volume));
    }

    private Integer applyMixingPlayoutVolume(int volume) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.adjustAudioMixingPlayoutVolume(volume);
    }

    @Override
    public int adjustAudioMixingPublishVolume(int volume) {
        return ThreadHelper.runForResult(() -> applyMixingPublishVolume(volume));
    }

    private Integer applyMixingPublishVolume(int volume) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.adjustAudioMixingPublishVolume(volume);
    }

    @Override
    public int getEffectVolume(int soundId) {
        return ThreadHelper.runForResult(() -> applyEffectVolume(soundId));
    }

    private Integer applyEffectVolume(int soundId) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.getEffectVolume(soundId);
    }

    @Override
    public int setVolumeOfEffect(int soundId, int volume) {
        return ThreadHelper.runForResult(() -> applyEffectVolumeOf(soundId, volume));
    }

    private Integer applyEffectVolumeOf(int soundId, int volume) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.setVolumeOfEffect(soundId, volume);
    }

    @Override
    public int setEffectsVolume(int volume) {
        return ThreadHelper.runForResult(() -> applySetEffectsVolume(volume));
    }

    private Integer applySetEffectsVolume(int volume) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.setEffectsVolume(volume);
    }

    @Override
    public int playEffect(int soundId, String filePath, boolean loop, int publish, int volume) {
        // publish and volume are passed through unchanged; the integer result comes from the media
        // manager.
        return ThreadHelper.runForResult(() -> applyPlayEffect(soundId, filePath, loop, publish, volume));
    }

    private Integer applyPlayEffect(int soundId, String filePath, boolean loop, int publish, int volume) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.playEffect(soundId, filePath, loop, publish, volume);
    }

    @Override
    public int preloadEffect(int soundId, String filePath) {
        return ThreadHelper.runForResult(() -> applyPreloadEffect(soundId, filePath));
    }

    private Integer applyPreloadEffect(int soundId, String filePath) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.preloadEffect(soundId, filePath);
    }

    @Override
    public int unloadEffect(int soundId) {
        return ThreadHelper.runForResult(() -> applyUnloadEffect(soundId));
    }

    private Integer applyUnloadEffect(int soundId) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.unloadEffect(soundId);
    }

    @Override
    public int stopEffect(int soundId) {
        return ThreadHelper.runForResult(() -> applyStopEffect(soundId));
    }

    private Integer applyStopEffect(int soundId) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.stopEffect(soundId);
    }

    @Override
    public int pauseEffect(int soundId) {
        return ThreadHelper.runForResult(() -> applyPauseEffect(soundId));
    }

    private Integer applyPauseEffect(int soundId) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.pauseEffect(soundId);
    }

    @Override
    public int resumeEffect(int soundId) {
        return ThreadHelper.runForResult(() -> applyResumeEffect(soundId));
    }

    private Integer applyResumeEffect(int soundId) throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.resumeEffect(soundId);
    }

    @Override
    public int stopAllEffects() {
        // resetChannelState calls mediaManager.stopAllEffects directly on leave instead of going
        // through this method.
        return ThreadHelper.runForResult(this::applyStopAllEffects);
    }

    private Integer applyStopAllEffects() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.stopAllEffects();
    }

    @Override
    public int unloadAllEffects() {
        return ThreadHelper.runForResult(this::applyUnloadAllEffects);
    }

    private Integer applyUnloadAllEffects() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.unloadAllEffects();
    }

    @Override
    public int pauseAllEffects() {
        return ThreadHelper.runForResult(this::applyPauseAllEffects);
    }

    private Integer applyPauseAllEffects() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.pauseAllEffects();
    }

    @Override
    public int resumeAllEffects() {
        return ThreadHelper.runForResult(this::applyResumeAllEffects);
    }

    private Integer applyResumeAllEffects() throws Exception {
        if (mediaManager == null) {
            LogUtil.info("RtcEngineImpl", "Media Manager should be initialized before push audio frame, it is null now.");
            return -1;
        }
        return mediaManager.resumeAllEffects();
    }

    @Override
    public void setOnDestroyCompletedCallback(Runnable callback) {
        // Stored immediately, not queued, and read only at the end of doDestroy, so it takes
        // effect for any destroy that has not yet finished.
        destroyCallback = callback;
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    @Override
    public int addVideoWatermark(VideoWatermark watermark) {
        return 0;
    }

    @Override
    public int channelInviteDTMF(String channelName, String dtmf) {
        return 0;
    }

    @Override
    public int channelInviteEnd(String channelName, String uid) {
        return 0;
    }

    @Override
    public int clearVideoWatermarks() {
        return 0;
    }

    @Override
    public int complain(String callId, String description) {
        return 0;
    }

    @Override
    public int createDataStream(boolean reliable, boolean ordered) {
        return 0;
    }

    @Override
    public int createTexture(int width, int height, TextureView.SurfaceTextureListener listener) {
        return 0;
    }

    @Override
    public void destroyTexture() {}

    @Override
    public int disableLastmileTest() {
        return 0;
    }

    @Override
    public int enableAudioQualityIndication(boolean enabled) {
        return 0;
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    @Override
    public boolean enableHighPerfWifiMode(boolean enabled) {
        return false;
    }

    @Override
    public int enableLastmileTest() {
        return 0;
    }

    @Override
    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        return 0.0F;
    }

    @Override
    public long getNativeHandle() {
        return 0L;
    }

    @Override
    public String getParameter(String parameter, String args) {
        return null;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        return false;
    }

    @Override
    public boolean isCameraFocusSupported() {
        return false;
    }

    @Override
    public boolean isCameraTorchSupported() {
        return false;
    }

    @Override
    public boolean isCameraZoomSupported() {
        return false;
    }

    @Override
    public void monitorConnectionEvent(boolean monitor) {}

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        return 0;
    }

    @Override
    public int refreshRecordingServiceStatus() {
        return 0;
    }

    @Override
    public int registerAudioFrameObserver(AudioFrameObserver observer) {
        return 0;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return 0;
    }

    @Override
    public int renewToken(String token) {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] message) {
        return 0;
    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    @Override
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return 0;
    }

    @Override
    public int setCameraFocusPositionInPreview(float positionX, float positionY) {
        return 0;
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        return 0;
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        return 0;
    }

    @Override
    public int setEncryptionMode(String encryptionMode) {
        return 0;
    }

    @Override
    public int setEncryptionSecret(String secret) {
        return 0;
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Override
    public int setInEarMonitoringVolume(int volume) {
        return 0;
    }

    @Override
    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return 0;
    }

    @Override
    public int setLocalRenderMode(int mode) {
        return 0;
    }

    @Override
    public int setLocalVideoRenderer(VideoSink2 videoSink) {
        return 0;
    }

    @Override
    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return 0;
    }

    @Override
    public int setLocalVoicePitch(double pitch) {
        return 0;
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return 0;
    }

    @Override
    public int setLogFile(String filePath) {
        return -1;
    }

    @Override
    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setParameters(String parameters) {
        return 0;
    }

    @Override
    public int setPlaybackAudioFrameParameters(int sampleRate, int channels, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setRecordingAudioFrameParameters(int sampleRate, int channels, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        return 0;
    }

    @Override
    public int setRemoteRenderMode(String uid, int mode) {
        return 0;
    }

    @Override
    public int setRemoteVideoRenderer(int uid, VideoSink2 videoSink) {
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    @Override
    public int setSignalServerAddr(String addr) {
        return 0;
    }

    @Override
    public int setSpeakerphoneVolume(int volume) {
        return 0;
    }

    @Override
    public int setUserAgentIp(String ip) {
        return 0;
    }

    @Override
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return 0;
    }

    @Override
    public int setVideoSource(VideoSource2 source) {
        return 0;
    }

    @Override
    public int startAudioRecording(String filePath, int quality) {
        return 0;
    }

    @Override
    public int startEchoTest() {
        return 0;
    }

    @Override
    public int startPlayingStream(String url) {
        return 0;
    }

    @Override
    public int startRecordingService(String recordingKey) {
        return 0;
    }

    @Override
    public int stopAudioRecording() {
        return 0;
    }

    @Override
    public int stopEchoTest() {
        return 0;
    }

    @Override
    public int stopPlayingStream() {
        return 0;
    }

    @Override
    public int stopRecordingService(String recordingKey) {
        return 0;
    }

    @Override
    public void switchView(int uid1, int uid2) {}

    @Override
    public int useExternalAudioDevice() {
        return 0;
    }
}
