package com.ss.video.rtc.oner.Agora.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.oner.Agora.stats.OnerAgoraLocalVideoStats;
import com.ss.video.rtc.oner.Agora.stats.OnerAgoraRemoteAudioStats;
import com.ss.video.rtc.oner.Agora.stats.OnerAgoraRemoteVideoStats;
import com.ss.video.rtc.oner.Agora.stats.OnerAgoraRtcStats;
import com.ss.video.rtc.oner.Agora.utils.AgoraRtcErrorCodeUtils;
import com.ss.video.rtc.oner.Agora.video.OnerAgoraLiveTranscoding;
import com.ss.video.rtc.oner.Agora.video.OnerAgoraVideoProfile;
import com.ss.video.rtc.oner.Agora.video.VideoConfigInfo;
import com.ss.video.rtc.oner.Agora.video.VideoRenderManager;
import com.ss.video.rtc.oner.Agora.video.render.AgoraRenderTool;
import com.ss.video.rtc.oner.Agora.video.render.OnerAgoraVideoFrame;
import com.ss.video.rtc.oner.Agora.video.render.VideoRenderWrapper;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.engine.Engine;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerStallReport;
import com.ss.video.rtc.oner.report.OnerStreamStasticsReport;
import com.ss.video.rtc.oner.report.StallEvent;
import com.ss.video.rtc.oner.report.StreamInfo;
import com.ss.video.rtc.oner.utils.OnerWorkerThread;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint suppression for the many String.format calls that use the default locale; only
 * setRemoteRenderMode passes Locale.US explicitly.
 */
@SuppressLint("DefaultLocale")
public class AgoraRtcEngine implements Engine {
    private static final String TAG = "AgoraRtcEngine";

    /**
     * String account of the local user, set by joinChannel; also substituted for uid 0 in
     * network-quality and video-size events, where 0 stands for the local side.
     */
    public String mUserId;
    private Context mContext;
    private String mAppId;
    /**
     * Null until createSubEngine succeeds and again after destroy; only pushExternalVideoFrame and
     * the uid lookups check it, every other call assumes it is set.
     */
    private RtcEngine mRtcEngine = null;
    /**
     * IDLE or IN_ROOM; joinChannel only proceeds from IDLE, and leaveChannel and destroy put it
     * back to IDLE.
     */
    private StateEnum mState = StateEnum.IDLE;
    /**
     * Single-thread scheduler that periodically runs mAudioVolumeCollector; created by
     * enableAudioVolumeIndication and shut down by destroy.
     */
    private ScheduledExecutorService mStreamExecutor;

    /**
     * Local renderer used when an external video source is enabled: frames pushed by
     * pushExternalVideoFrame are drawn through it as well as sent to Agora.
     */
    private VideoRenderWrapper mExtSourceRender = new VideoRenderWrapper();
    /**
     * Set by setExternalVideoSource; decides in setupLocalVideo whether the local render tool is
     * attached to mExtSourceRender or handed to Agora as its local renderer.
     */
    private boolean mUseExtSource = false;
    private boolean mUseTexture = false;


    /**
     * Holds the render tool created for each user account by setupLocalVideo and setupRemoteVideo,
     * keyed by account, and releases them all in leaveChannel.
     */
    private VideoRenderManager mVideoRenderManager = new VideoRenderManager();

    /**
     * Latest volume per user account, written by Agora volume callbacks and by join/leave
     * handling, read by the scheduled collector; all writes and the read loop lock on the map
     * itself.
     */
    public HashMap<String, Integer> mAudioVolumeInfoMap = new HashMap<>();

    /**
     * Encoded mirror setting from getMirrorMode: 1 turns mirroring on for the local render tool, 2
     * and 0 leave it off.
     */
    private int mMirrorMode = 0;
    /**
     * Wall-clock time of the last joinChannel call, passed to render tools so they can measure
     * from the join.
     */
    private long mJoinChannelStartTime = 0;

    /**
     * Weak handle on the local render tool so a later setLocalVideoMirrorMode can update it
     * without keeping it alive after the render manager releases it.
     */
    private WeakReference<AgoraRenderTool> mLocalRenderTool = null;
    /**
     * Weak so the engine does not keep the handler alive; every forwarding path checks get() for
     * null and silently drops the event when the handler is gone.
     */
    public WeakReference<OnerEngineHandlerProxy> mOnerHandler;
    /**
     * True while onRtcStats sees a nonzero outgoing audio bitrate; it makes onStreamPublishSucceed
     * fire once per transition from zero to nonzero rather than on every stats tick.
     */
    public boolean isUserPublishAudio = false;
    /**
     * Per-remote-user join and publish flags plus last received bitrates, used to synthesize
     * stream add and remove events from transport stats.
     */
    public UserStreamPublishStatistic mUserStreamPublishStatistic = new UserStreamPublishStatistic();
    /**
     * Most recent received video and audio bitrate across all remote users, overwritten by
     * fakeOnAddStream on each transport stats callback regardless of which user sent it.
     */
    public int lastVideorxKBitRate = 0;
    public int lastAudiorxKBitRate = 0;

    /**
     * Optional hook run at the end of destroy, after the Agora engine and the volume scheduler
     * have been torn down.
     */
    private Runnable mOnDestroyCompletedCallback = null;


    @Override
    public boolean isUseTexture() {
        return mUseTexture;
    }

    /**
     * Only stores configuration; the Agora engine itself is created later by createSubEngine, and
     * the external-source renderer shares the same weak handler reference.
     */
    public AgoraRtcEngine(Context context, String appId, OnerEngineHandlerProxy onerHandler) {
        mContext = context;
        mAppId = appId;
        mOnerHandler = new WeakReference<>(onerHandler);
        mExtSourceRender.setOnerHandlerRef(mOnerHandler);
    }

    @Override
    public boolean createSubEngine() {
        try {
            mRtcEngine = RtcEngine.create(mContext, mAppId, mRtcEventHandler);
            return true;
        } catch (Exception e) {
            OnerReport.error(-1, e.getMessage());
            return false;
        }
    }

    @Override
    public void destroy() {
        LogUtil.info(TAG, "agora rtc engine destory");
        OnerReport.sdkRtcAPICall(0, "", "destroy");
        /*
         * 清理rtc engine
         */
        RtcEngine.destroy();
        OnerReport.sdkRtcAPICall(0, "", "destroy_ed");
        mRtcEngine = null;
        mState = StateEnum.IDLE;

        if (mStreamExecutor != null) {
            mStreamExecutor.shutdown();
            mStreamExecutor = null;
        }

        if (mOnDestroyCompletedCallback != null) {
            mOnDestroyCompletedCallback.run();
        }
    }

    @Override
    public int setChannelProfile(OnerDefines.ChannelProfile channelProfile) {
        LogUtil.info(TAG, String.format("agora rtc engine setChannelProfile profile:%s", channelProfile));
        OnerReport.sdkRtcAPICall(0, String.format("profile:%s", channelProfile.toString()), "setChannelProfile");
        int result = 0;
        switch (channelProfile) {
            case CHANNEL_PROFILE_COMMUNICATION:
                result = mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
                break;
            case CHANNEL_PROFILE_LIVE_BROADCASTING:
                // Interoperability is enabled on every switch into live broadcasting; it is not
                // turned off again when another profile is chosen later.
                mRtcEngine.enableWebSdkInteroperability(true);
                result = mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                break;
            case CHANNEL_PROFILE_GAME:
                result = mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_GAME);
                break;
            default:
                result = -1;
                LogUtil.error(TAG, "agora rtc engine error channel profile");
                break;
        }

