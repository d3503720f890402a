/*
 * ByteRtcEngine adapts the app's Engine interface to RtcEngine. It turns the app's enums and
 * canvas objects into the plain values and VideoCanvas objects that RtcEngine takes. Most calls
 * log through LogUtil, report a start event to OnerReport, call mEngine, and then report a
 * matching "_ed" event that carries the result. createSubEngine must run before any engine-backed
 * call does anything, and destroy undoes it. The anonymous handler passed to RtcEngine.create
 * forwards engine events to a weakly held OnerEngineHandlerProxy. In tasks given to
 * OnerWorkerThread.execute, it also fills the static lists and maps of OnerStreamStasticsReport,
 * OnerStallReport and OnerReport, which joinChannel and leaveChannel also set up and clear.
 */
package com.ss.video.rtc.oner.Byte.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.RtcEngine;
import com.ss.video.rtc.engine.SubscribeState;
import com.ss.video.rtc.engine.VideoCanvas;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.handler.c_2;
import com.ss.video.rtc.oner.Byte.stats.OnerByteLocalVideoStats;
import com.ss.video.rtc.oner.Byte.stats.OnerByteRemoteVideoStats;
import com.ss.video.rtc.oner.Byte.stats.OnerByteRtcStats;
import com.ss.video.rtc.oner.Byte.utils.ByteRtcErrorCodeUtils;
import com.ss.video.rtc.oner.Byte.video.OnerByteVideoFrame;
import com.ss.video.rtc.oner.Byte.video.OnerByteVideoProfile;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.engine.Engine;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerStallReport;
import com.ss.video.rtc.oner.report.OnerStreamStasticsReport;
import com.ss.video.rtc.oner.report.StallEvent;
import com.ss.video.rtc.oner.report.StallInfo;
import com.ss.video.rtc.oner.report.StreamInfo;
import com.ss.video.rtc.oner.utils.OnerWorkerThread;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The lint suppression covers the many String.format calls that pass no Locale, so numbers in log
 * and report text are formatted with the default locale; setRemoteRenderMode is the one call that
 * pins Locale.US.
 */
@SuppressLint("DefaultLocale")
public class ByteRtcEngine implements Engine {

    /**
     * Room state, which only this class changes: joinChannel moves it from IDLE to IN_ROOM, and
     * leaveChannel and destroy set it back to IDLE; joinChannel does nothing while it is anything
     * other than IDLE.
     */
    private StateEnum mState = StateEnum.IDLE;

    /**
     * The context and app id are kept only so that createSubEngine can pass them to
     * RtcEngine.create later; the constructor itself creates nothing.
     */
    private Context mContext;
    private String mAppId;
    /**
     * The engine is null until createSubEngine gets a non-null result and again after destroy;
     * every method that uses it checks for null first and returns -1, false or nothing instead.
     */
    RtcEngine mEngine;
    /**
     * Records the useTexture flag from the last setExternalVideoSource call, even when no engine
     * exists yet.
     */
    private boolean mUseTexture = false;

    /**
     * A weak reference, so this engine does not keep the proxy alive; each callback checks get()
     * and skips the forwarding when the proxy has been collected, but the reporting and
     * bookkeeping done outside that check still run.
     */
    public WeakReference<OnerEngineHandlerProxy> mOnerHandler;

    /**
     * Returns whatever setExternalVideoSource last stored, or false if it was never called.
     */
    @Override
    public boolean isUseTexture() {
        return mUseTexture;
    }

    /**
     * Only stores its arguments; the engine is not created until createSubEngine, so calls made
     * before that find mEngine null.
     */
    public ByteRtcEngine(Context context, String appId, OnerEngineHandlerProxy handler) {
        mContext = context;
        mAppId = appId;
        mOnerHandler = new WeakReference<>(handler);
    }

    /**
     * mRtcEventHandler is a field initializer and so already exists when the constructor finishes;
     * passing it here makes the engine's events arrive in the inner handler below. A null result
     * leaves mEngine null and returns false.
     */
    @Override
    public boolean createSubEngine() {
        mEngine = RtcEngine.create(mContext, mAppId, mRtcEventHandler);

        return mEngine != null;
    }

    /**
     * Destruction goes through the static RtcEngine.destroy rather than through mEngine; the
     * reference is cleared only after the "destroy_ed" report, and later calls then hit the null
     * guards until createSubEngine builds a new engine.
     */
    @Override
    public void destroy() {
        LogUtil.b("ByteRtcEngine", "byte rtc engine destroy");
        OnerReport.sdkRtcAPICall(0, "", "destroy");

        RtcEngine.destroy();
        mState = StateEnum.IDLE;

        OnerReport.sdkRtcAPICall(0, "", "destroy_ed");
        mEngine = null;
    }

    /**
     * A static setting on RtcEngine, so it works whether or not createSubEngine has run; a null
     * host array appears as an empty string in the report text instead of throwing.
     */
    @Override
    public void setApiServerHost(String[] apiServerHosts, String signalingServerHost) {
        OnerReport.sdkRtcAPICall(0, "apiServers：" + (apiServerHosts == null ? "" : Arrays.toString(apiServerHosts)) + "，signalingHost: " + signalingServerHost, "setApiServerHost");

        RtcEngine.setApiServerHost(apiServerHosts, signalingServerHost);

        OnerReport.sdkRtcAPICall(0, "", "setApiServerHost_ed");
    }

    /**
     * The single-argument overload of the same static call; the report shows a null array as an
     * empty string, so formatting cannot fail on null.
     */
    @Override
    public void setApiServer(String[] apiServerHosts) {
        OnerReport.sdkRtcAPICall(0, String.format("apiServers: %s", apiServerHosts == null ? "" : Arrays.toString(apiServerHosts)), "setApiServer");
        RtcEngine.setApiServerHost(apiServerHosts);
        OnerReport.sdkRtcAPICall(0, "", "setApiServer_ed");
    }

    @Override
    public int setParameters(String parameters) {
        return 0;
    }