        OnerReport.sdkRtcAPICall(result, "", "setChannelProfile_ed");
        return result;
    }

    @Override
    public int setVideoProfile(OnerVideoProfile.VideoProfile videoProfile, boolean swapWidthAndHeight) {
        int result = 0;
        LogUtil.info(TAG, String.format("agora rtc engine set video profile videoProfile:%s, swapWidthAndHeight:%b", videoProfile, swapWidthAndHeight));
        OnerReport.sdkRtcAPICall(result, String.format("videoProfile:%s, swapWidthAndHeight:%b", videoProfile.toString(), swapWidthAndHeight), "setVideoProfile");
        VideoConfigInfo videoConfigInfo = OnerAgoraVideoProfile.getVideoConfigInfo(videoProfile);
        if (swapWidthAndHeight) {
            result = mRtcEngine.setVideoEncoderConfiguration(
                    new VideoEncoderConfiguration(videoConfigInfo.getHeight(), videoConfigInfo.getWidth(), videoConfigInfo.getFrameRate(), 0
                            , VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        } else {
            result = mRtcEngine.setVideoEncoderConfiguration(
                    new VideoEncoderConfiguration(videoConfigInfo.getWidth(), videoConfigInfo.getHeight(), videoConfigInfo.getFrameRate(), 0
                            , VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
        }
        OnerReport.sdkRtcAPICall(result, "", "setVideoProfile_ed");
        return result;
    }

    /**
     * Maps an fps number to Agora's FRAME_RATE enum; values outside the six listed cases go
     * through downward and then recurse once, e.g. 20 becomes 15, 0 becomes 1 and 60 becomes 30.
     */
    private VideoEncoderConfiguration.FRAME_RATE getFrameRate(int frameRate){
        switch(frameRate){
            case 24:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
            case 30:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
            case 1:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1;
            case 7:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
            case 10:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
            case 15:
                return VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
            default:
                return getFrameRate(downward(frameRate));
        }
    }

    // Rounds an unsupported frame rate down to the nearest supported one.
    private int downward(int frameRate) {
        // Scans for the first supported rate above the request and returns the one before it: for
        // 12, 7 and 10 are not above it, 15 is, so 10 is returned; for 2 the first step already
        // finds 7 and returns 1.
        int[] rateList = new int[]{1,7,10,15,24,30};
        if(frameRate < 1){
            return 1;
        }else if(frameRate > 30){
            return 30;
        }else{
            for(int idx = 1, size = rateList.length-1; idx <= size; idx++){
                int rate = rateList[idx];
                if(rate > frameRate){
                    return rateList[idx-1];
                }
            }
        }
        return 15;
    }

    @Override
    public int setVideoResolution(int width, int height, int fps, int maxKbps) {
        int result = 0;
        LogUtil.info(TAG, String.format("set video resolution, width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, fps, maxKbps));
        OnerReport.sdkRtcAPICall(result, String.format("width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, fps, maxKbps), "setVideoResolution");
        result = mRtcEngine.setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(width, height, getFrameRate(fps), maxKbps
                        , VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        OnerReport.sdkRtcAPICall(result, "", "setVideoResolution_ed");
        return result;
    }

    @Override
    public int setClientRole(OnerDefines.ClientRole clientRole) {
        LogUtil.info(TAG, String.format("agora rtc engine set client role:%s ", clientRole));
        int result = -1;
        switch (clientRole) {
            case CLIENT_ROLE_BROADCASTER:
                OnerReport.sdkRtcAPICall(0, "clientRole:CLIENT_ROLE_BROADCASTER", "setClientRole");
                result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
                break;
            case CLIENT_ROLE_AUDIENCE:
                OnerReport.sdkRtcAPICall(0, "clientRole:CLIENT_ROLE_AUDIENCE", "setClientRole");
                result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
                break;
            case CLIENT_ROLE_AUDIENCE_SILENT:
                OnerReport.sdkRtcAPICall(0, "clientRole:CLIENT_ROLE_AUDIENCE", "setClientRole");
                result = mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
                break;
            default:
                OnerReport.sdkRtcAPICall(-1, "wrong client role", "setClientRole");
                LogUtil.error(TAG, "agora rtc engine error client role ");
                break;
        }
        OnerReport.sdkRtcAPICall(result, "", "setClientRole_ed");
        return result;
    }

    @Override
    public int joinChannel(String token, String channelName, String optionalInfo, String userId) {
        if (mState != StateEnum.IDLE) {
            LogUtil.info(TAG, "user:" + userId + " join channel:" + channelName + " when state is not idle");
            return 0;
        }

        // The token is reported only as present or absent so it never reaches logs or reports.
        String maskedToken = token == null ? null : "***";
        LogUtil.info(TAG, String.format("agora rtc engine join chnannel token:%s ,channelName:%s ,optionalInfo:%s ,optionalUid:%s", maskedToken, channelName, optionalInfo, userId));
        OnerReport.sdkRtcAPICall(0, String.format("token:%s, channelName:%s, optionalInfo:%s, optionalUid:%s", maskedToken, channelName, optionalInfo, userId), "joinChannel");

        mJoinChannelStartTime = System.currentTimeMillis();
        mUserId = userId;
        // Stats reporting reads the current user from this static field, so it is set before the
        // join call and again afterwards.
        OnerStreamStasticsReport.mUserId = mUserId;
        if (!OnerStreamStasticsReport.userList.contains(userId)) {
            OnerStreamStasticsReport.userList.add(userId);
        }

        // State flips to IN_ROOM before the Agora join is attempted, so a repeated joinChannel is
        // rejected even if this join later fails; only leaveChannel or destroy reset it.
        mState = StateEnum.IN_ROOM;
        synchronized (mAudioVolumeInfoMap) {
            // Seeds the local user with volume 0 so the collector has an entry for the local user
            // even before any Agora volume report arrives.
            mAudioVolumeInfoMap.put(mUserId, 0);
        }
        mExtSourceRender.setJoinChannelTime(mJoinChannelStartTime);
        // Asks Agora to deliver user-account callbacks, then registers the local account before
        // joining with it, so uid-to-account lookups work for the local user.
        mRtcEngine.setParameters("{\"rtc.sync_user_account_callback\": true}");
        mRtcEngine.registerLocalUserAccount(mAppId, mUserId);
        int result = mRtcEngine.joinChannelWithUserAccount(token, channelName, userId);
        OnerReport.sdkRtcAPICall(result, "", "joinChannel_ed");
        OnerStreamStasticsReport.mUserId = userId;
        // The join result is reported on the worker thread together with the user-list update,
        // keeping all edits of the shared static lists on that thread.
        OnerWorkerThread.execute(() -> {
            if (!OnerStreamStasticsReport.userList.contains(userId)) {
                OnerStreamStasticsReport.userList.add(userId);
            }
            OnerReport.joinRoom(result);
        });
        // Stall and stream statistics reporting are armed here with their isReport flags and a
        // fresh last-report time; leaveChannel clears the flags again.
        OnerStallReport onerStallReport = new OnerStallReport();
        OnerStallReport.lastReportTime = System.currentTimeMillis();
        OnerStallReport.isReport = true;
        onerStallReport.reportStats();

        OnerStreamStasticsReport.isReport = true;
        OnerStreamStasticsReport onerStreamStasticsReport = new OnerStreamStasticsReport();
        onerStreamStasticsReport.reportStreamStats();
        return result;
    }

    @Override
    public void leaveChannel() {
        LogUtil.info(TAG, "agora rtc engine leave channel");
        OnerReport.sdkRtcAPICall(0, "", "leaveChannel");
        mExtSourceRender.setVideoRender(null);
        mExtSourceRender.onLeaveChannel();

        int result = mRtcEngine.leaveChannel();
        mVideoRenderManager.releaseRenderTool();
        OnerReport.sdkRtcAPICall(result, "", "leaveChannel_ed");
        mState = StateEnum.IDLE;
        OnerStallReport.isReport = false;
        OnerStreamStasticsReport.isReport = false;
        synchronized (mAudioVolumeInfoMap) {
            mAudioVolumeInfoMap.remove(mUserId);
        }

        // Removing the user from joinSuccessList lets the next onJoinChannelSuccess report a join
        // success again after a later rejoin.
        if (OnerStreamStasticsReport.userList.contains(OnerStreamStasticsReport.mUserId)) {
            OnerStreamStasticsReport.userList.remove(OnerStreamStasticsReport.mUserId);
        }

        if (OnerStreamStasticsReport.joinSuccessList.contains(OnerStreamStasticsReport.mUserId)) {
            OnerStreamStasticsReport.joinSuccessList.remove(OnerStreamStasticsReport.mUserId);
        }
    }

    @Override
    public void setLogFile(String fileDir) {
        String filePath = fileDir + File.separator + "agoraSDK.log";
        LogUtil.info(TAG, String.format("agora rtc engine set log file filePath:%s", filePath));
        OnerReport.sdkRtcAPICall(0, String.format("filePath:%s", filePath), "setLogFile");
        int result = mRtcEngine.setLogFile(filePath);
        OnerReport.sdkRtcAPICall(result, "", "setLogFile_ed");
    }

    @Override
    public void enableVideo() {
        LogUtil.info(TAG, "agora rtc engine enable video");
        OnerReport.sdkRtcAPICall(0, "", "enableVideo");
        int result = mRtcEngine.enableVideo();
        OnerReport.sdkRtcAPICall(result, "", "enableVideo_ed");
    }

    @Override
    public void disableVideo() {
        LogUtil.info(TAG, "agora rtc engine disable video");
        OnerReport.sdkRtcAPICall(0, "", "disableVideo");
        int result = mRtcEngine.disableVideo();
        OnerReport.sdkRtcAPICall(result, "", "disableVideo_ed");
    }

    @Override
    public int setupLocalVideo(OnerVideoCanvas onerVideoCanvas) {
        LogUtil.info(TAG, "agora rtc engine setup local video uid:" + onerVideoCanvas.uid + "view:" + onerVideoCanvas.textureView);
        OnerReport.sdkRtcAPICall(0, String.format("onerVideoCanvas:%s", onerVideoCanvas.toString()), "setupLocalVideo");

        // A canvas with a null view detaches any Agora-drawn local preview so only the render tool
        // draws the local video.
        VideoCanvas localVideoCanvas = new VideoCanvas(null);
        mRtcEngine.setupLocalVideo(localVideoCanvas);
        AgoraRenderTool renderTool;
        boolean mirror = false;
        int result;

        if (mMirrorMode == 1) {
            mirror = true;
        }

        // With an external source, frames never come from Agora's capture, so the tool is attached
        // to mExtSourceRender, which draws the frames passed to pushExternalVideoFrame.
        if (mUseExtSource) {
            if (onerVideoCanvas.surfaceView != null) {
                renderTool = new AgoraRenderTool(onerVideoCanvas.surfaceView);
            } else {
                renderTool = new AgoraRenderTool(onerVideoCanvas.textureView);
            }

            // The old renderer is detached first so no pushed frame reaches a half-initialized
            // tool while the new one is being configured.
            mExtSourceRender.setVideoRender(null);
            mVideoRenderManager.put(mUserId, renderTool);
            renderTool.init(null);
            renderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            renderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            renderTool.setMirror(mirror);
            mExtSourceRender.setVideoRender(renderTool);
            result = 0;
            mLocalRenderTool = new WeakReference<>(renderTool);
        } else {
            // Without an external source, Agora delivers captured I420 byte-buffer frames straight
            // to the render tool registered as its local renderer.
            if (onerVideoCanvas.surfaceView != null) {
                renderTool = new AgoraRenderTool(onerVideoCanvas.surfaceView);
            } else {
                renderTool = new AgoraRenderTool(onerVideoCanvas.textureView);
            }

            // Clears the previous local renderer before registering the new one so Agora does not
            // keep feeding a tool from an earlier setup.
            mRtcEngine.setLocalVideoRenderer(null);

            mVideoRenderManager.put(mUserId, renderTool);
            renderTool.init(null);
            renderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            renderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            renderTool.setMirror(mirror);
            renderTool.bind2LocalVideo(true);
            renderTool.setJoinChannelTime(mJoinChannelStartTime);
            renderTool.setOnerHandlerRef(mOnerHandler);
            result = mRtcEngine.setLocalVideoRenderer(renderTool);
            // Kept weakly so setLocalVideoMirrorMode can change mirroring later on the tool that
            // is actually drawing.
            mLocalRenderTool = new WeakReference<>(renderTool);
        }
        OnerReport.sdkRtcAPICall(result, "", "setupLocalVideo_ed");
        return 0;
    }

    @Override
    public int setupRemoteVideo(OnerVideoCanvas onerVideoCanvas) {
        LogUtil.info(TAG, "agora rtc engine setup remote video uid:" + onerVideoCanvas.uid + "view:" + onerVideoCanvas.textureView);
        OnerReport.sdkRtcAPICall(0, String.format("onerVideoCanvas:%s", onerVideoCanvas.toString()), "setupRemoteVideo");

        int result;
        int uid = getUserIdFromStringToInt(onerVideoCanvas.uid);
        mRtcEngine.setRemoteVideoRenderer(uid, null);

        AgoraRenderTool renderTool = null;
        if (onerVideoCanvas.surfaceView != null) {
            renderTool = new AgoraRenderTool(onerVideoCanvas.surfaceView);
            // Stored under the string account, not the int uid, so the render manager and the rest
            // of the program use the same key.
            mVideoRenderManager.put(onerVideoCanvas.uid, renderTool);
            renderTool.init(null);
            renderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            renderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            renderTool.setMirror(false);
            result = mRtcEngine.setRemoteVideoRenderer(uid, renderTool);
        } else {
            renderTool = new AgoraRenderTool(onerVideoCanvas.textureView);
            mVideoRenderManager.put(onerVideoCanvas.uid, renderTool);
            renderTool.init(null);
            renderTool.setBufferType(MediaIO.BufferType.BYTE_BUFFER);
            renderTool.setPixelFormat(MediaIO.PixelFormat.I420);
            renderTool.setMirror(false);
            // Only the TextureView path marks the tool as not bound to local video; the
            // SurfaceView path leaves that setting at the tool's own default.
            renderTool.bind2LocalVideo(false);
            result = mRtcEngine.setRemoteVideoRenderer(uid, renderTool);
        }
        OnerReport.sdkRtcAPICall(result, "", "setupRemoteVideo_ed");
        return result;
    }

    @Override
    public int setLocalRenderMode(OnerDefines.RenderMode renderMode) {
        LogUtil.info(TAG, String.format("agora rtc engine set local render mode:%s", renderMode));
        int result = -1;
        switch (renderMode) {
            case RENDER_MODE_HIDDEN:
                OnerReport.sdkRtcAPICall(0, "RenderMode:RENDER_MODE_HIDDEN", "setLocalRenderMode");
                result = mRtcEngine.setLocalRenderMode(VideoCanvas.RENDER_MODE_HIDDEN);
                break;
            case RENDER_MODE_FIT:
                OnerReport.sdkRtcAPICall(0, "RenderMode:RENDER_MODE_FIT", "setLocalRenderMode");
                result = mRtcEngine.setLocalRenderMode(VideoCanvas.RENDER_MODE_FIT);
                break;
            case RENDER_MODE_ADAPTIVE:
                OnerReport.sdkRtcAPICall(0, "RenderMode:RENDER_MODE_ADAPTIVE", "setLocalRenderMode");
                result = mRtcEngine.setLocalRenderMode(VideoCanvas.RENDER_MODE_ADAPTIVE);
                break;
            default:
                OnerReport.sdkRtcAPICall(-1, "wrong render mode", "setLocalRenderMode");
                LogUtil.error(TAG, "error render mode");
                break;
        }
        OnerReport.sdkRtcAPICall(result, "", "setLocalRenderMode_ed");
        return result;
    }

    /**
     * 远端画面渲染模式设置
     * @param uid 用户ID
     * @param renderMode 渲染模式
     * @return 接口调用结果
     */
    @Override
    public int setRemoteRenderMode(String uid, OnerDefines.RenderMode renderMode) {
        // The account is converted to an Agora uid before the switch; an unmatched mode returns -1
        // without calling Agora.
        LogUtil.info(TAG, String.format(Locale.US, "agora rtc engine set remote render uid:%s mode:%s", uid, renderMode));
        int userid = getUserIdFromStringToInt(uid);
        int result = -1;
        switch (renderMode) {
            case RENDER_MODE_HIDDEN:
                OnerReport.sdkRtcAPICall(0, String.format("uid:%s RebnderMode:RENDER_MODE_HIDDEN", uid), "setRemoteRenderMode");
                result = mRtcEngine.setRemoteRenderMode(userid, VideoCanvas.RENDER_MODE_HIDDEN);
                break;
            case RENDER_MODE_FIT:
                OnerReport.sdkRtcAPICall(0, String.format("uid:%s RebnderMode:RENDER_MODE_FIT", uid), "setRemoteRenderMode");
                result = mRtcEngine.setRemoteRenderMode(userid, VideoCanvas.RENDER_MODE_FIT);
                break;
            case RENDER_MODE_ADAPTIVE:
                OnerReport.sdkRtcAPICall(0, String.format("uid:%s RebnderMode:RENDER_MODE_ADAPTIVE", uid), "setRemoteRenderMode");
                result = mRtcEngine.setRemoteRenderMode(userid, VideoCanvas.RENDER_MODE_ADAPTIVE);
                break;
            default:
                OnerReport.sdkRtcAPICall(-1, "wrong render mode", "setRemoteRenderMode");
                LogUtil.error(TAG, "error render mode");
                break;
        }
        OnerReport.sdkRtcAPICall(result, "", "setRemoteRenderMode_ed");
        return result;
    }

    @Override
    public SurfaceView CreateRenderView(Context context, String renderType) {
        LogUtil.info(TAG, String.format("agora rtc engine create render view context:%s renderType:%s", context.hashCode(), renderType));
        OnerReport.sdkRtcAPICall(0, String.format("context:%s, rendType:%s", context.toString(), renderType), "CreateRenderView");
        SurfaceView localView = RtcEngine.CreateRendererView(context);
        OnerReport.sdkRtcAPICall(0, "", "CreateRenderView_ed");
        return localView;
    }

    @Override
    public TextureView CreateTextureRenderView(Context context) {
        return null;
    }

    @Override
    public void enableAudio() {
        LogUtil.info(TAG, "agora rtc engine enable audio");
        OnerReport.sdkRtcAPICall(0, "", "enableAudio");
        int result = mRtcEngine.enableAudio();
        OnerReport.sdkRtcAPICall(result, "", "enableAudio_ed");
    }

    @Override
    public void disableAudio() {
        LogUtil.info(TAG, "agora rtc engine disable audio");
        OnerReport.sdkRtcAPICall(0, "", "disableAudio");
        int result = mRtcEngine.disableAudio();
        OnerReport.sdkRtcAPICall(result, "", "disableAudio_ed");
    }

    @Override
    public void enableLocalAudio(boolean isEnableLocalAudio) {
        LogUtil.info(TAG, String.format("agora rtc engine local audio enableLocalAudio:%b", isEnableLocalAudio));
        OnerReport.sdkRtcAPICall(0, String.format("enableLocalAudio：%b", isEnableLocalAudio), "enableLocalAudio");
        int result = mRtcEngine.enableLocalAudio(isEnableLocalAudio);
        OnerReport.sdkRtcAPICall(result, "", "enableLocalAudio_ed");
    }

    @Override
    public void muteLocalAudioStream(boolean isMuteLocalAudioStream) {
        LogUtil.info(TAG, String.format("agora rtc engine mute local audio stream isMuteLocalAudioStream:%b", isMuteLocalAudioStream));
        OnerReport.sdkRtcAPICall(0, String.format("isMuteLocalAudioStream:%b", isMuteLocalAudioStream), "muteLocalAudioStream");
        int result = mRtcEngine.muteLocalAudioStream(isMuteLocalAudioStream);
        OnerReport.sdkRtcAPICall(result, "", "muteLocalAudioStream_ed");
    }

    @Override
    public void muteRemoteAudioStream(String uid, boolean isMuted) {
        LogUtil.info(TAG, String.format("agora rtc engine mute remote audio stream uid:%s muted:%b", uid, isMuted));
        OnerReport.sdkRtcAPICall(0, String.format("uid:%s, muted:%b", uid, isMuted), "muteRemoteAudioStream");
        int userIdFromStringToInt = getUserIdFromStringToInt(uid);
        int result = mRtcEngine.muteRemoteAudioStream(userIdFromStringToInt, isMuted);
        OnerReport.sdkRtcAPICall(result, "", "muteRemoteAudioStream_ed");
    }

    @Override
    public void muteAllRemoteAudioStreams(boolean isMuteAllRemoteAudioStreams) {
        LogUtil.info(TAG, String.format("agora rtc engine mute all remote audio streams muted:%b", isMuteAllRemoteAudioStreams));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", isMuteAllRemoteAudioStreams), "muteAllRemoteAudioStreams");
        int result = mRtcEngine.muteAllRemoteAudioStreams(isMuteAllRemoteAudioStreams);
        OnerReport.sdkRtcAPICall(result, "", "muteAllRemoteAudioStreams_ed");
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(boolean isDefaultMuteAllRemoteAudioStreams) {
        LogUtil.info(TAG, String.format("agora rtc engine set default mute all remote audio streams muted:%b", isDefaultMuteAllRemoteAudioStreams));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", isDefaultMuteAllRemoteAudioStreams), "setDefaultMuteAllRemoteAudioStreams");
        // The Agora return value is ignored and success is reported unconditionally.
        mRtcEngine.setDefaultMuteAllRemoteAudioStreams(isDefaultMuteAllRemoteAudioStreams);
        OnerReport.sdkRtcAPICall(0, "", "setDefaultMuteAllRemoteAudioStreams_ed");
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        if (interval > 0) {
            // The old scheduler is shut down before being replaced so two collectors never deliver
            // indications at the same time.
            if (mStreamExecutor != null) {
                mStreamExecutor.shutdown();
            }
            mStreamExecutor = Executors.newScheduledThreadPool(1);
            mStreamExecutor.scheduleAtFixedRate(mAudioVolumeCollector, interval, interval, TimeUnit.MILLISECONDS);
        }

        LogUtil.info(TAG, String.format("agora rtc engine enable audio volume indication interval:%d, smooth:%d", interval, smooth));
        OnerReport.sdkRtcAPICall(0, String.format("interval:%d, smooth:%d", interval, smooth), "enableAudioVolumeIndication");
        int result = mRtcEngine.enableAudioVolumeIndication(interval, smooth);
        OnerReport.sdkRtcAPICall(result, "", "enableAudioVolumeIndication_ed");
        return result;
    }

    @Override
    public void startPreview() {
        LogUtil.info(TAG, "agora rtc engine start preview");
        OnerReport.sdkRtcAPICall(0, "", "startPreview");
        int result = mRtcEngine.startPreview();
        OnerReport.sdkRtcAPICall(result, "", "startPreview_ed");
    }

    @Override
    public void stopPreview() {
        LogUtil.info(TAG, "agora rtc engine engine stop preview");
        OnerReport.sdkRtcAPICall(0, "", "stopPreview");
        int result = mRtcEngine.stopPreview();
        OnerReport.sdkRtcAPICall(result, "", "stopPreview_ed");
    }

    @Override
    public int enableLocalVideo(boolean enable) {
        LogUtil.info(TAG, String.format("agora rtc engine enable local video enabled:%b", enable));
        OnerReport.sdkRtcAPICall(0, String.format("enabled:%b", enable), "enableLocalVideo");
        int result = mRtcEngine.enableLocalVideo(enable);
        OnerReport.sdkRtcAPICall(result, "", "enableLocalVideo_ed");
        return result;
    }

    @Override
    public int muteLocalVideoStream(boolean mute) {
        LogUtil.info(TAG, String.format("agora rtc engine mute local video stream muted:%b", mute));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", mute), "muteLocalVideoStream");
        int result = mRtcEngine.muteLocalVideoStream(mute);
        OnerReport.sdkRtcAPICall(result, "", "muteLocalVideoStream_ed");
        return result;
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean mute) {
        LogUtil.info(TAG, String.format("agora rtc engine mute remote video stream uid:%s, muted:%b", uid, mute));
        OnerReport.sdkRtcAPICall(0, String.format("uid:%s, muted:%b", uid, mute), "muteRemoteVideoStream");
        int userIdFromStringToInt = getUserIdFromStringToInt(uid);
        int result = mRtcEngine.muteRemoteVideoStream(userIdFromStringToInt, mute);
        OnerReport.sdkRtcAPICall(result, "", "muteRemoteVideoStream_ed");
        return result;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean mute) {
        LogUtil.info(TAG, String.format("agora rtc engine mute all remote video streams muted:%b", mute));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", mute), "muteAllRemoteVideoStreams");
        int result = mRtcEngine.muteAllRemoteVideoStreams(mute);
        OnerReport.sdkRtcAPICall(result, "", "muteAllRemoteVideoStreams_ed");
        return result;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        LogUtil.info(TAG, String.format("agora rtc engine set default mute all remote video streams muted:%b", mute));
        OnerReport.sdkRtcAPICall(0, String.format("muted:%b", mute), "setDefaultMuteAllRemoteVideoStreams");
        int result = mRtcEngine.setDefaultMuteAllRemoteVideoStreams(mute);
        OnerReport.sdkRtcAPICall(result, "", "setDefaultMuteAllRemoteVideoStreams_ed");
        return result;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        LogUtil.info(TAG, String.format("agora rtc engine set default audio route to speaker phone defaultToSpeaker:%b", defaultToSpeaker));
        OnerReport.sdkRtcAPICall(0, String.format("defaultToSpeaker:%b", defaultToSpeaker), "setDefaultAudioRoutetoSpeakerphone");
        int result = mRtcEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
        OnerReport.sdkRtcAPICall(result, "", "setDefaultAudioRoutetoSpeakerphone_ed");
        return result;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        LogUtil.info(TAG, String.format("agora rtc engine set enable speaker phone enabled:%b", enabled));
        OnerReport.sdkRtcAPICall(0, String.format("enabled:%b", enabled), "setEnableSpeakerphone");
        int result = mRtcEngine.setEnableSpeakerphone(enabled);
        OnerReport.sdkRtcAPICall(result, "", "setEnableSpeakerphone_ed");
        return result;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        OnerReport.sdkRtcAPICall(0, "", "isSpeakerphoneEnabled");
        boolean result = mRtcEngine.isSpeakerphoneEnabled();
        OnerReport.sdkRtcAPICall(0, "isSpeakerphoneEnabled : " + result, "isSpeakerphoneEnabled_ed");
        return result;
    }

    @Override
    public void setExternalVideoSource(boolean enabled, boolean useTexture, boolean pushMode, boolean needVideoRender) {
        LogUtil.info(TAG, String.format("agora rtc engine set external video source enabled:%b, useTexture:%b, pushMode:%b", enabled, useTexture, pushMode));
        OnerReport.sdkRtcAPICall(0, String.format("enable:%b, useTexture:%b, pushMode:%b, needRender:%b", enabled, useTexture, pushMode, needVideoRender), "setExternalVideoSource");
        mUseExtSource = enabled;
        mUseTexture = useTexture;
        mRtcEngine.setExternalVideoSource(enabled, useTexture, pushMode);
        OnerReport.sdkRtcAPICall(0, "", "setExternalVideoSource_ed");
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        OnerReport.sdkRtcAPICall(0, String.format("url:%s, transcodingEnabled:%b", url, transcodingEnabled), "addPublishStreamUrl");
        int result = mRtcEngine.addPublishStreamUrl(url, transcodingEnabled);
        OnerReport.sdkRtcAPICall(result, "", "addPublishStreamUrl_ed");
        return result;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        OnerReport.sdkRtcAPICall(0, String.format("url:%s", url), "removePublishStreamUrl");
        int result = mRtcEngine.removePublishStreamUrl(url);
        OnerReport.sdkRtcAPICall(result, String.format("url:%s", url), "removePublishStreamUrl_ed");
        return result;
    }

    @Override
    public int setLiveTranscoding(OnerLiveTranscoding onerLiveTranscoding) {
        OnerReport.sdkRtcAPICall(0, "", "setLiveTranscoding");
        int result = mRtcEngine.setLiveTranscoding(OnerAgoraLiveTranscoding.getAgoraLiveTranscoding(onerLiveTranscoding));
        OnerReport.sdkRtcAPICall(result, "", "setLiveTranscoding_ed");
        return result;
    }

    @Override
    public void subscribeStream(String uid, SubscribeConfig videoConfig) {
        //Agora engine do not support.
    }

    @Override
    public int switchCamera() {
        LogUtil.info(TAG, "agora rtc engine switch camera");
        OnerReport.sdkRtcAPICall(0, "", "switchCamera");
        int result = mRtcEngine.switchCamera();
        OnerReport.sdkRtcAPICall(result, "", "switchCamera_ed");
        return result;
    }

    @Override
    public int setParameters(String parameters) {
        OnerReport.sdkRtcAPICall(0, "", "setParameters");
        try {
            JSONObject jsonObject = new JSONObject(parameters);
            JSONArray array = jsonObject.getJSONArray("agora");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String jsonText = array.get(i).toString();
                    mRtcEngine.setParameters(jsonText);
                }
            }
        } catch (JSONException e) {
            LogUtil.exception(TAG, e.toString());
        }
        OnerReport.sdkRtcAPICall(0, "", "setParameters_ed");
        return 0;
    }

    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame onerVideoFrame) {
        mExtSourceRender.renderVideoFrame(OnerAgoraVideoFrame.getAgoraVideoFrame(onerVideoFrame));
        boolean bResult = mRtcEngine == null ? false : mRtcEngine.pushExternalVideoFrame(OnerAgoraVideoFrame.getAgoraVideoFrame(onerVideoFrame));
        return bResult;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        OnerReport.sdkRtcAPICall(0, String.format("enbaled:%b", enabled), "enableInEarMonitoring");
        int result = mRtcEngine.enableInEarMonitoring(enabled);
        OnerReport.sdkRtcAPICall(result, "", "enableInEarMonitoring_ed");
        return result;
    }

    @Override
    public void enableAutoSubscribe(boolean enabled) {
    }

    @Override
    public String getName() {
        return "agora";
    }

    /**
     * These setters are intentionally empty; the Agora backend takes no server lists, log filter
     * or encoder mode from this interface.
     */
    @Override
    public void setApiServer(String[] servers) {
    }

    @Override
    public void setApiServerHost(String[] servers, String host) {
    }

    @Override
    public void setLogFilter(OnerDefines.LogFilter logFilter) {
    }

    @Override
    public void setVideoEncoderMode(boolean enabled) {
    }

    @Override
    public void setOnDestroyCompletedCallback(Runnable onDestroyCompletedCallback) {
        mOnDestroyCompletedCallback = onDestroyCompletedCallback;
    }

    @Override
    public int setLocalVideoMirrorMode(OnerDefines.MirrorMode mirrorMode) {
        OnerReport.sdkRtcAPICall(0, String.format("mode:%s", mirrorMode), "setLocalVideoMirrorMode");
        LogUtil.info(TAG, String.format("agora rtc engine set Local Video Mirror Mode mode:%s", mirrorMode.toString()));
        mMirrorMode = getMirrorMode(mirrorMode);

        AgoraRenderTool localRenderTool = mLocalRenderTool != null ? mLocalRenderTool.get() : null;
        if (localRenderTool != null) {
            localRenderTool.setMirror(mMirrorMode == 1);
            OnerReport.sdkRtcAPICall(0, "", "setLocalVideoMirrorMode_ed");
        } else {
            OnerReport.sdkRtcAPICall(-1, "local render tool is null", "setLocalVideoMirrorMode_ed");
        }
        return 0;
    }

    /**
     * Encodes the mirror mode as 1 for OPEN_MIRROR_MODE, 2 for CLOSE_MIRROR_MODE and 0 otherwise;
     * only value 1 enables mirroring.
     */
    private int getMirrorMode(OnerDefines.MirrorMode mirrorMode) {
        int mode = 0;

        switch (mirrorMode) {
            case OPEN_MIRROR_MODE:
                mode = 1;
                break;
            case CLOSE_MIRROR_MODE:
                mode = 2;
                break;
            default:
                mode = 0;
                break;
        }

        return mode;
    }

    /**
     * Runs on mStreamExecutor; snapshots the volume map under its lock and reports every entry
     * plus their sum. With the local user at 0 and two remote users at 120 and 80, the handler
     * gets three entries and a total of 200.
     */
    private Runnable mAudioVolumeCollector = new Runnable() {
        @Override
        public void run() {
            // Empty map means no room state yet, so nothing is delivered; this size check runs
            // outside the lock, and the snapshot below takes it.
            if (mAudioVolumeInfoMap.size() > 0) {
                List<AudioVolumeInfo> audioList = new ArrayList<>(2);
                int totalVolume = 0;
                synchronized (mAudioVolumeInfoMap) {
                    for (Map.Entry<String, Integer> vol : mAudioVolumeInfoMap.entrySet()) {
                        totalVolume += vol.getValue();
                        audioList.add(new AudioVolumeInfo(vol.getKey(), vol.getValue()));
                    }
                }

                AudioVolumeInfo[] audioVolumeInfos = audioList.toArray(new AudioVolumeInfo[0]);

                // Reads the weak reference twice, so the handler can vanish between the check and
                // the call.
                if (mOnerHandler.get() != null) {
                    mOnerHandler.get().onAudioVolumeIndication(audioVolumeInfos, totalVolume);
                }
            }
        }
    };

    // 获取userID String类型
    public String getUserIdFromIntToString(int uid) {
        io.agora.rtc.models.UserInfo userInfo = new io.agora.rtc.models.UserInfo();
        if (mRtcEngine != null) {
            mRtcEngine.getUserInfoByUid(uid, userInfo);
        }
        return userInfo.userAccount;
    }

    // 获取userId，int类型
    private int getUserIdFromStringToInt(String uid) {
        io.agora.rtc.models.UserInfo userInfo = new io.agora.rtc.models.UserInfo();
        if (mRtcEngine != null) {
            mRtcEngine.getUserInfoByUserAccount(uid, userInfo);
        }
        return userInfo.uid;
    }

    /**
     * Receives every Agora callback for this engine. Each handler maps uids to accounts, logs,
     * reports the callback, and forwards to the handler when it is still alive; statistics updates
     * are handed to OnerWorkerThread.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on join channel success channel:%s, uid:%s, elapsed:%d", channel, userIdFromIntToString, elapsed));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("channel:%s, uid:%s, elapsed:%d", channel, userIdFromIntToString, elapsed), "onJoinChannelSuccess");
                mOnerHandler.get().onJoinChannelSuccess(channel, String.valueOf(userIdFromIntToString), elapsed);
            }

            OnerWorkerThread.execute(() -> {
                if (!OnerStreamStasticsReport.joinSuccessList.contains(OnerStreamStasticsReport.mUserId)) {
                    OnerReport.joinRoomSuccess(0, elapsed);
                    OnerStreamStasticsReport.joinSuccessList.add(OnerStreamStasticsReport.mUserId);
                }
            });

        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on rejoin channel success:%s, uid:%s, elapsed:%d", channel, userIdFromIntToString, elapsed));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("channel:%s, uid:%s, elapsed:%d", channel, userIdFromIntToString, elapsed), "onRejoinChannelSuccess");
                mOnerHandler.get().onRejoinChannelSuccess(channel, String.valueOf(userIdFromIntToString), elapsed);
            }
        }

        @Override
        public void onWarning(int warn) {
            LogUtil.info(TAG, String.format("agora rtc engine on warning warn:%d", warn));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("warn:%d", warn), "onWarning");
                mOnerHandler.get().onWarning(warn);
            }
        }

        @Override
        public void onError(int err) {
            int convertErrorCode = AgoraRtcErrorCodeUtils.convertErrorCode(err);
            LogUtil.info(TAG, String.format("agora rtc engine on error error:%d", convertErrorCode));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("err:%d", err), "onError");
                mOnerHandler.get().onError(convertErrorCode);
            }
        }

        @Override
        public void onCameraReady() {
            super.onCameraReady();
        }

        @Override
        public void onVideoStopped() {
            super.onVideoStopped();
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on audio quality uid:%s quality:%d delay:%d lost:%d", userIdFromIntToString, quality, delay, lost));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, quality:%d, delay:%d, short:%d", userIdFromIntToString, quality, delay, lost), "onAudioQuality");
                mOnerHandler.get().onAudioQuality(String.valueOf(userIdFromIntToString), quality, delay, lost);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            LogUtil.info(TAG, String.format("agora rtc engine on leave channel stats:%s", stats == null ? "null" : stats.toString()));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, "", "onLeaveChannel");
                mOnerHandler.get().onLeaveChannel(OnerAgoraRtcStats.getRtcStats(stats));
            }
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRtcStats(OnerAgoraRtcStats.getRtcStats(stats));
                if (stats.txAudioKBitRate > 0 && !isUserPublishAudio) {
                    isUserPublishAudio = true;
                    mOnerHandler.get().onStreamPublishSucceed("unknown");
                }

                if (stats.txAudioKBitRate == 0 && isUserPublishAudio) {
                    isUserPublishAudio = false;
                }
            }

            // Records the local user's outgoing audio bitrate in the shared stream map, creating
            // the local entry on first use.
            OnerWorkerThread.execute(() -> {
                OnerStreamStasticsReport.stats = OnerAgoraRtcStats.getRtcStats(stats);
                if (OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId) != null) {
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).audio_kbitrate = stats.txAudioKBitRate;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.audio_kbitrate = stats.txAudioKBitRate;
                    streamInfo.stream_user_id = OnerStreamStasticsReport.mUserId;
                    OnerStreamStasticsReport.StreamInfoMap.put(OnerStreamStasticsReport.mUserId, streamInfo);
                }
            });
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            for (AudioVolumeInfo speaker : speakers) {
                LogUtil.info(TAG, String.format(" uid:%s Volume:%d", speaker.uid, speaker.volume));
                String userIdFromIntToString = getUserIdFromIntToString(speaker.uid);
                synchronized (mAudioVolumeInfoMap) {
                    mAudioVolumeInfoMap.put(userIdFromIntToString, speaker.volume);
                }
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            if (mOnerHandler.get() != null) {
                // Agora uses uid 0 for the local user here, so it is replaced by mUserId instead
                // of being looked up.
                mOnerHandler.get().onNetworkQuality(uid == 0 ? mUserId : getUserIdFromIntToString(uid), txQuality, rxQuality);
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            super.onLastmileQuality(quality);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            mUserStreamPublishStatistic.onUserJoin(userIdFromIntToString);
            LogUtil.info(TAG, String.format("agora rtc engine on user joined uid:%s elapsed:%d", userIdFromIntToString, elapsed));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, elapsed:%d", userIdFromIntToString, elapsed), "onUserJoined");
                mOnerHandler.get().onUserJoined(userIdFromIntToString, elapsed);
                synchronized (mAudioVolumeInfoMap) {
                    mAudioVolumeInfoMap.put(userIdFromIntToString, 0);
                }
            }
            OnerReport.userJoin(0, userIdFromIntToString, elapsed);

        }

        @Override
        public void onUserOffline(int uid, int reason) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on user off line uid:%s reason:%d", userIdFromIntToString, reason));
            OnerEngineHandlerProxy onerHandler = mOnerHandler.get();
            if (mUserStreamPublishStatistic.getUserInfo(userIdFromIntToString).isUserPublishStream && onerHandler != null) {
                ByteStream streamInfo = new ByteStream();
                streamInfo.userId = userIdFromIntToString;
                onerHandler.onStreamRemove(streamInfo);
            }
            mUserStreamPublishStatistic.onUserLeave(userIdFromIntToString);
            OnerReport.userLeave(0, userIdFromIntToString, reason);
            // Clearing these lists lets onFirstRemoteVideoFrame and onFirstRemoteAudioFrame report
            // again if the same user comes back.
            OnerReport.firstVideoUserList.remove(userIdFromIntToString);
            OnerReport.firstAudioUserList.remove(userIdFromIntToString);
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, reason:%d", userIdFromIntToString, reason), "onUserOffline");
                mOnerHandler.get().onUserOffline(userIdFromIntToString, reason);
                // The volume entry is removed only when a handler is attached, matching
                // onUserJoined, which only adds it in that case.
                synchronized (mAudioVolumeInfoMap) {
                    mAudioVolumeInfoMap.remove(userIdFromIntToString);
                }
            }

        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on user mute audio uid:%s muted:%b", userIdFromIntToString, muted));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, muted:%b", userIdFromIntToString, muted), "onUserMuteAudio");
                mOnerHandler.get().onUserMuteAudio(userIdFromIntToString, muted);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on user mute video uid:%s muted:%b", userIdFromIntToString, muted));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, muted:%b", userIdFromIntToString, muted), "onUserMuteVideo");
                mOnerHandler.get().onUserMuteVideo(userIdFromIntToString, muted);
            }
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on user enable video uid:%s enabled:%b", userIdFromIntToString, enabled));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, enabled:%b", userIdFromIntToString, enabled), "onUserEnableVideo");
                mOnerHandler.get().onUserEnableVideo(userIdFromIntToString, enabled);
            }
        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on user enable local video uid:%s enabled:%b", userIdFromIntToString, enabled));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, enabled:%b", userIdFromIntToString, enabled), "onUserEnableLocalVideo");
                mOnerHandler.get().onUserEnableLocalVideo(userIdFromIntToString, enabled);
            }
        }

        @Override
        public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            OnerEngineHandlerProxy onerHandler = mOnerHandler.get();

            if (onerHandler == null) {
                return;
            }

            onerHandler.onRemoteVideoTransportStats(userIdFromIntToString, delay, lost, rxKBitRate);

            fakeOnAddStream(onerHandler, userIdFromIntToString, rxKBitRate, "video");

            OnerWorkerThread.execute(() -> {
                if (OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString) != null) {
                    float videoLost = lost / 100.0f;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).video_lost = videoLost;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).stream_user_id = userIdFromIntToString;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).video_network_elapse = delay;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.video_lost = lost / 100.0f;
                    streamInfo.stream_user_id = userIdFromIntToString;
                    streamInfo.video_network_elapse = delay;
                    OnerStreamStasticsReport.StreamInfoMap.put(userIdFromIntToString, streamInfo);
                }
            });
        }

        @Override
        public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            OnerEngineHandlerProxy onerHandler = mOnerHandler.get();
            if (onerHandler == null) {
                return;
            }

            onerHandler.onRemoteAudioTransportStats(userIdFromIntToString, delay, lost, rxKBitRate);

            fakeOnAddStream(onerHandler, userIdFromIntToString, rxKBitRate, "audio");

            OnerWorkerThread.execute(() -> {
                if (OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString) != null) {
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).audio_kbitrate = rxKBitRate;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).stream_user_id = userIdFromIntToString;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).audio_lost = lost / 100.0f;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).audio_network_elapse = delay;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.stream_user_id = userIdFromIntToString;
                    streamInfo.audio_kbitrate = rxKBitRate;
                    streamInfo.audio_lost = lost / 100.0f;
                    streamInfo.audio_network_elapse = delay;
                    OnerStreamStasticsReport.StreamInfoMap.put(userIdFromIntToString, streamInfo);
                }
            });
        }

        // Derives stream add/remove events from the received bitrates of audio and video.
        private void fakeOnAddStream(OnerEngineHandlerProxy onerHandler, String userIdFromIntToString, int rxKBitRate2, String type) {
            UserStreamPublishStatistic.UserInfo userInfo = mUserStreamPublishStatistic.getUserInfo(userIdFromIntToString);

            final int rxKBitRate;
            // For audio, rxKBitRate takes the last video bitrate before the audio value is stored,
            // and the video branch mirrors it, so each check sees the other type's previous value.
            if ("audio".equals(type)) {
                rxKBitRate = userInfo.lastVideorxKBitRate;
                userInfo.lastAudiorxKBitRate = rxKBitRate2;
                lastAudiorxKBitRate = rxKBitRate2;
            } else {
                rxKBitRate = userInfo.lastAudiorxKBitRate;
                userInfo.lastVideorxKBitRate = rxKBitRate2;
                lastVideorxKBitRate = rxKBitRate2;
            }

            // Users not marked joined by onUserJoined never produce add or remove events, even if
            // stats arrive for them.
            if(userInfo.isUserJoined) {
                if (rxKBitRate2 > 0) {
                    if(!userInfo.isUserPublishStream) {
                        userInfo.isUserPublishStream = true;
                        ByteStream streamInfo = new ByteStream();
                        streamInfo.userId = userIdFromIntToString;
                        onerHandler.onStreamAdd(streamInfo);
                    }
                } else if(userInfo.isUserPublishStream &&
                        rxKBitRate == 0) {
                    userInfo.isUserPublishStream = false;
                    ByteStream streamInfo = new ByteStream();
                    streamInfo.userId = userIdFromIntToString;
                    onerHandler.onStreamRemove(streamInfo);
                }
            }
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats remoteVideoStats) {
            String userIdFromIntToString = getUserIdFromIntToString(remoteVideoStats.uid);
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, "", "onRemoteVideoStats");
                mOnerHandler.get().onRemoteVideoStats(OnerAgoraRemoteVideoStats.getRemoteVideoStats(userIdFromIntToString, remoteVideoStats));
            }

            OnerWorkerThread.execute(() -> {
                if (OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString) != null) {
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).video_frame = remoteVideoStats.decoderOutputFrameRate;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).stream_user_id = userIdFromIntToString;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).video_kbitrate = remoteVideoStats.receivedBitrate;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).width = remoteVideoStats.width;
                    OnerStreamStasticsReport.StreamInfoMap.get(userIdFromIntToString).height = remoteVideoStats.height;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.video_frame = remoteVideoStats.decoderOutputFrameRate;
                    streamInfo.stream_user_id = userIdFromIntToString;
                    streamInfo.video_kbitrate = remoteVideoStats.receivedBitrate;
                    streamInfo.width = remoteVideoStats.width;
                    streamInfo.height = remoteVideoStats.height;
                    OnerStreamStasticsReport.StreamInfoMap.put(userIdFromIntToString, streamInfo);
                }
            });
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            LogUtil.info(TAG, String.format("agora rtc engine on local video stats stats:%s", stats == null ? "null" : stats.toString()));

            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, "", "onLocalVideoStats");
                mOnerHandler.get().onLocalVideoStats(OnerAgoraLocalVideoStats.getLocalVideoStats(stats));
            }

            OnerWorkerThread.execute(() -> {
                if (OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId) != null) {
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).video_frame = stats.sentFrameRate;
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).stream_user_id = OnerStreamStasticsReport.mUserId;
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).video_kbitrate = stats.sentBitrate;
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).width = OnerStreamStasticsReport.width;
                    OnerStreamStasticsReport.StreamInfoMap.get(OnerStreamStasticsReport.mUserId).height = OnerStreamStasticsReport.height;
                } else {
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.video_frame = stats.sentFrameRate;
                    streamInfo.stream_user_id = OnerStreamStasticsReport.mUserId;
                    streamInfo.video_kbitrate = stats.sentBitrate;
                    streamInfo.width = OnerStreamStasticsReport.width;
                    streamInfo.height = OnerStreamStasticsReport.height;
                    OnerStreamStasticsReport.StreamInfoMap.put(OnerStreamStasticsReport.mUserId, streamInfo);
                }
            });
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            LogUtil.info(TAG, String.format("agora rtc engine on first local video frame witdh:%d heighit:%d elapsed:%d", width, height, elapsed));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("width:%d, height:%d elapsed:%d", width, height, elapsed), "onFirstLocalVideoFrame");
                mOnerHandler.get().onFirstLocalVideoFrame(width, height, elapsed);
            }
            // Saves the first local frame size for onLocalVideoStats to copy into the local stream
            // entry.
            OnerWorkerThread.execute(() -> {
                OnerStreamStasticsReport.width = width;
                OnerStreamStasticsReport.height = height;
            });
        }

        @Override
        public void onFirstRemoteAudioDecoded(int uid, int elapse) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on first remote audio decoded uid:%s, elapsed:%d", userIdFromIntToString, elapse));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, elapsed:%d", userIdFromIntToString, elapse), "onFirstRemoteAudioDecoded");
                mOnerHandler.get().onFirstRemoteAudioDecoded(userIdFromIntToString, elapse);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapse) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on first remote uid:%s video decoded frame witdh:%d heighit:%d elapsed:%d", userIdFromIntToString, width, height, elapse));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, width:%d, height:%d elapsed:%d", userIdFromIntToString, width, height, elapse), "onFirstRemoteVideoDecoded");
                mOnerHandler.get().onFirstRemoteVideoDecoded(userIdFromIntToString, width, height, elapse);
                mOnerHandler.get().onFirstRemoteVideoFrame(userIdFromIntToString, width, height, elapse);

            }
        }

        @Override
        public void onVideoSizeChanged(int uid, int width, int height, int elapsed) {
            // As with network quality, uid 0 denotes the local user and maps to mUserId.
            String userIdFromIntToString = uid == 0 ? mUserId : getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on video size changed uid:%s witdh:%d heighit:%d elapsed:%d", userIdFromIntToString, width, height, elapsed));
            if (mOnerHandler.get() != null) {
                // The report labels the fourth value as rotation, while it is the elapsed value
                // that Agora supplied.
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, width:%d, height:%d rotation:%d", userIdFromIntToString, width, height, elapsed), "onVideoSizeChanged");
                mOnerHandler.get().onVideoSizeChanged(userIdFromIntToString, width, height, elapsed);
            }
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            LogUtil.info(TAG, String.format("agora rtc engine on network type changed type:%d", type));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("Network Type:%d", type), "onNetworkTypeChanged");
                mOnerHandler.get().onNetworkTypeChanged(type);
            }
        }

        @Override
        public void onConnectionLost() {
            LogUtil.info(TAG, String.format("agora rtc engine on connection lost"));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, "", "onConnectionLost");
                mOnerHandler.get().onConnectionLost();
            }
        }

        @Override
        public void onConnectionInterrupted() {
            LogUtil.info(TAG, String.format("agora rtc engine on connection interrupted"));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, "", "onConnectionInterrupted");
                mOnerHandler.get().onConnectionInterrupted();
            }
        }

        @Override
        public void onConnectionBanned() {
            LogUtil.info(TAG, String.format("agora rtc engine on connection banned"));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, "", "onConnectionBanned");
                mOnerHandler.get().onConnectionBanned();
            }
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on stream message uid:%s streamId:%d data", userIdFromIntToString, streamId, data == null ? "null" : data.toString()));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, streamId:%d", userIdFromIntToString, streamId), "onStreamMessage");
                mOnerHandler.get().onStreamMessage(userIdFromIntToString, streamId, data);
            }
        }

        @Override
        public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
            super.onStreamMessageError(uid, streamId, error, missed, cached);
        }

        @Override
        public void onMediaEngineLoadSuccess() {
            super.onMediaEngineLoadSuccess();
        }

        @Override
        public void onMediaEngineStartCallSuccess() {
            super.onMediaEngineStartCallSuccess();
        }

        @Override
        public void onAudioMixingFinished() {
            super.onAudioMixingFinished();
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            LogUtil.info(TAG, String.format("agora rtc engine on audio route changed routing:%d", routing));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("routing:%d", routing), "onAudioRouteChanged");
                mOnerHandler.get().onAudioRouteChanged(routing);
            }
        }

        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            LogUtil.info(TAG, String.format("agora rtc engine on first local audio frame elapse:%d", elapsed));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("elapsed:%d", elapsed), "onFirstLocalAudioFrame");
                mOnerHandler.get().onFirstLocalAudioFrame(elapsed);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on first remote audio frame uid:%s elapsed:%d", userIdFromIntToString, elapsed));
            if (mOnerHandler.get() != null) {
                OnerReport.sdkRtcAPICallback(0, String.format("uid:%s, elapsed:%d", userIdFromIntToString, elapsed), "onFirstRemoteAudioFrame");
                mOnerHandler.get().onFirstRemoteAudioFrame(userIdFromIntToString, elapsed);
            }

            // The first-audio report is made once per user until onUserOffline removes the user
            // from the list.
            if (!OnerReport.firstAudioUserList.contains(userIdFromIntToString)) {
                OnerReport.firstAudioFrame(0, userIdFromIntToString, elapsed);
                OnerReport.firstAudioUserList.add(userIdFromIntToString);
            }
        }

        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
        }

        @Override
        public void onUserInfoUpdated(int uid, io.agora.rtc.models.UserInfo userInfo) {
            super.onUserInfoUpdated(uid, userInfo);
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
        public void onRemoteVideoStateChanged(int uid, int state) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            LogUtil.info(TAG, String.format("agora rtc engine on video state changed uid:%s state:%d", userIdFromIntToString, state));
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteVideoStateChanged(userIdFromIntToString, state);
            }

            OnerWorkerThread.execute(() -> {
                OnerStallReport.stallState.put(userIdFromIntToString, state);

                StallEvent stallEvent = new StallEvent(state, System.currentTimeMillis());
                if (OnerStallReport.stallEventMap.get(userIdFromIntToString) == null) {

                    List<StallEvent> stallEventList = new ArrayList<>();
                    stallEventList.add(stallEvent);
                    OnerStallReport.stallEventMap.put(userIdFromIntToString, stallEventList);

                } else {
                    OnerStallReport.stallEventMap.get(userIdFromIntToString).add(stallEvent);
                }

                if (state == 1) {
                    if (OnerStallReport.stallCount.get(userIdFromIntToString) != null) {
                        OnerStallReport.stallCount.put(userIdFromIntToString, OnerStallReport.stallCount.get(userIdFromIntToString) + 1);
                    } else {
                        OnerStallReport.stallCount.put(userIdFromIntToString, 1L);
                    }
                }
            });
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats remoteAudioStats) {
            String userIdFromIntToString = getUserIdFromIntToString(remoteAudioStats.uid);
            if (mOnerHandler.get() != null) {
                mOnerHandler.get().onRemoteAudioStats(OnerAgoraRemoteAudioStats.getRemoteAudioStats(userIdFromIntToString, remoteAudioStats));
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            String userIdFromIntToString = getUserIdFromIntToString(uid);
            if (!OnerReport.firstVideoUserList.contains(userIdFromIntToString)) {
                OnerReport.firstVideoFrame(0, userIdFromIntToString, elapsed);
                OnerReport.firstVideoUserList.add(userIdFromIntToString);
            }
        }
    };

    /**
     * Tracks per remote account whether they joined and whether they are treated as publishing,
     * for fakeOnAddStream and onUserOffline.
     */
    private class UserStreamPublishStatistic {
        HashMap<String, UserInfo> userInfoMap = new HashMap<>();

        /**
         * Creates and stores an entry on first lookup, so any account queried, even one never
         * joined, gets a default entry with both flags false; entries are never removed, only
         * reset by onLeave.
         */
        public UserInfo getUserInfo(String uid) {
            UserInfo  userInfo = userInfoMap.get(uid);
            if(userInfo == null) {
                userInfo = new UserInfo();
                userInfoMap.put(uid, userInfo);
                return userInfo;
            }

            return userInfo;
        }

        /**
         * Resets the flags and, on the worker thread, drops the user from the stall and stream
         * user lists and from the stall state map.
         */
        public void onUserLeave(String uid) {
            getUserInfo(uid).onLeave();

            OnerWorkerThread.execute(() -> {
                OnerStallReport.userList.remove(uid);
                OnerStreamStasticsReport.userList.remove(uid);
                OnerStallReport.stallState.remove(uid);
            });
        }

        /**
         * Marks the user joined and adds them to both user lists on the worker thread, setting
         * their initial stall state.
         */
        public void onUserJoin(String uid) {
            getUserInfo(uid).onJoin();

            OnerWorkerThread.execute(() -> {
                OnerStallReport.userList.add(uid);
                OnerStreamStasticsReport.userList.add(uid);
                //set default state
                OnerStallReport.stallState.put(uid, 2);
            });
        }

        /**
         * Despite its per-user argument, this ends up writing the engine-wide isUserPublishAudio
         * flag through UserInfo.setPublishAudio.
         */
        public void setPublishStream(String uid, boolean isSend) {
            getUserInfo(uid).setPublishAudio(isSend);
        }

        public boolean getUserPublishStream(String uid) {
            return getUserInfo(uid).isUserPublishStream;
        }

        /**
         * Mutable per-user flags and last received bitrates; all fields are written in place by
         * fakeOnAddStream, onUserJoin and onUserLeave.
         */
        private class UserInfo {
            public boolean isUserJoined = false;
            public boolean isUserPublishStream = false;
            public int lastVideorxKBitRate = 0;
            public int lastAudiorxKBitRate = 0;

            /**
             * Clears publishing as well as joined, so a user who leaves and rejoins must show a
             * nonzero bitrate again before a new add event fires.
             */
            void onLeave() {
                isUserJoined = false;
                isUserPublishStream = false;
            }

            void onJoin() {
                isUserJoined = true;
            }

            /**
             * Assigns the outer engine's isUserPublishAudio field, since UserInfo has no field of
             * that name.
             */
            void setPublishAudio(boolean isSend) {
                isUserPublishAudio = isSend;
            }
        }
    }
}