    /**
     * The start event is reported before the null-engine check, so without an engine only
     * "setChannelProfile" appears, with no "_ed" event. The profile must not be null because
     * toString is called on it. The mapping is COMMUNICATION to 0, LIVE_BROADCASTING to 1 and GAME
     * to 2; any other value leaves res at -1, which is both reported and returned.
     */
    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile channelProfile) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set channel profile channelprofile:%s", channelProfile));
        OnerReport.sdkRtcAPICall(0, String.format("ChannelProfile:%s", channelProfile.toString()), "setChannelProfile");

        if(mEngine == null){
            return -1;
        }
        int res = -1;
        switch (channelProfile) {
            case CHANNEL_PROFILE_COMMUNICATION:
                res = mEngine.setChannelProfile(0);
                break;
            case CHANNEL_PROFILE_LIVE_BROADCASTING:
                res = mEngine.setChannelProfile(1);
                break;
            case CHANNEL_PROFILE_GAME:
                res = mEngine.setChannelProfile(2);
                break;
            default:
                LogUtil.c("ByteRtcEngine", "byte rtc engine error channel profile");
        }

        OnerReport.sdkRtcAPICall(res, "", "setChannelProfile_ed");
        return res;
    }

    /**
     * The app's profile is converted by OnerByteVideoProfile.getByteRTCVideoProfile before it
     * reaches the engine, and the swap flag is passed through unchanged. The profile must not be
     * null because it is formatted with toString for the report.
     */
    @Override
    public int setVideoProfile(OnerVideoProfile.VideoProfile profile, boolean swapWidthAndHeight) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set video profile videoProfile:%s swapWidthAndHeight:%b", profile, swapWidthAndHeight));
        OnerReport.sdkRtcAPICall(0, String.format("videoProfile:%s, swapWidthAndHeight:%b", profile.toString(), swapWidthAndHeight), "setVideoProfile");

        if (mEngine == null) {
            return -1;
        }

        int res = mEngine.setVideoProfile(OnerByteVideoProfile.getByteRTCVideoProfile(profile), swapWidthAndHeight);
        OnerReport.sdkRtcAPICall(res, "", "setVideoProfile_ed");
        return res;
    }

    /**
     * Width, height, frame rate and bitrate reach the engine without checks or scaling, so any
     * range limits are the engine's to enforce; the result is both reported and returned.
     */
    @Override
    public int setVideoResolution(int width, int height, int frameRate, int bitRate) {
        LogUtil.b("ByteRtcEngine", String.format("set video resolution, width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, frameRate, bitRate));
        OnerReport.sdkRtcAPICall(0, String.format("width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, frameRate, bitRate), "setVideoResolution");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.setVideoResolution(width, height, frameRate, bitRate);
        OnerReport.sdkRtcAPICall(res, "", "setVideoResolution_ed");
        return res;
    }

    /**
     * Unlike its neighbours, this method reports nothing when the engine is null, because the
     * start event is reported inside the switch. BROADCASTER maps to 1, AUDIENCE to 2 and
     * AUDIENCE_SILENT to 3. Any other role reports -1 with "wrong client role", then reports and
     * returns -1 through "_ed".
     */
    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set client role clientRole:%s", role));

        if (mEngine == null) {
            return -1;
        }
        int res = -1;
        switch (role) {
            case CLIENT_ROLE_BROADCASTER:
                OnerReport.sdkRtcAPICall(0, "clientRole:CLIENT_ROLE_BROADCASTER", "setClientRole");
                res = mEngine.setClientRole(1);
                break;
            case CLIENT_ROLE_AUDIENCE:
                OnerReport.sdkRtcAPICall(0, "clientRole:CLIENT_ROLE_AUDIENCE", "setClientRole");
                res = mEngine.setClientRole(2);
                break;
            case CLIENT_ROLE_AUDIENCE_SILENT:
                OnerReport.sdkRtcAPICall(0, "clientRole:CLIENT_ROLE_AUDIENCE_SILENT", "setClientRole");
                res = mEngine.setClientRole(3);
                break;
            default:
                LogUtil.c("ByteRtcEngine", "byte rtc engine error client role ");
                OnerReport.sdkRtcAPICall(-1, "wrong client role", "setClientRole");
        }
        OnerReport.sdkRtcAPICall(res, "", "setClientRole_ed");
        return res;
    }

    /**
     * A second join while the state is not IDLE is logged and returns 0 without touching the
     * engine; this check comes before the null-engine check. After the engine call, the method
     * records the room state and the local user id, queues the one-time join report, and starts
     * the stream statistics reporting.
     */
    @Override
    public int joinChannel(String channelToken, String roomId, String optionalInfo, String optionalUid) {
        if(mState!=StateEnum.IDLE){
            LogUtil.b("ByteRtcEngine", "user:"+optionalUid+" join channel:"+roomId+" when state is not idle");
            return 0;
        }
        // the token is a credential, so only its presence is logged
        String maskedToken = channelToken == null ? null : "***";
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine join chnannel token:%s  channelName:%s optionalInfo:%s optionalUid:%s", maskedToken, roomId, optionalInfo, optionalUid));
        OnerReport.sdkRtcAPICall(0, String.format("token:%s, channelName:%s, optionalInfo:%s, optionalUid：%s",
                maskedToken, roomId, optionalInfo, optionalUid), "joinChannel");

        if (mEngine == null) {
            return -1;
        }
        // optionalInfo is only logged and reported; the engine receives null in its place, and
        // optionalUid is passed as the user id.
        int res = mEngine.joinChannel(channelToken, roomId, null, optionalUid);

        // The state becomes IN_ROOM whatever res is, so even a join that returned an error blocks
        // further joins until leaveChannel or destroy resets it.
        mState = StateEnum.IN_ROOM;
        // The local user id is stored in a static field before any tasks are queued, because the
        // join-success callback and the local statistics updates key their entries by this value.
        OnerStreamStasticsReport.mUserId = optionalUid;

        // res and optionalUid are captured by the lambda. The user list acts as a guard, so
        // joinRoom is reported at most once per uid until leaveChannel removes that uid. For
        // example, with uid "u1" the first join reports and a later duplicate does not.
        OnerWorkerThread.execute(() -> {
            if(!OnerStreamStasticsReport.userList.contains(optionalUid)){
                OnerStreamStasticsReport.userList.add(optionalUid);
                OnerReport.joinRoom(res);
            }
        });

        OnerReport.sdkRtcAPICall(res, "", "joinChannel_ed");

        // The flag is set before reportStreamStats starts, and leaveChannel clears it; a fresh
        // OnerStreamStasticsReport is created on every successful path through this method.
        OnerStreamStasticsReport.isReport = true;
        OnerStreamStasticsReport onerStreamStasticsReport = new OnerStreamStasticsReport();
        onerStreamStasticsReport.reportStreamStats();

        return res;
    }

    /**
     * With a null engine the method returns after the start report, without resetting the state or
     * the report flags; only a real leave sets IDLE and clears them.
     */
    @Override
    public void leaveChannel() {
        LogUtil.b("ByteRtcEngine", "byte rtc engine leave channel");
        OnerReport.sdkRtcAPICall(0, "", "leaveChannel");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.leaveChannel();

        mState = StateEnum.IDLE;
        // Both static report flags are cleared here; joinChannel sets only
        // OnerStreamStasticsReport.isReport back to true, and OnerStallReport.isReport is not set
        // anywhere in this class.
        OnerStallReport.isReport = false;
        OnerStreamStasticsReport.isReport = false;

        OnerReport.sdkRtcAPICall(res, "", "leaveChannel_ed");
        // The user id is copied into a local before the task is queued, because a following
        // joinChannel overwrites the static mUserId and the task might otherwise remove the wrong
        // uid.
        final String userId = OnerStreamStasticsReport.mUserId;
        // Removing the uid from both lists lets the next joinChannel report joinRoom again and the
        // next onJoinChannelSuccess report joinRoomSuccess again for the same user.
        OnerWorkerThread.execute(() -> {
            if(OnerStreamStasticsReport.userList.contains(userId)){
                OnerStreamStasticsReport.userList.remove(userId);
            }
            if(OnerStreamStasticsReport.joinSuccessList.contains(userId)){
                OnerStreamStasticsReport.joinSuccessList.remove(userId);
            }
        });
    }

    @Override
    public void setLogFilter(OnerDefines.LogFilter filter) {

    }

    /**
     * The path goes to the engine's setLogFileDir, so the engine treats the value as a directory;
     * without an engine only the start event is reported.
     */
    @Override
    public void setLogFile(String filePath) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set log file filePath:%s", filePath));
        OnerReport.sdkRtcAPICall(0, String.format("filePath:%s", filePath), "setLogFile");

        if (mEngine == null) {
            return;
        }

        int res = mEngine.setLogFileDir(filePath);
        OnerReport.sdkRtcAPICall(res, "", "setLogFile_ed");
    }

    /**
     * Video enabling goes straight to the engine; the return code is reported but not returned,
     * because the interface method is void.
     */
    @Override
    public void enableVideo() {
        LogUtil.b("ByteRtcEngine", "byte rtc engine enable video");
        OnerReport.sdkRtcAPICall(0, "", "enableVideo");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.enableVideo();
        OnerReport.sdkRtcAPICall(res, "", "enableVideo_ed");
    }

    @Override
    public void disableVideo() {
        LogUtil.b("ByteRtcEngine", "byte rtc engine disable video");
        OnerReport.sdkRtcAPICall(0, "", "disableVideo");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.disableVideo();
        OnerReport.sdkRtcAPICall(res, "", "disableVideo_ed");
    }

    /**
     * The canvas must not be null, since toString is called on it for logging. The first non-null
     * target wins, in the order surfaceView, textureView, surface; a canvas with none of them
     * becomes an empty VideoCanvas. The uid is turned into text with String.valueOf, so 42 becomes
     * "42".
     */
    @Override
    public int setupLocalVideo(OnerVideoCanvas videoCanvas) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine setup local video videoCanvas:%s", videoCanvas.toString()));
        OnerReport.sdkRtcAPICall(0, String.format("videoCanvas:%s", videoCanvas.toString()), "setupLocalVideo");

        if (mEngine == null) {
            return -1;
        }
        VideoCanvas videoCanvasByte;

        if(videoCanvas.surfaceView != null){
            videoCanvasByte = new VideoCanvas(videoCanvas.surfaceView, videoCanvas.renderMode, String.valueOf(videoCanvas.uid));
        }else if(videoCanvas.textureView != null){
            videoCanvasByte = new VideoCanvas(videoCanvas.textureView, videoCanvas.renderMode, String.valueOf(videoCanvas.uid));
        }else if(videoCanvas.surface != null){
            videoCanvasByte = new VideoCanvas(videoCanvas.surface, videoCanvas.renderMode, String.valueOf(videoCanvas.uid));
        }else{
            videoCanvasByte = new VideoCanvas();
        }

        int res = mEngine.setupLocalVideo(videoCanvasByte);
        OnerReport.sdkRtcAPICall(res, "", "setupLocalVideo_ed");

        return res;
    }

    /**
     * The same surfaceView and textureView precedence as setupLocalVideo applies, but there is no
     * empty-canvas case: when neither view is set, the surface field is used as it is, even if it
     * is null.
     */
    @Override
    public int setupRemoteVideo(OnerVideoCanvas videoCanvas) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine setup remote video videoCanvas:%s", videoCanvas.toString()));
        OnerReport.sdkRtcAPICall(0, String.format("videoCanvas:%s", videoCanvas.toString()), "setupRemoteVideo");

        if (mEngine == null) {
            return -1;
        }

        VideoCanvas videoCanvasByte;
        if(videoCanvas.surfaceView != null){
            videoCanvasByte = new VideoCanvas(videoCanvas.surfaceView, videoCanvas.renderMode, String.valueOf(videoCanvas.uid));
        }else if(videoCanvas.textureView != null){
            videoCanvasByte = new VideoCanvas(videoCanvas.textureView, videoCanvas.renderMode, String.valueOf(videoCanvas.uid));
        }else{
            videoCanvasByte = new VideoCanvas(videoCanvas.surface, videoCanvas.renderMode, String.valueOf(videoCanvas.uid));
        }

        int res = mEngine.setupRemoteVideo(videoCanvasByte);
        OnerReport.sdkRtcAPICall(res, "", "setupRemoteVideo_ed");
        return res;
    }

    /**
     * HIDDEN maps to 1, FIT to 2 and ADAPTIVE to 3. Any other mode leaves res at -1, which is
     * reported and returned; the mode must not be null because it is formatted with toString
     * first.
     */
    @Override
    public int setLocalRenderMode(OnerDefines.RenderMode mode) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set local render mode:%s", mode));
        OnerReport.sdkRtcAPICall(0, String.format("RenderMode:%s", mode.toString()), "setLocalRenderMode");

        if (mEngine == null) {
            return -1;
        }
        int res = -1;

        switch (mode) {
            case RENDER_MODE_HIDDEN:
                res = mEngine.setLocalRenderMode(1);
                break;
            case RENDER_MODE_FIT:
                res = mEngine.setLocalRenderMode(2);
                break;
            case RENDER_MODE_ADAPTIVE:
                res = mEngine.setLocalRenderMode(3);
                break;
            default:
                LogUtil.c("ByteRtcEngine", "byte rtc engine error render mode");
                break;
        }
        OnerReport.sdkRtcAPICall(res, "", "setLocalRenderMode_ed");
        return res;
    }

    @Override
    public int setRemoteRenderMode(String uid, OnerDefines.RenderMode mode) {
        LogUtil.b("ByteRtcEngine", String.format(Locale.US, "byte rtc engine set remote render uid:%s mode:%s", uid, mode));
        OnerReport.sdkRtcAPICall(0, String.format("uid:%s, mode:%s", uid, mode.toString()), "setRemoteRenderMode");

        OnerReport.sdkRtcAPICall(0, "", "setRemoteRenderMode_ed");
        return 0;
    }

    /**
     * The view is a plain SurfaceView built on the caller's context and does not need the engine.
     * The element argument only appears in the report, and the log shows the context's hashCode
     * instead of the context itself.
     */
    @Override
    public SurfaceView CreateRenderView(Context context, String element) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine create render view context:%s renderType:%s", context.hashCode(), element));
        OnerReport.sdkRtcAPICall(0, String.format("renderType:%s", element), "CreateRenderView");

        SurfaceView surfaceView = new SurfaceView(context);
        OnerReport.sdkRtcAPICall(0, "", "CreateRenderView_ed");
        return surfaceView;
    }

    /**
     * The TextureView is built on the caller's context and returned without being registered with
     * the engine; that happens in setupLocalVideo or setupRemoteVideo.
     */
    @Override
    public TextureView CreateTextureRenderView(Context context) {
        OnerReport.sdkRtcAPICall(0, "", "CreateTextureRenderView");

        TextureView textureView = new TextureView(context);
        OnerReport.sdkRtcAPICall(0, "", "CreateTextureRenderView_ed");
        return textureView;
    }

    /**
     * Audio enabling goes straight to the engine; the result code is only reported, because the
     * method returns nothing.
     */
    @Override
    public void enableAudio() {
        LogUtil.b("ByteRtcEngine", "byte rtc engine enable audio");
        OnerReport.sdkRtcAPICall(0, "", "enableAudio");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.enableAudio();
        OnerReport.sdkRtcAPICall(res, "", "enableAudio_ed");
    }

    /**
     * The counterpart of enableAudio; with a null engine only the start event is reported.
     */
    @Override
    public void disableAudio() {
        LogUtil.b("ByteRtcEngine", "byte rtc engine disable audio");
        OnerReport.sdkRtcAPICall(0, "", "disableAudio");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.disableAudio();
        OnerReport.sdkRtcAPICall(res, "", "disableAudio_ed");
    }

    /**
     * The boolean goes to enableLocalAudio unchanged, and the start report and log both record the
     * requested value.
     */
    @Override
    public void enableLocalAudio(boolean enable) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine enable local audio enableLocalAudio:%b", enable));
        OnerReport.sdkRtcAPICall(0, String.format("enableLocalAudio:%b", enable), "enableLocalAudio");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.enableLocalAudio(enable);
        OnerReport.sdkRtcAPICall(res, "", "enableLocalAudio_ed");
    }

    /**
     * The log text says enable local audio, but the call is muteLocalAudioStream with the given
     * flag.
     */
    @Override
    public void muteLocalAudioStream(boolean isMuteLocalAudioStream) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine enable local audio isMuteLocalAudioStream:%b", isMuteLocalAudioStream));
        OnerReport.sdkRtcAPICall(0, String.format("isMuteLocalAudioStream:%b", isMuteLocalAudioStream), "muteLocalAudioStream");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.muteLocalAudioStream(isMuteLocalAudioStream);
        OnerReport.sdkRtcAPICall(res, "", "muteLocalAudioStream_ed");
    }

    /**
     * The uid is passed to the engine as text, unchanged; both the uid and the flag appear in the
     * start report.
     */
    @Override
    public void muteRemoteAudioStream(String uid, boolean muted) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine enable mute remote audio stream uid:%s, muted:%b", uid, muted));
        OnerReport.sdkRtcAPICall(0, String.format("uid:%s, muted:%b", uid, muted), "muteRemoteAudioStream");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.muteRemoteAudioStream(uid, muted);
        OnerReport.sdkRtcAPICall(res, "", "muteRemoteAudioStream_ed");
    }

    /**
     * A single flag applied by the engine to all remote audio streams; the result is reported but
     * not returned.
     */
    @Override
    public void muteAllRemoteAudioStreams(boolean muted) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine enable mute all remote audio streams muted:%b", muted));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", muted), "muteAllRemoteAudioStreams");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.muteAllRemoteAudioStreams(muted);
        OnerReport.sdkRtcAPICall(res, "", "muteAllRemoteAudioStreams_ed");
    }

    /**
     * The engine call's return value is not read, so the "_ed" event always reports 0 when an
     * engine exists.
     */
    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set default mute all remote audio streams muted:%b", muted));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", muted), "setDefaultMuteAllRemoteAudioStreams");

        if (mEngine == null) {
            return;
        }
        mEngine.setDefaultMuteAllRemoteAudioStreams(muted);
        OnerReport.sdkRtcAPICall(0, "", "setDefaultMuteAllRemoteAudioStreams_ed");
    }

    /**
     * Interval and smooth reach the engine unchanged; the volume results arrive later through
     * onAudioVolumeIndication on the handler.
     */
    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine enable audio volume indication interval:%d, smooth:%d", interval, smooth));
        OnerReport.sdkRtcAPICall(0, String.format("interval:%d, smooth：%d", interval, smooth), "enableAudioVolumeIndication");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.enableAudioVolumeIndication(interval, smooth);
        OnerReport.sdkRtcAPICall(res, "", "enableAudioVolumeIndication_ed");
        return res;
    }

    /**
     * Preview start goes to the engine, and its result is recorded only in the "_ed" report.
     */
    @Override
    public void startPreview() {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine start preview"));
        OnerReport.sdkRtcAPICall(0, "", "startPreview");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.startPreview();
        OnerReport.sdkRtcAPICall(res, "", "startPreview_ed");
    }

    /**
     * The counterpart of startPreview, with the same null guard and reporting pattern.
     */
    @Override
    public void stopPreview() {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine stop preview"));
        OnerReport.sdkRtcAPICall(0, "", "stopPreview");

        if (mEngine == null) {
            return;
        }
        int res = mEngine.stopPreview();
        OnerReport.sdkRtcAPICall(res, "", "stopPreview_ed");
    }

    /**
     * The engine's code is both reported and returned; -1 means no engine was created.
     */
    @Override
    public int enableLocalVideo(boolean enable) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine enable local video:%b", enable));
        OnerReport.sdkRtcAPICall(0, String.format("enabled:%b", enable), "enableLocalVideo");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.enableLocalVideo(enable);
        OnerReport.sdkRtcAPICall(res, "", "enableLocalVideo_ed");
        return res;
    }

    /**
     * The mute flag is passed unchanged, and the engine's result is reported and returned.
     */
    @Override
    public int muteLocalVideoStream(boolean mute) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine mute local video stream muted:%b", mute));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", mute), "muteLocalVideoStream");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.muteLocalVideoStream(mute);
        OnerReport.sdkRtcAPICall(res, "", "muteLocalVideoStream_ed");
        return res;
    }

    /**
     * The per-user form of the video mute; the uid text reaches the engine as given.
     */
    @Override
    public int muteRemoteVideoStream(String uid, boolean muted) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine mute remote video stream uid:%s, muted:%b", uid, muted));
        OnerReport.sdkRtcAPICall(0, String.format("uid:%s, muted:%b", uid, muted), "muteRemoteVideoStream");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.muteRemoteVideoStream(uid, muted);
        OnerReport.sdkRtcAPICall(res, "", "muteRemoteVideoStream_ed");
        return res;
    }

    /**
     * The video counterpart of muteAllRemoteAudioStreams, except that the result is also returned
     * to the caller.
     */
    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine mute all remote video streams muted:%b", muted));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", muted), "muteAllRemoteVideoStreams");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.muteAllRemoteVideoStreams(muted);
        OnerReport.sdkRtcAPICall(res, "", "muteAllRemoteVideoStreams_ed");
        return res;
    }

    /**
     * Here the null check comes before the start report, so without an engine nothing is reported
     * at all and -1 is returned.
     */
    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set default mute all remote video streams muted:%b", muted));
        if (mEngine == null) {
            return -1;
        }
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", muted), "setDefaultMuteAllRemoteVideoStreams");
        int res = mEngine.setDefaultMuteAllRemoteVideoStreams(muted);
        OnerReport.sdkRtcAPICall(res, "", "setDefaultMuteAllRemoteVideoStreams_ed");
        return res;
    }

    /**
     * The interface spells it Routeto, while the engine's method is
     * setDefaultAudioRouteToSpeakerPhone; the flag passes through unchanged.
     */
    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set default audio route to speaker phone defaultToSpeaker:%b", defaultToSpeaker));
        OnerReport.sdkRtcAPICall(0, String.format("defaultToSpeaker:%b", defaultToSpeaker), "setDefaultAudioRoutetoSpeakerphone");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.setDefaultAudioRouteToSpeakerPhone(defaultToSpeaker);
        OnerReport.sdkRtcAPICall(res, "", "setDefaultAudioRoutetoSpeakerphone_ed");
        return res;
    }

    /**
     * Unlike most methods, a missing engine gives 0 rather than -1, and both reports are still
     * made, the "_ed" event carrying 0.
     */
    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set enable speaker phone enabled:%b", enabled));
        OnerReport.sdkRtcAPICall(0, String.format("enabled:%b", enabled), "setEnableSpeakerphone");

        int res = 0;
        if (mEngine != null) {
            res = mEngine.setEnableSpeakerphone(enabled);
        }
        OnerReport.sdkRtcAPICall(res, "", "setEnableSpeakerphone_ed");
        return res;
    }

    /**
     * Returns false when there is no engine; the answer is reported as the text "true" or "false"
     * in the detail field of the "_ed" event.
     */
    @Override
    public boolean isSpeakerphoneEnabled() {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine isSpeakerphoneEnabled"));
        OnerReport.sdkRtcAPICall(0, "", "isSpeakerphoneEnabled");

        boolean ans = false;
        if (mEngine != null) {
            ans = mEngine.isSpeakerphoneEnabled();
        }
        OnerReport.sdkRtcAPICall(0, "" + ans, "isSpeakerphoneEnabled_ed");
        return ans;
    }

    /**
     * mUseTexture is stored before the null check, so isUseTexture reflects the request even when
     * no engine exists. The engine's result is not read, so "_ed" reports 0.
     */
    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode, boolean needRender) {
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set external video source enabled:%b, useTexture:%b, pushMode:%b", enable, useTexture, pushMode));
        OnerReport.sdkRtcAPICall(0, String.format("enable:%b, useTexture:%b, pushMode:%b, needRender:%b", enable, useTexture, pushMode, needRender), "setExternalVideoSource");
        mUseTexture = useTexture;
        if (mEngine == null) {
            return;
        }
        mEngine.setExternalVideoSource(enable, useTexture, pushMode, needRender);

        OnerReport.sdkRtcAPICall(0, "", "setExternalVideoSource_ed");
    }

    @Override
    public void setVideoEncoderMode(boolean lowStream) {
    }

    @Override
    public int switchCamera() {
        LogUtil.b("ByteRtcEngine", "byte rtc engine switchCamera");
        OnerReport.sdkRtcAPICall(0, "", "switchCamera");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.switchCamera();
        OnerReport.sdkRtcAPICall(res, "", "switchCamera_ed");
        return res;
    }

    /**
     * No logging or reporting happens here, so each pushed frame costs only the OnerByteVideoFrame
     * conversion and the engine call; false means there was no engine or the engine's own result
     * was false.
     */
    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame frame) {
        if (mEngine != null) {
            boolean res = mEngine.pushExternalVideoFrame(OnerByteVideoFrame.getExtVideoFrame(frame));
            return res;
        }
        return false;
    }

    /**
     * Only reporting is done here, with no LogUtil line; the engine's result is reported and
     * returned.
     */
    @Override
    public int enableInEarMonitoring(boolean enabled) {
        OnerReport.sdkRtcAPICall(0, String.format("enable:%b", enabled), "enableInEarMonitoring");

        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.enableInEarMonitoring(enabled);
        OnerReport.sdkRtcAPICall(res, "", "enableInEarMonitoring_ed");
        return res;
    }

    /**
     * The engine's return value is not read; "_ed" reports 0 whenever an engine exists.
     */
    @Override
    public void enableAutoSubscribe(boolean enabled) {
        OnerReport.sdkRtcAPICall(0, String.format("enable:%b", enabled), "enableAutoSubscribe");

        if (mEngine == null) {
            return;
        }
        mEngine.enableAutoSubscribe(enabled);
        OnerReport.sdkRtcAPICall(0, "", "enableAutoSubscribe_ed");
    }

    /**
     * The subscribe config is formatted with %s, so its toString appears in the report; the stream
     * id and config reach the engine unchanged.
     */
    @Override
    public void subscribeStream(String streamId, SubscribeConfig subscribeConfig) {
        OnerReport.sdkRtcAPICall(0, String.format("streamId:%s, subscribeconfig:%s", streamId, subscribeConfig), "subscribeStream");

        if (mEngine == null) {
            return;
        }
        mEngine.subscribeStream(streamId, subscribeConfig);
        OnerReport.sdkRtcAPICall(0, "", "subscribeStream_ed");
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return 0;
    }

    @Override
    public int setLiveTranscoding(OnerLiveTranscoding transcoding) {
        return 0;
    }

    /**
     * The callback is passed on only when an engine exists, and is otherwise dropped without any
     * report. It has to be set before destroy, because destroy clears mEngine.
     */
    @Override
    public void setOnDestroyCompletedCallback(Runnable onDestroyCompleted) {
        if (mEngine != null) {
            mEngine.setOnDestroyCompletedCallback(onDestroyCompleted);
        }
    }


    /**
     * The mode is converted by getMirrorMode before the null check, so a null mode fails in the
     * report formatting step whether or not an engine exists.
     */
    @Override
    public int setLocalVideoMirrorMode(OnerDefines.MirrorMode mode) {
        OnerReport.sdkRtcAPICall(0, String.format("mode:%s", mode), "setLocalVideoMirrorMode");
        LogUtil.b("ByteRtcEngine", String.format("byte rtc engine set Local Video Mirror Mode mode:%s", mode.toString()));
        int byteMode = getMirrorMode(mode);
        if (mEngine == null) {
            return -1;
        }
        int res = mEngine.setLocalVideoMirrorMode(byteMode);
        OnerReport.sdkRtcAPICall(res, "", "setLocalVideoMirrorMode_ed");
        return res;
    }

    /**
     * OPEN_MIRROR_MODE maps to 1 and CLOSE_MIRROR_MODE to 2; any other constant falls back to 0.
     */
    private int getMirrorMode(OnerDefines.MirrorMode mode) {
        int byteMode = 0;
        switch (mode) {
            case OPEN_MIRROR_MODE:
                byteMode = 1;
                break;
            case CLOSE_MIRROR_MODE:
                byteMode = 2;
                break;
            default:
                byteMode = 0;
                break;
        }
        return byteMode;
    }

    /**
     * A fixed identifier for this engine implementation.
     */
    @Override
    public String getName() {
        return "byte";
    }

    /**
     * Receives the engine's events. Each one is checked against the weak handler reference before
     * being forwarded; several also update static report structures inside OnerWorkerThread tasks.
     * Callbacks that only call super add nothing to what the base class does.
     */
    private c_2 mRtcEventHandler = new c_2() {
        // The report and the forwarding happen only when the proxy is alive. The joinRoomSuccess
        // report runs either way, keyed by the current mUserId and limited to once per user by
        // joinSuccessList, which leaveChannel clears.
        @Override
        public void onJoinChannelSuccess(String roomId, String uid, int elapsed) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on join channel success channel:%s, uid:%s, elapsed:%d", roomId, uid, elapsed));

            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("channel:%s, uid:%s, elapsed:%d", roomId, uid, elapsed), "onJoinChannelSuccess");

                mOnerHandler.get().onJoinChannelSuccess(roomId, uid, elapsed);
            }

            OnerWorkerThread.execute(() -> {
                // mUserId is read when the task runs, not when the event arrived, so the entry
                // recorded is whichever user id joinChannel stored last.
                if(!OnerStreamStasticsReport.joinSuccessList.contains(OnerStreamStasticsReport.mUserId)){
                    OnerReport.joinRoomSuccess(0, elapsed);
                    OnerStreamStasticsReport.joinSuccessList.add(OnerStreamStasticsReport.mUserId);
                }
            });
        }

        // Only forwarded and reported; unlike a first join, no joinRoomSuccess report is made and
        // joinSuccessList is not touched.
        @Override
        public void onRejoinChannelSuccess(String roomId, String userId, int elapsed) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on rejoin channel success:%s, uid:%s, elapsed:%d", roomId, userId, elapsed));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("channel:%s, uid:%s, elapsed:%d", roomId, userId, elapsed), "onRejoinChannelSuccess");

                mOnerHandler.get().onRejoinChannelSuccess(roomId, userId, elapsed);
            }
        }

        // Warnings go to the handler with the engine's own code, unlike onError, which converts
        // the code first.
        @Override
        public void onWarning(int warn) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on warning warnz:%d", warn));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("warn:%d", warn), "onWarning");
                mOnerHandler.get().onWarning(warn);
            }
        }

        // The parameter is overwritten with the ByteRtcErrorCodeUtils conversion before logging,
        // so the log, the report and the handler all see the converted code, never the engine's
        // raw value.
        @Override
        public void onError(int err) {
            err = ByteRtcErrorCodeUtils.convertErrorCode(err);
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on error error:%d", err));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("err:%d", err), "onError");
                mOnerHandler.get().onError(err);
            }
        }

        // Forwarded without any log or report.
        @Override
        public void onStreamPublishSucceed(String publishStreamId) {

            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onStreamPublishSucceed(publishStreamId);
            }
        }

        @Override
        public void onResponse(String reportStatus) {
            super.onResponse(reportStatus);
        }

        @Override
        public void onApiCallExecuted(String apiName, int errorCode) {
            super.onApiCallExecuted(apiName, errorCode);
        }

        @Override
        public void onCameraReady() {
            super.onCameraReady();
        }

        @Override
        public void onVideoStopped() {
            super.onVideoStopped();
        }

        // delay and lost are shorts, which %d formats as integers; the report is made only when
        // the proxy exists.
        @Override
        public void onAudioQuality(String uid, int quality, short delay, short lost) {
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, quality:%d, delay:%d, lost:%d", uid, quality, delay, lost), "onAudioQuality");
                mOnerHandler.get().onAudioQuality(uid, quality, delay, lost);
            }
        }

        // The stats are only logged here; the report carries no detail.
        @Override
        public void onLeaveChannel(c_2.f stats) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on leave channel stats:%s", stats == null ? "null" : stats.toString()));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, "", "onLeaveChannel");
                mOnerHandler.get().onLeaveChannel(null);
            }
        }

        // The stats are converted twice by OnerByteRtcStats.getRtcStats, once for the handler and
        // once inside the task. The task keeps the latest conversion and updates, or creates, the
        // local user's StreamInfo entry keyed by mUserId.
        @Override
        public void onRtcStats(c_2.f stats) {
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRtcStats(OnerByteRtcStats.getRtcStats(stats));
            }
            OnerWorkerThread.execute(() -> {
                OnerStreamStasticsReport.stats = OnerByteRtcStats.getRtcStats(stats);
                if (OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId) != null) {
                    // Only the audio bitrate of an existing entry is set here, so other fields
                    // written by onLocalVideoStats for the same user stay as they were.
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).audio_kbitrate = stats.f;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.audio_kbitrate = stats.f;
                    streamInfo.stream_user_id = OnerStreamStasticsReport.mUserId;
                    OnerStreamStasticsReport.StreamInfoMap.put(OnerStreamStasticsReport.mUserId, streamInfo);
                }
            });
        }

        // Each entry's a and b values are copied into an AudioVolumeInfo, and the list is turned
        // into an array of the same length. An empty speakers array forwards an empty array; the
        // copy is built even when no proxy is alive.
        @Override
        public void onAudioVolumeIndication(c_2.a_2[] speakers, int totalVolume) {
            List<AudioVolumeInfo> audioVolumeInfos = new ArrayList<>();
            for (c_2.a_2 volumeInfo : speakers) {
                AudioVolumeInfo audioVolumeInfo = new AudioVolumeInfo(volumeInfo.a, volumeInfo.b);
                audioVolumeInfos.add(audioVolumeInfo);
            }

            if(mOnerHandler.get()!=null){
                mOnerHandler.get().onAudioVolumeIndication(audioVolumeInfos.toArray(new AudioVolumeInfo[audioVolumeInfos.size()]), totalVolume);
            }
        }

        // Logged and forwarded, but not sent to OnerReport, unlike most user callbacks.
        @Override
        public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on Network Quality uid:%s txQuality:%d, rxQuality:%d", uid, txQuality, rxQuality));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onNetworkQuality(uid, txQuality, rxQuality);
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
        }

        // userJoin is reported whether or not the proxy exists. The task adds the uid to both user
        // lists without checking for duplicates and sets its stall state to 2;
        // onRemoteVideoStateChanged later overwrites that entry with real states.
        @Override
        public void onUserJoined(String uid, int elapsed) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on user joined uid:%s elapsed:%d", uid, elapsed));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, elapsed:%d", uid, elapsed), "onUserJoined");

                mOnerHandler.get().onUserJoined(uid, elapsed);
            }

            OnerReport.userJoin(0, uid, elapsed);

            OnerWorkerThread.execute(() -> {
                OnerStallReport.userList.add(uid);
                OnerStreamStasticsReport.userList.add(uid);
                OnerStallReport.stallState.put(uid, 2);
            });
        }

        // Removing the uid from the first-frame lists here, outside the task, means a user who
        // rejoins gets its first video and audio frames reported again. The task undoes what
        // onUserJoined added.
        @Override
        public void onUserOffline(String uid, int reason) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on user offline uid:%s reason:%d", uid, reason));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, reason:%d", uid, reason), "onUserOffline");

                mOnerHandler.get().onUserOffline(uid, reason);
            }

            OnerReport.userLeave(0, uid, reason);
            OnerReport.firstVideoUserList.remove(uid);
            OnerReport.firstAudioUserList.remove(uid);

            OnerWorkerThread.execute(() -> {
                OnerStallReport.userList.remove(uid);
                OnerStreamStasticsReport.userList.remove(uid);
                OnerStallReport.stallState.remove(uid);
            });
        }

        // Forwarded and reported with the uid and flag unchanged.
        @Override
        public void onUserMuteAudio(String uid, boolean muted) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on user mute audio uid:%s muted:%b", uid, muted));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, muted:%b", uid, muted), "onUserMuteAudio");
                mOnerHandler.get().onUserMuteAudio(uid, muted);
            }
        }

        @Override
        public void onUserMuteVideo(String uid, boolean muted) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on user mute video uid:%s muted:%b", uid, muted));
            //将事件转发到上层接口
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, muted:%b", uid, muted), "onUserMuteVideo");

                mOnerHandler.get().onUserMuteVideo(uid, muted);
            }
        }

        // Forwarded with the flag as received; no report structures change.
        @Override
        public void onUserEnableVideo(String uid, boolean enabled) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on user enable video uid:%s enabled:%b", uid, enabled));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, enabled:%b", uid, enabled), "onUserEnableVideo");

                mOnerHandler.get().onUserEnableVideo(uid, enabled);
            }
        }

        // Same forwarding pattern as onUserEnableVideo, for audio.
        @Override
        public void onUserEnableAudio(String uid, boolean enabled) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on user enable audio uid:%s enabled:%b", uid, enabled));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, enabled:%b", uid, enabled), "onUserEnableAudio");
                mOnerHandler.get().onUserEnableAudio(uid, enabled);
            }
        }

        // Forwarded with the uid and flag unchanged, with a report only while the proxy exists.
        @Override
        public void onUserEnableLocalVideo(String uid, boolean enabled) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on user enable local video uid:%s enabled:%b", uid, enabled));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, enabled:%b", uid, enabled), "onUserEnableLocalVideo");

                mOnerHandler.get().onUserEnableLocalVideo(uid, enabled);
            }
        }

        // The audio counterpart of onUserEnableLocalVideo, forwarded unchanged.
        @Override
        public void onUserEnableLocalAudio(String uid, boolean enabled) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on user enable local audio uid:%s enabled:%b", uid, enabled));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, enabled:%b", uid, enabled), "onUserEnableLocalAudio");

                mOnerHandler.get().onUserEnableLocalAudio(uid, enabled);
            }
        }

        // The handler gets an OnerByteRemoteVideoStats conversion. The task then writes the same
        // raw fields into the StreamInfo entry keyed by stats.a, creating it on first sight, and
        // replaces that user's video StallInfo, so the map holds only the latest interval.
        @Override
        public void onRemoteVideoStats(c_2.e stats) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on remote video stats stats:%s", stats == null ? "null" : stats.toString()));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, "", "onRemoteVideoStats");

                mOnerHandler.get().onRemoteVideoStats(OnerByteRemoteVideoStats.getRemoteVideoStats(stats));
            }

            OnerWorkerThread.execute(() -> {
                // An existing entry is updated in place so that audio fields set by
                // onRemoteAudioStats for the same user are kept; a new entry starts with only the
                // video fields.
                if (OnerStreamStasticsReport.StreamInfoMap.get(stats.a) != null) {
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).video_frame = stats.g;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).stream_user_id = stats.a;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).video_kbitrate = (int) stats.e;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).width = stats.b;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).height = stats.c;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).video_network_elapse = (int) stats.j;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).video_lost = stats.d;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.video_frame = stats.g;
                    streamInfo.stream_user_id = stats.a;
                    streamInfo.video_kbitrate = (int) stats.e;
                    streamInfo.width = stats.b;
                    streamInfo.height = stats.c;
                    streamInfo.video_network_elapse = (int) stats.j;
                    streamInfo.video_lost = stats.d;
                    OnerStreamStasticsReport.StreamInfoMap.put(stats.a, streamInfo);
                }

                // A fresh StallInfo is built for every event and put into the map, replacing
                // rather than adding to the previous one for that uid.
                StallInfo stallInfo = new StallInfo();
                stallInfo.video_stall_duration = stats.i;
                stallInfo.video_stall_count = stats.h;
                stallInfo.uid = stats.a;
                stallInfo.stats_interval = stats.l;

                OnerStallReport.userVideoStallMap.put(stats.a ,stallInfo);
            });
        }

        // Local video statistics are stored under mUserId. The width and height come from the
        // static values saved by onFirstLocalVideoFrame, not from the stats, so they stay at
        // whatever that callback last recorded.
        @Override
        public void onLocalVideoStats(c_2.c_3 stats) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on local video stats stats:%s", stats == null ? "null" : stats.toString()));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, "", "onLocalVideoStats");

                mOnerHandler.get().onLocalVideoStats(OnerByteLocalVideoStats.getLocalVideoStats(stats));
            }

            OnerWorkerThread.execute(() -> {
                if (OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId) != null) {
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).video_frame = stats.b;
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).stream_user_id = OnerStreamStasticsReport.mUserId;
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).video_kbitrate = (int) stats.a;
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).width = OnerStreamStasticsReport.width;
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).height = OnerStreamStasticsReport.height;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.video_frame = stats.b;
                    streamInfo.stream_user_id = OnerStreamStasticsReport.mUserId;
                    streamInfo.video_kbitrate = (int) stats.a;
                    streamInfo.width = OnerStreamStasticsReport.width;
                    streamInfo.height = OnerStreamStasticsReport.height;
                    OnerStreamStasticsReport.StreamInfoMap.put(OnerStreamStasticsReport.mUserId, streamInfo);
                }
            });
        }

        // firstVideoFrame is reported once per uid: the list blocks repeats until onUserOffline
        // removes the uid. This check runs inline, not in a worker task.
        @Override
        public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on first remote video frame uid:%s witdh:%d heighit:%d elapsed:%d", uid, width, height, elapsed));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, width:%d, height:%d elapsed:%d", uid, width, height, elapsed), "onFirstRemoteVideoFrame");

                mOnerHandler.get().onFirstRemoteVideoFrame(uid, width, height, elapsed);
            }

            if (!OnerReport.firstVideoUserList.contains(uid)) {
                OnerReport.firstVideoFrame(0, uid, elapsed);
                OnerReport.firstVideoUserList.add(uid);
            }
        }

        // The dimensions are saved in a task so that later onLocalVideoStats calls can fill in
        // width and height for the local StreamInfo entry.
        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on first local video frame witdh:%d heighit:%d elapsed:%d", width, height, elapsed));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("width:%d, height:%d, elapsed:%d", width, height, elapsed), "onFirstLocalVideoFrame");

                mOnerHandler.get().onFirstLocalVideoFrame(width, height, elapsed);
            }

            OnerWorkerThread.execute(() -> {
                OnerStreamStasticsReport.width = width;
                OnerStreamStasticsReport.height = height;
            });
        }

        // Forwarded and reported only; unlike onFirstRemoteVideoFrame, no once-per-user report is
        // kept.
        @Override
        public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on first remote video decoded frame uid:%s witdh:%d heighit:%d elapsed:%d", uid, width, height, elapsed));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, width:%d, height:%d, elapsed:%d", uid, width, height, elapsed), "onFirstRemoteVideoDecoded");

                mOnerHandler.get().onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        // All four values go to the handler unchanged; the log and report include the uid and
        // dimensions.
        @Override
        public void onVideoSizeChanged(String uid, int width, int height, int elapsed) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on video size changed uid:%s witdh:%d heighit:%d elapsed:%d", uid, width, height, elapsed));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, width:%d, height:%d, rotation:%d", uid, width, height, elapsed), "onVideoSizeChanged");

                mOnerHandler.get().onVideoSizeChanged(uid, width, height, elapsed);
            }
        }

        // Connection-state events carry no detail and are only logged, reported and forwarded.
        @Override
        public void onConnectionLost() {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on connection lost"));
            if(mOnerHandler.get()!=null){
                OnerReport.sdkRtcAPICallback(0, "", "onConnectionLost");

                mOnerHandler.get().onConnectionLost();
            }
        }

        // Logged, reported and forwarded, like onConnectionLost.
        @Override
        public void onConnectionInterrupted() {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on connection interrupted"));

            if(mOnerHandler.get()!=null) {
                OnerReport.sdkRtcAPICallback(0, "", "onConnectionInterrupted");
                mOnerHandler.get().onConnectionInterrupted();
            }
        }

        // Logged, reported and forwarded with no other state change.
        @Override
        public void onConnectionBanned() {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on connection banned"));

            if(mOnerHandler.get()!=null) {
                OnerReport.sdkRtcAPICallback(0, "", "onConnectionBanned");
                mOnerHandler.get().onConnectionBanned();
            }
        }

        // The log prints every byte with Arrays.toString, while the report carries only the uid
        // and stream id; the data array is handed to the handler as it is.
        @Override
        public void onStreamMessage(String uid, int streamId, byte[] data) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on stream message uid:%s streamId:%d data:%s", uid, streamId, data == null ? "null" : Arrays.toString(data)));

            if(mOnerHandler.get()!=null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, streamId:%d", uid, streamId), "onStreamMessage");
                mOnerHandler.get().onStreamMessage(uid, streamId, data);
            }
        }

        @Override
        public void onStreamMessageError(String uid, int error, int missed, int cached, int streamType) {
            super.onStreamMessageError(uid, error, missed, cached, streamType);
        }

        @Override
        public void onMediaEngineLoadSuccess() {
            super.onMediaEngineLoadSuccess();
        }

        @Override
        public void onMediaEngineStartCallSuccess() {
            super.onMediaEngineStartCallSuccess();
        }

        // The ByteStream object is forwarded as it is, without conversion to an app type and
        // without a report.
        @Override
        public void onStreamRemove(ByteStream stream) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on stream remove stream:%s", stream == null ? "null" : stream.toString()));

            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onStreamRemove(stream);
            }
        }

        // Same handling as onStreamRemove: logged, then forwarded unchanged.
        @Override
        public void onStreamAdd(ByteStream stream) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on stream add stream:%s", stream == null ? "null" : stream.toString()));

            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onStreamAdd(stream);
            }
        }

        // Each of the three arguments is checked for null before formatting, so the log works with
        // missing values; the handler receives them as given.
        @Override
        public void onStreamSubscribed(SubscribeState stateCode, String streamId, SubscribeConfig info) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on stream subscribed stateCode:%s streamId:%s info:%s", stateCode == null ? "null" : stateCode.toString(), streamId, info == null ? "null" : info.toString()));

            if(mOnerHandler.get()!=null) {
                mOnerHandler.get().onStreamSubscribed(stateCode, streamId, info);
            }
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
        }

        @Override
        public void onRequestToken() {
            super.onRequestToken();
        }

        // The routing value is forwarded as a plain number without mapping to an app enum.
        @Override
        public void onAudioRouteChanged(int routing) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on audio route changed routing:%d", routing));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("routing:%d", routing), "onAudioRouteChanged");
                mOnerHandler.get().onAudioRouteChanged(routing);
            }
        }

        // Forwarded with elapsed unchanged; unlike the remote audio frame, there is no once-only
        // report.
        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on first local audio frame elapsed:%d", elapsed));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("elapsed:%d", elapsed), "onFirstLocalAudioFrame");
                mOnerHandler.get().onFirstLocalAudioFrame(elapsed);
            }
        }

        // elapsed arrives as a long and is cast to int only for the handler, while firstAudioFrame
        // gets the full long. The once-per-uid guard works like the video one and is reset in
        // onUserOffline.
        @Override
        public void onFirstRemoteAudioFrame(String uid, long elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on first remote audio frame uid:%s elapsed:%d", uid, elapsed));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, elapsed:%d", uid, elapsed), "onFirstRemoteAudioFrame");
                mOnerHandler.get().onFirstRemoteAudioFrame(uid, (int)elapsed);
            }
            if (!OnerReport.firstAudioUserList.contains(uid)) {
                OnerReport.firstAudioFrame(0, uid, elapsed);
                OnerReport.firstAudioUserList.add(uid);
            }
        }

        @Override
        public void onActiveSpeaker(String uid) {
            super.onActiveSpeaker(uid);
        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            super.onAudioEffectFinished(soundId);
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
        }

        @Override
        public void onNetStateChanged(int netState) {
            super.onNetStateChanged(netState);
        }

        // When the proxy is gone, the JSON report is only logged locally, not delivered anywhere
        // else.
        @Override
        public void onLogReport(String reportStatus, JSONObject jsonObject) {
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onLogReport(reportStatus, jsonObject);
            }else{
                LogUtil.b("ByteRtcEngine", String.format("Watch warning: handler = null，report:%s", jsonObject));
            }
        }

        @Override
        public void onRemoteAudioTransportStats(String uid, int delay, int lost, int rxKBitrate) {

        }

        // The task records the latest state per uid, and adds a timestamped StallEvent to that
        // uid's list, creating the list on the first event. For example, states 1, 2, 1 for uid
        // "u" leave three events in the list and a stallCount of 2.
        @Override
        public void onRemoteVideoStateChanged(String uid, int state) {
            LogUtil.b("ByteRtcEngine", String.format("byte rtc engine on Remote video state changed uid:%s state:%d", uid, state));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteVideoStateChanged(uid, state);
            }

            OnerWorkerThread.execute(() -> {
                OnerStallReport.stallState.put(uid, state);
                StallEvent stallEvent = new StallEvent(state, System.currentTimeMillis());
                if (OnerStallReport.stallEventMap.get(uid) == null) {
                    List<StallEvent> stallEventList = new ArrayList<>();
                    stallEventList.add(stallEvent);
                    OnerStallReport.stallEventMap.put(uid, stallEventList);
                } else {
                    OnerStallReport.stallEventMap.get(uid).add(stallEvent);
                }

                // state 1 counts as a stall
                if (state == 1) {
                    // The count is stored as a Long and starts at 1 on the first matching event
                    // for a uid; later ones add 1 to the stored value.
                    if (OnerStallReport.stallCount.get(uid) != null) {
                        OnerStallReport.stallCount.put(uid, OnerStallReport.stallCount.get(uid) + 1L);
                    } else {
                        OnerStallReport.stallCount.put(uid, 1L);
                    }
                }
            });
        }

        // Remote audio statistics are not forwarded to the handler; they only update the
        // StreamInfo entry keyed by stats.a, which is shared with onRemoteVideoStats, and replace
        // that user's audio StallInfo with the latest one.
        @Override
        public void onRemoteAudioStats(c_2.d stats) {
            OnerWorkerThread.execute(() -> {
                if (OnerStreamStasticsReport.StreamInfoMap.get(stats.a) != null) {
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).stream_user_id = stats.a;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).audio_kbitrate = (int) stats.c;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).audio_network_elapse = (int) stats.f;
                    OnerStreamStasticsReport.StreamInfoMap.get(stats.a).audio_lost = stats.b;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.stream_user_id = stats.a;
                    streamInfo.audio_kbitrate = (int) stats.c;
                    streamInfo.audio_network_elapse = (int) stats.f;
                    streamInfo.audio_lost = stats.b;
                    OnerStreamStasticsReport.StreamInfoMap.put(stats.a, streamInfo);
                }

                StallInfo stallInfo = new StallInfo();
                stallInfo.audio_stall_duration = stats.e;
                stallInfo.audio_stall_count = stats.d;
                stallInfo.uid = stats.a;
                stallInfo.stats_interval = stats.g;

                OnerStallReport.userAudioStallMap.put(stats.a ,stallInfo);
            });
        }
    };
}
