/*
 * Implements the Oner engine: each public call is reported, most are moved onto OnerWorkerThread,
 * recorded in the shared OnerEngineData and passed on to the current provider Engine if one
 * exists. configureEngine moves the lifecycle from IDLE to CONFIGURE, opens the signaling
 * connection and requests an RTC service. The response picks a provider, and createEngine builds
 * the Engine for it, which is then handed the recorded settings. joinChannel moves to IN_ROOM and
 * joins with the provider's own token, room and user ids, either at once or when the service
 * response arrives. Provider switches, websocket reconnects and switch results come in as EventBus
 * events and are replayed on the worker thread, so most reads and writes of mState, mProvider and
 * mRtcEngine happen on that one thread.
 */
package com.ss.video.rtc.oner.onerengineimpl;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.base.feedback.FeedbackManager;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.OnerEngine;
import com.ss.video.rtc.oner.configure.ConfigManager;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.engine.Engine;
import com.ss.video.rtc.oner.engine.RtcEngineFactory;
import com.ss.video.rtc.oner.engine.RtcProvider;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.LogReportEvent;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SdkErrorEvent;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.event.UpdateRtcProviderResultEvent;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.handler.OnerEngineHandler;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.signaling.OnerSignalingController;
import com.ss.video.rtc.oner.utils.OnerWorkerThread;
import com.ss.video.rtc.oner.utils.RtcPhoneStateListener;
import com.ss.video.rtc.oner.utils.TokenUtils;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.OnerVideoPreset;
import com.ss.video.rtc.oner.video.OnerVideoProfile;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * this is main business logic of onerSdk. the main thread of oner is used like rtc main thread.
 * the configure process is : configureEngine->setChannelProfile->setVideoProfile->joinChannel
 */
public class OnerEngineImpl extends OnerEngine {
    /**
     * Created by the first configureEngine and kept across leaveChannel; it stays registered with
     * OnerEventDispatcher until doDestroy disconnects, unregisters and clears it.
     */
    private OnerSignalingController mSignalingController;
    /**
     * Null until a getRTCService response leads to createEngine. It is nulled again by doDestroy
     * and by a provider change during CONFIGURE. Most calls check it and only record their setting
     * while it is null.
     */
    private Engine mRtcEngine = null;
    /**
     * Moves IDLE to CONFIGURE in configureEngine, then to IN_ROOM in joinChannel. leaveChannel,
     * doDestroy or a null factory result in createEngine put it back to IDLE. UPDATE_PROVIDER is
     * only read in this class.
     */
    private StateEnum mState = StateEnum.IDLE;
    private RtcPhoneStateListener mPhoneStateListener;
    /**
     * Set from the last accepted getRTCService response or update event. Its token, roomId and
     * userId, not mToken, mChannel and mUserId, are what the Engine joins with.
     */
    private Provider mProvider;
    /**
     * Raw values from configureEngine. getRtcService combines token, app id, channel and user id
     * through TokenUtils, and the join and leave signaling messages use the app id, channel and
     * user id.
     */
    private String mToken;
    private String mUserId;
    private String mAppId;
    private String mChannel;
    private String mSubSdk;
    /**
     * Set by setApiServer on the caller's thread and only applied when createEngine builds an
     * engine, so changing them has no effect on an engine that already exists.
     */
    private String[] mApiServers;
    private String mSignalingHost;
    /**
     * Holds the settings made through this class so that an Engine created or replaced later can
     * be handed the same state; leaveChannel resets it.
     */
    private OnerEngineData mOnerEngineData = OnerEngineData.instance();
    private Context mContext;
    private FeedbackManager mFeedbackManager = FeedbackManager.instance();
    private OnerEngineHandlerProxy mOnerEngineHandlerProxy;
    private OnerReportObserver mOnerReportObserver;
    /**
     * Chooses the alternative signaling host, but only when configureEngine creates the signaling
     * controller, so useBoeEnv must be called before the first configureEngine.
     */
    private boolean mUseBoeEnv = false;

    /**
     * Most setup runs asynchronously on the worker thread. Only the feedback manager init runs
     * before the constructor returns.
     */
    public OnerEngineImpl(Context context, String appId, OnerEngineHandler handler) {
        OnerWorkerThread.execute(()->{
            this.mContext = context;
            this.mAppId = appId;
            mOnerEngineHandlerProxy = new OnerEngineHandlerProxy(appId, handler);
            mOnerReportObserver = new OnerReportObserver();
            mOnerEngineHandlerProxy.setOnerReportObserver(mOnerReportObserver);

            // Listener creation and call-state subscription are passed to
            // RtcPhoneStateListener.register as a callback rather than run inline. The
            // TelephonyManager null check skips the subscription when the service is not
            // available.
            RtcPhoneStateListener.register(()->{
                mPhoneStateListener = new RtcPhoneStateListener(context, OnerEngineImpl.this);

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            });

            // Registering this instance is what lets the @Subscribe methods below receive
            // provider-update, websocket, switch-result and log events.
            OnerEventDispatcher.register(OnerEngineImpl.this);

            OnerReport.init();
        });

        mFeedbackManager.init(context, appId);
    }

    /**
     * Releases signaling first, then the engine, then the call-state subscription, and unregisters
     * this instance last so no later events are delivered to it.
     */
    public void doDestroy() {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", "engine destroy");
            //无token，无房间id，无userId
            OnerReport.sdkOnerAPICall(0, "", "destroy");
            if (mSignalingController != null) {
                mSignalingController.disconnect();
                OnerEventDispatcher.unregister(mSignalingController);
                mSignalingController = null;
            }

            if (mRtcEngine != null) {
                mRtcEngine.destroy();
                mRtcEngine = null;
            }

            // The mContext check matters because mContext is cleared just below, and the system
            // service is looked up through it.
            if (mPhoneStateListener != null && mContext != null) {
                TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
                mPhoneStateListener = null;
            }

            mContext = null;
            mAppId = null;

            // Returning to IDLE makes any getRTCService ack or scheduled retry still in flight
            // stop at its IDLE check.
            mState = StateEnum.IDLE;

            // Resetting the flag means a later configure uses the default signaling host unless
            // useBoeEnv is called again.
            mUseBoeEnv = false;

            OnerEventDispatcher.unregister(this);
        });
    }

    @Override
    public int configureEngine(final String token, final String channel, final String userId, String subSdk) {
        if (channel.length() > 64) {
            mOnerEngineHandlerProxy.onError(1211);
            return -1;
        }

        if (subSdk != null && RtcProvider.isValidProvider(subSdk) == true) {
            mOnerEngineHandlerProxy.onError(1208);
            return -1;
        }

        OnerWorkerThread.execute(()->{
            // The token is masked as "***" in the report, and a null token is reported as null.
            OnerReport.sdkOnerAPICall(0, String.format("token:%s, channel:%s, useId:%s", token == null ? null : "***", channel, userId), "configureEngine");
            // Only one configure per lifecycle: a call made while CONFIGURE or IN_ROOM is dropped,
            // with only a log line.
            if (mState != StateEnum.IDLE) {
                LogUtil.error("OnerEngineImpl", "configure only allowed in IDLE state");
                return;
            }

            mState = StateEnum.CONFIGURE;

            mToken = token;
            mChannel = channel;
            mUserId = userId;
            mSubSdk = subSdk;

            mFeedbackManager.channel = mChannel;
            mFeedbackManager.userId = mUserId;
            mFeedbackManager.appId = mAppId;
            mFeedbackManager.sdkVersion = "1.16.18";

            //房间信息上报
            OnerReport.setUserId(userId);
            OnerReport.setRoomId(channel);
            OnerReport.setOnerAppId(mAppId);
            OnerReport.setOnerUserId(userId);
            OnerReport.setOnerRoomId(channel);
            OnerReport.setRtcAppId(mAppId);

            // The controller survives leaveChannel, so a later configure reuses the existing one,
            // built with the first token and host, instead of creating a new one.
            if (mSignalingController == null) {
                String signalingServer;
                if (mUseBoeEnv) {
                    signalingServer = "signaling-boe.example";
                } else {
                    signalingServer = "signaling.example";
                }

                mSignalingController = new OnerSignalingController(token, signalingServer);
                mSignalingController.connect();
                OnerReport.setSignalingServer(signalingServer);

                OnerEventDispatcher.register(mSignalingController);
            }

            // getRtcService only posts the request. The success callback is therefore raised
            // before any engine exists.
            this.getRtcService();
            mOnerEngineHandlerProxy.onConfigureEngineSuccess();
        });

        return 0;
    }

    @Override
    public int configureEngine(String token, String channel, String userId) {
        return this.configureEngine(token, channel, userId, null);
    }

    @Override
    public int setChannelProfile(final OnerDefines.ChannelProfile profile) {
        // The profile is recorded in mOnerEngineData before it is passed on, so an engine created
        // later is handed it through setEngineBeforeJoinChannel. Most setters below follow this
        // record-then-forward pattern.
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("set channel profile:%s", profile));
            OnerReport.sdkOnerAPICall(0, String.format("channelProfile:%s", profile.name()), "setChannelProfile");
            mOnerEngineData.channelProfile = profile;
            if (mRtcEngine != null) {
                mRtcEngine.setChannelProfile(profile);
            }
        });

        return 0;
    }

    @Override
    public int setVideoProfile(final OnerVideoProfile.VideoProfile profile, final boolean swapWidthAndHeight) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("set video profile:%s swapWidthAndHeight:%b", profile, swapWidthAndHeight));
            OnerReport.sdkOnerAPICall(0, String.format("videolProfile:%s, swapWH:%b", profile.name(), swapWidthAndHeight), "setVideoProfile");
            // A profile and an explicit preset exclude each other. This clears videoPreset and
            // setVideoResolution clears videoProfile, so only the most recent of the two stays
            // recorded.
            mOnerEngineData.videoProfile = profile;
            mOnerEngineData.swapWidthAndHeight = swapWidthAndHeight;
            mOnerEngineData.videoPreset = null;
            if (mRtcEngine != null) {
                mRtcEngine.setVideoProfile(profile, swapWidthAndHeight);
            }
        });

        return 0;
    }

    @Override
    public int setVideoResolution(final int width, final int height, final int frameRate, final int bitrate){
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format(Locale.getDefault(), "set video resolution, width:%d, height:%d, frameRate:%d, bitrate:%d",
                    width, height, frameRate, bitrate));
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "width:%d, height:%d, frameRate:%d, bitrate:%d", width, height, frameRate, bitrate), "setVideoResolution");
            // Example: setVideoResolution(640, 360, 15, 800) after setVideoProfile leaves
            // videoPreset holding those four values and videoProfile null.
            mOnerEngineData.videoPreset = new OnerVideoPreset(width, height, frameRate, bitrate);
            mOnerEngineData.videoProfile = null;
            if (mRtcEngine != null) {
                mRtcEngine.setVideoResolution(width, height, frameRate, bitrate);
            }
        });

        return 0;
    }

    @Override
    public int setClientRole(final OnerDefines.ClientRole role) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("set client role %s", role));
            OnerReport.sdkOnerAPICall(0, String.format("clientRole:%s", role.name()), "setClientRole");
            // Also passed to the report observer, which leaveChannel resets along with the
            // recorded data.
            mOnerReportObserver.setClientRole(role);
            mOnerEngineData.clientRole = role;
            if (mRtcEngine != null) {
                mRtcEngine.setClientRole(role);
            }
        });

        return 0;
    }

    @Override
    public int joinChannel(final String optionalInfo) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", String.format("join channel optionalInfo:%s", optionalInfo));
            // The start time is stored before the state check, so a repeat call that gets ignored
            // still moves the reported join start time.
            long startTime = System.currentTimeMillis();
            OnerReport.setJoinRoomStartTime(startTime);
            OnerReport.sdkOnerAPICall(0, String.format("joinChannel token:%s, channelName:%s, userId:%s", mToken == null ? null : "***", mChannel, mUserId), "joinChannel");
            // Repeat joins while IN_ROOM are dropped. A join from IDLE or CONFIGURE is accepted
            // and sets IN_ROOM.
            if(mState == StateEnum.IN_ROOM){
                LogUtil.info("OnerEngineImpl", "join channel when state is IN_ROOM");
                return ;
            }

            mState = StateEnum.IN_ROOM;
            mOnerEngineData.optionalInfo = optionalInfo;
            if(mOnerEngineHandlerProxy != null){
                mOnerEngineHandlerProxy.setJoinChannelTime(startTime);
            }
            // Without an engine, only the state and optionalInfo change. When the service response
            // comes, the IN_ROOM branch of onGetRtcServiceSuccess creates the engine and handles
            // the join.
            if(mRtcEngine != null) {
                // sendJoinRoomSignaling reads mProvider.name. Every path that makes mRtcEngine
                // non-null sets mProvider first, so mProvider is set here.
                sendJoinRoomSignaling();
                mRtcEngine.joinChannel(mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId);
            }
        });

        return 0;
    }

    @Override
    public void leaveChannel() {
        // The engine and the signaling controller are kept. Only room membership, state, recorded
        // settings and observer data are dropped.
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", "oner engine leave channel");
            OnerReport.sdkOnerAPICall(0, "", "leaveChannel");
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
            sendLeaveRoomSignaling();
            mState = StateEnum.IDLE;
            // After the reset, settings made before this leave are no longer handed to engines
            // created later; they must be set again.
            mOnerEngineData.reset();
            mOnerReportObserver.reset();
        });
    }

    /**
     * Uses the configure-time ids, not the provider's. If the JSON cannot be built, nothing is
     * sent. The ack only logs the reply.
     */
    private void sendLeaveRoomSignaling() {
        JSONObject message = new JSONObject();
        try {
            message.put("appID", mAppId);
            message.put("roomID", mChannel);
            message.put("userID", mUserId);
        } catch (JSONException e) {
            return;
        }
        OnerEventDispatcher.post(SignalingRequest.builder().setSignaling("leaveRoom")
                .setMessage(message)
                .setAck((Object... args)->{
                    LogUtil.info("OnerEngineImpl", "leave room response:" + Arrays.toString(args));
                })
                .build());
    }

    /**
     * Same shape as the leave message plus the provider name. It must only run once mProvider is
     * set, and each caller meets that by first having an engine.
     */
    private void sendJoinRoomSignaling() {
        JSONObject message = new JSONObject();
        try {
            message.put("appID", mAppId);
            message.put("roomID", mChannel);
            message.put("userID", mUserId);
            message.put("provider", mProvider.name);
        } catch (JSONException e) {
            return;
        }
        OnerEventDispatcher.post(SignalingRequest.builder().setSignaling("joinRoom")
                .setMessage(message)
                .setAck((Object... args)->{
                    LogUtil.info("OnerEngineImpl", "join room response:" + Arrays.toString(args));
                })
                .build());
    }

    @Override
    public String getSdkVersion() {
        OnerReport.sdkOnerAPICall(0, "", "getSdkVersion");
        return "1.16.18";
    }

    @Override
    public void setLogFile(final String filePath) {
        // The path goes to this SDK's own LogUtil straight away on the worker thread, and also to
        // the engine if one exists.
        OnerWorkerThread.execute(()->{
            LogUtil.setLogFile(filePath);
            OnerReport.sdkOnerAPICall(0, String.format("logFile:%s", filePath), "setLogFile");
            mOnerEngineData.logFile = filePath;
            if (mRtcEngine != null) {
                mRtcEngine.setLogFile(filePath);
            }
        });
    }

    @Override
    public void setLogFilter(final OnerDefines.LogFilter filter) {
        OnerWorkerThread.execute(()->{
            OnerReport.sdkOnerAPICall(0, String.format("logFilter:%s", filter.name()), "setLogFilter");
            mOnerEngineData.logFilter = filter;
            if (mRtcEngine != null) {
                mRtcEngine.setLogFilter(filter);
            }
        });
    }

    @Override
    public void enableVideo() {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", "enableVideo");
            OnerReport.sdkOnerAPICall(0, "", "enableVideo");
            mOnerReportObserver.enableVideo(true);
            mOnerEngineData.enableVideo = true;
            if (mRtcEngine != null) {
                mRtcEngine.enableVideo();
            }
        });
    }

    @Override
    public void disableVideo() {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", "disableVideo");
            OnerReport.sdkOnerAPICall(0, "", "disableVideo");
            mOnerReportObserver.enableVideo(false);
            mOnerEngineData.enableVideo = false;
            if (mRtcEngine != null) {
                mRtcEngine.disableVideo();
            }
        });
    }

    @Override
    public int setupLocalVideo(final OnerVideoCanvas videoCanvas) {
        if(videoCanvas == null){
            OnerReport.sdkOnerAPICall(-1, "input videoCanvas is null", "setupLocalVideo");
            return -1;
        }

        OnerWorkerThread.execute(()->{
            String runMsg = String.format("setup local video videoCanvas:%s", videoCanvas == null ? "null" : videoCanvas.toString());
            LogUtil.info("OnerEngineImpl", runMsg);
            OnerReport.sdkOnerAPICall(0, String.format("videoCanvas:%s", videoCanvas.toString()), "setupLocalVideo");
            mOnerEngineData.localVideoCanvas = videoCanvas;
            if (mRtcEngine != null) {
                mRtcEngine.setupLocalVideo(videoCanvas);
            }
        });

        return 0;
    }

    @Override
    public int setupRemoteVideo(final OnerVideoCanvas videoCanvas) {
        if(videoCanvas == null){
            OnerReport.sdkOnerAPICall(-1, "input videoCanvas is null", "setupRemoteVideo");
            return -1;
        }

        OnerWorkerThread.execute(()->{
            String runMsg = String.format("setup remote video videoCanvas:%s", videoCanvas == null ? "null" : videoCanvas.toString());
            LogUtil.info("OnerEngineImpl", runMsg);
            OnerReport.sdkOnerAPICall(0, String.format("videoCanvas:%s", videoCanvas.toString()), "setupRemoteVideo");
            if (mRtcEngine != null) {
                mRtcEngine.setupRemoteVideo(videoCanvas);
            }
        });

        return 0;
    }

    @Override
    public int setLocalRenderMode(final OnerDefines.RenderMode mode) {
        OnerWorkerThread.execute(()->{
            String runMsg = String.format("set local render mode mode:%s", mode == null ? "null" : mode.toString());
            LogUtil.info("OnerEngineImpl", runMsg);
            OnerReport.sdkOnerAPICall(0, String.format("RenderMode:%s", mode.name()), "setLocalRenderMode");
            mOnerEngineData.localRenderMode = mode;
            if (mRtcEngine != null) {
                mRtcEngine.setLocalRenderMode(mode);
            }
        });

        return 0;
    }

    @Override
    public int setRemoteRenderMode(final String uid, final OnerDefines.RenderMode mode){
        OnerWorkerThread.execute(()->{
            String runMsg = String.format("set remote render mode uid:%s mode:%s", uid, mode == null ? "null" : mode.toString());
            LogUtil.info("OnerEngineImpl", runMsg);
            OnerReport.sdkOnerAPICall(0, String.format("uid:%s, renderMode:%s", uid, mode.name()), "setRemoteRenderMode");
            if (mRtcEngine != null) {
                mRtcEngine.setRemoteRenderMode(uid, mode);
            }
        });

        return 0;
    }

    @Override
    public SurfaceView createRenderView(Context context, String rendViewType) {
        String runMsg = String.format("create render view context:%s rendType:%s", context == null ? "null" : context.toString(), rendViewType);
        LogUtil.info("OnerEngineImpl", runMsg);
        OnerReport.sdkOnerAPICall(0, String.format("rendType:%s", rendViewType), "createRenderView");
        return new SurfaceView(context);
    }

    @Override
    public TextureView createTextureRenderView(Context context) {
        String runMsg = String.format("create texture render view context:%s", context == null ? "null" : context.toString());
        LogUtil.info("OnerEngineImpl", runMsg);

        OnerReport.sdkOnerAPICall(0, "", "createTextureRenderView");

        return new TextureView(context);
    }

    @Override
    public void setVideoEncoderMode(boolean isHardEncode) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("set video encoder mode isHardEncode:%b", isHardEncode));
            OnerReport.sdkOnerAPICall(0, String.format("isHardEncode:%b", isHardEncode), "setVideoEncoderMode");
            if (mRtcEngine != null) {
                mRtcEngine.setVideoEncoderMode(isHardEncode);
            }
        });
    }

    @Override
    public void enableAudio() {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", "enableAudio");
            OnerReport.sdkOnerAPICall(0, "", "enableAudio");
            // Both the report observer and the recorded data are updated, then the engine if
            // present; disableAudio mirrors this with false.
            mOnerReportObserver.enableAudio(true);
            mOnerEngineData.enableAudio = true;
            if (mRtcEngine != null) {
                mRtcEngine.enableAudio();
            }
        });
    }

    @Override
    public void disableAudio() {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", "disableAudio");
            OnerReport.sdkOnerAPICall(0, "", "disableAudio");
            mOnerReportObserver.enableAudio(false);
            mOnerEngineData.enableAudio = false;
            if (mRtcEngine != null) {
                mRtcEngine.disableAudio();
            }
        });
    }

    @Override
    public void enableLocalAudio(final boolean enable) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("enable local audio enableLocalVideo:%b", enable));
            OnerReport.sdkOnerAPICall(0, String.format("enableLocalAudio:%b", enable), "enableLocalAudio");
            mOnerReportObserver.enableLocalAudio(enable);
            mOnerEngineData.enableLocalAudio = enable;
            if (mRtcEngine != null) {
                mRtcEngine.enableLocalAudio(enable);
            }
        });
    }

    @Override
    public void muteLocalAudioStream(final boolean mute) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("mute local audio stream mute:%b", mute));
            OnerReport.sdkOnerAPICall(0, String.format("mute:%b", mute), "muteLocalAudioStream");
            mOnerReportObserver.muteLocalAudioStream(mute);
            mOnerEngineData.muteLocalAudio = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteLocalAudioStream(mute);
            }
        });
    }

    @Override
    public void muteRemoteAudioStream(final String uid, final boolean muted) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("mute remote audio stream uid:%s muted:%b", uid, muted));
            OnerReport.sdkOnerAPICall(0, String.format("uid:%s, muted:%b", uid, muted), "muteRemoteAudioStream");
            if (mRtcEngine != null) {
                mRtcEngine.muteRemoteAudioStream(uid, muted);
            }
        });
    }

    @Override
    public void muteAllRemoteAudioStreams(final boolean mute) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("mute all remote audio streams mute:%b", mute));
            OnerReport.sdkOnerAPICall(0, String.format("mute:%b", mute), "muteAllRemoteAudioStreams");
            mOnerEngineData.muteAllRemoteAudio = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteAllRemoteAudioStreams(mute);
            }
        });
    }

    @Override
    public void setDefaultMuteAllRemoteAudioStreams(final boolean mute) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("setDefaultMuteAllRemoteAudioStreams muted:%b", mute));
            OnerReport.sdkOnerAPICall(0, String.format("mute:%b", mute), "setDefaultMuteAllRemoteAudioStreams");
            mOnerEngineData.defaultMuteAllRemoteAudio = mute;
            if (mRtcEngine != null) {
                mRtcEngine.setDefaultMuteAllRemoteAudioStreams(mute);
            }
        });
    }

    @Override
    public int enableAudioVolumeIndication(final int interval, final int smooth) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("enableAudioVolumeIndication interval:%d smooth:%d", interval, smooth));
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "interval:%d, smooth:%d", interval, smooth), "enableAudioVolumeIndication");
            // Interval and smooth are stored together as one VolumeIndication, so a later call
            // replaces both.
            mOnerEngineData.volumeIndication = new OnerEngineData.VolumeIndication(interval, smooth);
            if (mRtcEngine != null) {
                mRtcEngine.enableAudioVolumeIndication(interval, smooth);
            }
        });

        return 0;
    }

    @Override
    public void startPreview() {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", "startPreview");
            OnerReport.sdkOnerAPICall(0, "", "startPreview");
            // Only the preview flag is recorded; stopPreview clears it the same way.
            mOnerEngineData.startPreview = true;
            if (mRtcEngine != null) {
                mRtcEngine.startPreview();
            }
        });
    }

    @Override
    public void stopPreview() {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", "stopPreview");
            OnerReport.sdkOnerAPICall(0, "", "stopPreview");
            mOnerEngineData.startPreview = false;
            if (mRtcEngine != null) {
                mRtcEngine.stopPreview();
            }
        });
    }

    @Override
    public int enableLocalVideo(final boolean enable) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("enableLocalVideo enable:%b", enable));
            OnerReport.sdkOnerAPICall(0, String.format("enable:%b", enable), "enableLocalVideo");
            mOnerReportObserver.enableLocalVideo(enable);
            mOnerEngineData.enableLocalVideo = enable;
            if (mRtcEngine != null) {
                mRtcEngine.enableLocalVideo(enable);
            }
        });

        return 0;
    }

    @Override
    public int muteLocalVideoStream(final boolean muted) {
        OnerWorkerThread.execute(()->{
            LogUtil.info("OnerEngineImpl", String.format("muteLocalVideoStream muted:%b", muted));
            OnerReport.sdkOnerAPICall(0, String.format("mute:%b", muted), "muteLocalVideoStream");
            mOnerReportObserver.muteLocalVideoStream(muted);
            mOnerEngineData.muteLocalVideo = muted;
            if (mRtcEngine != null) {
                mRtcEngine.muteLocalVideoStream(muted);
            }
        });

        return 0;
    }

    @Override
    public int muteRemoteVideoStream(final String uid, final boolean muted) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", String.format("muteRemoteVideoStream uid:%s muted:%b", uid, muted));
            OnerReport.sdkOnerAPICall(0, String.format("uid:%s, mute:%b", uid, muted), "muteRemoteVideoStream");
            if (mRtcEngine != null) {
                mRtcEngine.muteRemoteVideoStream(uid, muted);
            }
        });

        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(final boolean mute) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", String.format("muteAllRemoteVideoStreams mute:%b", mute));
            OnerReport.sdkOnerAPICall(0, String.format("mute:%b", mute), "muteAllRemoteVideoStreams");
            mOnerEngineData.muteAllRemoteVideo = mute;
            if (mRtcEngine != null) {
                mRtcEngine.muteAllRemoteVideoStreams(mute);
            }
        });

        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(final boolean mute) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", String.format("setDefaultMuteAllRemoteVideoStreams mute:%b", mute));
            OnerReport.sdkOnerAPICall(0, String.format("mute:%b", mute), "setDefaultMuteAllRemoteVideoStreams");
            mOnerEngineData.defaultMuteAllRemoteVideo = mute;
            if (mRtcEngine != null) {
                mRtcEngine.setDefaultMuteAllRemoteVideoStreams(mute);
            }
        });

        return 0;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(final boolean routeToSpeakerphone) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", String.format("setDefaultAudioRoutetoSpeakerphone routeToSpeakerphone:%b", routeToSpeakerphone));
            OnerReport.sdkOnerAPICall(0, String.format("routeToSpeakerphone:%b", routeToSpeakerphone), "setDefaultAudioRoutetoSpeakerphone");
            mOnerEngineData.routeToSpeakerphone = routeToSpeakerphone;
            // Also passed to the phone listener. The null check covers the time before the
            // registration callback in the constructor has created it, and after doDestroy.
            if(mPhoneStateListener != null){
                mPhoneStateListener.setDefaultRouter2Speaker(routeToSpeakerphone);
            }

            if (mRtcEngine != null) {
                mRtcEngine.setDefaultAudioRoutetoSpeakerphone(routeToSpeakerphone);
            }
        });

        return 0;
    }

    @Override
    public int setEnableSpeakerphone(final boolean enableSpeakerphone) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", String.format("setEnableSpeakerphone enable:%b", enableSpeakerphone));
            OnerReport.sdkOnerAPICall(0, String.format("enable:%b", enableSpeakerphone), "setEnableSpeakerphone");
            mOnerEngineData.enableSpeakerphone = enableSpeakerphone;
            // Same dual routing as the default route: the phone listener and the engine each
            // receive the flag.
            if(mPhoneStateListener != null){
                mPhoneStateListener.setSpeakerphoneOn(enableSpeakerphone);
            }

            if (mRtcEngine != null) {
                mRtcEngine.setEnableSpeakerphone(enableSpeakerphone);
            }
        });

        return 0;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        OnerReport.sdkOnerAPICall(0, "", "isSpeakerphoneEnabled");
        if (mRtcEngine != null) {
            return mRtcEngine.isSpeakerphoneEnabled();
        }

        return false;
    }

    @Override
    public void setExternalVideoSource(final boolean enable, final boolean useTexture, final boolean pushMode, final boolean needRender) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", String.format("setExternalVideoSource enable:%b useTexture:%b pushMode:%b needRender:%b", enable, useTexture, pushMode, needRender));
            OnerReport.sdkOnerAPICall(0, String.format("enable:%b, useTexture:%b, pushMode:%b, needRender:%b", enable, useTexture, pushMode, needRender), "setExternalVideoSource");
            // The four flags are stored together and replaced as a unit.
            mOnerEngineData.externalVideoSource = new OnerEngineData.ExternalVideoSource(enable, useTexture, pushMode, needRender);
            if (mRtcEngine != null) {
                mRtcEngine.setExternalVideoSource(enable, useTexture, pushMode, needRender);
            }
        });
    }

    @Override
    public boolean pushExternalVideoFrame(OnerVideoFrame videoFrame) {
        Engine engine = mRtcEngine;
        if(engine != null){
            if(videoFrame != null){
                // An engine set up for textures refuses non-texture frames with false and a
                // warning. A null frame or a missing engine also gives false.
                if(engine.isUseTexture() && !OnerVideoFrame.isTexture(videoFrame)){
                    LogUtil.warn("OnerEngineImpl", String.format(Locale.getDefault(), "VideoFrame format %d is not texture", videoFrame.format) );
                    return false;
                }else{
                    return engine.pushExternalVideoFrame(videoFrame);
                }
            }
        }

        return false;
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        OnerReport.sdkOnerAPICall(0, String.format("url:%s, enable:%b", url, transcodingEnabled), "addPublishStreamUrl");
        return mRtcEngine.addPublishStreamUrl(url, transcodingEnabled);
    }

    @Override
    public int removePublishStreamUrl(String url) {
        OnerReport.sdkOnerAPICall(0, String.format("url:%s", url), "removePublishStreamUrl");
        return mRtcEngine.removePublishStreamUrl(url);
    }

    @Override
    public int setLiveTranscoding(OnerLiveTranscoding transcoding) {
        OnerReport.sdkOnerAPICall(0, "", "setLiveTranscoding");
        return mRtcEngine.setLiveTranscoding(transcoding);
    }

    @Override
    public int setApiServer(String[] apiServers, String signalingHost) {
        OnerReport.sdkOnerAPICall(0, "apiServers：" + (apiServers == null ? "" : Arrays.toString(apiServers)) + "，signalingHost : " + signalingHost, "setApiServer");
        mApiServers = apiServers;
        mSignalingHost = signalingHost;

        // 设置api server为列表的第一个
        if (apiServers != null && apiServers.length > 0) {
            FeedbackManager.apiServer = apiServers[0];
        }

        return 0;
    }

    @Override
    public int setDecisionServerHost(final String hostname) {
        // The hostname goes to the ConfigManager singleton on the worker thread, not to the
        // engine.
        OnerWorkerThread.execute(()->{
            OnerReport.sdkOnerAPICall(0, String.format("decisionServer:%s", hostname), "setDecisionServerHost");
            ConfigManager.instance().setDecisionServerHost(hostname);
        });

        return 0;
    }

    @Override
    public int setLocalVideoMirrorMode(final OnerDefines.MirrorMode mirrorMode) {
        OnerWorkerThread.execute(()-> {
            // The mode is recorded even when there is no engine, although that case is reported
            // with -1.
            mOnerEngineData.mirrorMode = mirrorMode;
            if (mRtcEngine != null) {
                OnerReport.sdkOnerAPICall(0, String.format("MirrorMode:%s", mirrorMode.name()), "setLocalVideoMirrorMode");
                mRtcEngine.setLocalVideoMirrorMode(mirrorMode);
            }else{
                OnerReport.sdkOnerAPICall(-1, "engine not created", "setLocalVideoMirrorMode");
            }
        });

        return 0;
    }

    @Override
    public int switchCamera() {
        // Not recorded: without an engine, this only produces a failure report.
        OnerWorkerThread.execute(()-> {
            if (mRtcEngine != null) {
                OnerReport.sdkOnerAPICall(0, "switch camera", "switchCamera");
                mRtcEngine.switchCamera();
            }else {
                OnerReport.sdkOnerAPICall(-1, "engine not created", "switchCamera");
            }
        });

        return 0;
    }

    @Override
    public int enableInEarMonitoring(final boolean enabled) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", String.format("enableInEarMonitoring enabled:%b", enabled));
            OnerReport.sdkOnerAPICall(0, String.format("enabled:%b", enabled), "enableInEarMonitoring");
            // Recorded like the other toggles, so an engine created later is handed it.
            mOnerEngineData.enableInEarMonitoring = enabled;
            if (mRtcEngine != null) {
                mRtcEngine.enableInEarMonitoring(enabled);
            }
        });

        return 0;
    }

    @Override
    public int setParameters(final String parameters) {
        OnerWorkerThread.execute(()-> {
            LogUtil.info("OnerEngineImpl", "setParameters : " + parameters);
            OnerReport.sdkOnerAPICall(0, String.format("parameters:%s", parameters), "setParameters");
            // The whole parameter string is logged, recorded and passed on as is.
            mOnerEngineData.parameters = parameters;
            if (mRtcEngine != null) {
                mRtcEngine.setParameters(parameters);
            }
        });

        return 0;
    }

    /**
     * Builds the engine for mProvider, so mProvider must be set first. With both API servers and a
     * signaling host, setApiServerHost is used; with servers only, setApiServer; with only a host,
     * neither. Returns true only if createSubEngine succeeds. On its failure, error 1209 is raised
     * and mRtcEngine stays non-null. A null factory result drops the state to IDLE without an
     * error callback here.
     */
    private boolean createEngine() {
        mRtcEngine = RtcEngineFactory.createEngine(mContext, mOnerEngineHandlerProxy, mProvider.name, mProvider.appId);
        if (mRtcEngine != null) {
            if (mApiServers != null && mSignalingHost != null) {
                mRtcEngine.setApiServerHost(mApiServers, mSignalingHost);
            } else if (mApiServers != null) {
                mRtcEngine.setApiServer(mApiServers);
            }

            mOnerReportObserver.setProvider(mProvider.name);

            boolean result = mRtcEngine.createSubEngine();
            if (!result) {
                mOnerEngineHandlerProxy.onError(1209);
            }

            return result;
        } else {
            mState = StateEnum.IDLE;
        }

        return false;
    }

    @Override
    public void enableAutoSubscribe(final boolean enable) {
        OnerWorkerThread.execute(() -> {
            LogUtil.info("OnerEngineImpl", String.format("enableAutoSubscribe enable:%b", enable));
            OnerReport.sdkOnerAPICall(0, String.format("enabled:%b", enable), "enableAutoSubscribe");
            if(mRtcEngine != null){
                mRtcEngine.enableAutoSubscribe(enable);
            }
        });
    }

    @Override
    public void subscribeStream(final String streamId, final SubscribeConfig subscribeConfig) {
        OnerWorkerThread.execute(() -> {
            LogUtil.info("OnerEngineImpl", String.format("subscribeStream streamId:%s info:%s", streamId, subscribeConfig == null ? "null" : subscribeConfig.toString()));
            OnerReport.sdkOnerAPICall(0, String.format("streamId:%s, subConfigInfo:%s", streamId, subscribeConfig.toString()), "subscribeStream");
            if(mRtcEngine != null){
                mRtcEngine.subscribeStream(streamId, subscribeConfig);
            }
        });
    }

    private void onGetRtcServiceSuccess(GetRtcServiceResponse res) {
        //在获取rtc服务成功的各个状态，操作步骤也不一样
        LogUtil.info("OnerEngineImpl", "get rtc service success in state:" + mState + ", event:" + res);
        if (mState == StateEnum.IDLE) {
            LogUtil.info("OnerEngineImpl", "get rtc service success but state is IDLE");
            return;
        }

        //configure状态
        if (mState == StateEnum.CONFIGURE) {
            //如果createEngine有异常，不用上报错误，SDK内部会通过callback返回
            if (mRtcEngine != null) {
                // Same provider as the running engine: it is already configured, so the response
                // is ignored.
                if (mProvider.name.equals(res.provider)) {
                    return;
                }else{
                    //更改rtc provider未完成，先销毁原有RtcEngine
                    mRtcEngine.setOnDestroyCompletedCallback(()-> {
                        OnerWorkerThread.execute(()->{
                            mProvider = Provider.from(res);
                            OnerReport.setOnerProvider(mProvider.name);
                            if (createEngine()) {
                                RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
                                if (mState == StateEnum.IN_ROOM) {
                                    sendJoinRoomSignaling();
                                    mRtcEngine.joinChannel(mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId);
                                }
                            }
                        });
                    });
                    mRtcEngine.destroy();
                    // Nulling right away makes other calls only record their settings until the
                    // callback builds the new engine.
                    mRtcEngine = null;
                }
            } else {
                // First response during CONFIGURE: the engine is created and handed the recorded
                // settings but not joined; joinChannel does that later.
                mProvider = Provider.from(res);
                OnerReport.setOnerProvider(mProvider.name);
                if (createEngine()) {
                    RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
                }else{
                    return;
                }
            }
        } else if (mState == StateEnum.IN_ROOM) {
            // An engine is missing while IN_ROOM when joinChannel ran before the first response
            // arrived; it is created here before the provider check below.
            if (mRtcEngine == null) {
                mProvider = Provider.from(res);
                OnerReport.setOnerProvider(mProvider.name);
                if (createEngine()) {
                    RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
                }else{
                    return;
                }
            }
            // A matching provider sends joinRoom and joins again with the provider's credentials.
            // This is also the path taken when a websocket reconnect requests the service again.
            if (mProvider.name.equals(res.provider)) {
                //这里是断线重连逻辑
                sendJoinRoomSignaling();
                mRtcEngine.joinChannel(mProvider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId);
            } else {
                //切换rtc流程依然在oner线程，理论上和断线连接不会并发进行
                updateRtcProvider(Provider.from(res));
            }
        }else if (mState == StateEnum.UPDATE_PROVIDER) {
            // While UPDATE_PROVIDER, the response goes straight to updateRtcProvider, which
            // ignores it when the name matches the current provider.
            updateRtcProvider(Provider.from(res));
        }
    }

    @Subscribe
    public void onLogReportEvent(LogReportEvent event) {
        mOnerEngineHandlerProxy.onLogReport(event.type, event.log);
    }

    @Subscribe
    public void onUpdateRtcProvider(OnUpdateProviderEvent event) {
        if(event == null){
            return ;
        }

        OnerWorkerThread.execute(()->{
            updateRtcProvider(Provider.from(event));
        });
    }

    @Subscribe
    public void onWebSocketReconnected(WebSocketEvent event) {
        if(event == null || !"reconnect".equals(event.type)){
            return ;
        }

        OnerWorkerThread.execute(()-> {
            if(mState == StateEnum.IDLE){
                LogUtil.info("OnerEngineImpl", "reconnect when current is idle");
                return ;
            }

            getRtcService();
        });
    }

    @Subscribe
    public void onUpdateRtcProviderSuccess(UpdateRtcProviderResultEvent event) {
        OnerWorkerThread.execute(()-> {
            if (event.result == 0) {
                OnerReport.onerUpdateRtcProviderReport(0, "Success");
            } else {
                OnerReport.onerUpdateRtcProviderReport(1, "Error");
            }

            if (mState == StateEnum.UPDATE_PROVIDER) {
                mState = StateEnum.IN_ROOM;
            }
        });
    }

    /**
     * Builds the request from the configure-time credentials plus a device description. If
     * building the JSON fails, no request is sent and no engine is created for this configure.
     */
    private void getRtcService() {
        JSONObject data = new JSONObject();
        try {
            String buildToken = TokenUtils.buildToken(mToken, mAppId, mChannel, mUserId);
            data.put("token", buildToken);
            data.put("provider", mSubSdk == null ? "" : mSubSdk);
            data.put("deviceType", "android");
            data.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
            data.put("cpuType", Build.CPU_ABI);
            data.put("deviceModel", Build.MODEL);
            data.put("sdkVersion", "1.16.18");
        } catch (JSONException e) {
            LogUtil.error("OnerEngineImpl", "failed to build get rtc service");
            return;
        }

        getRtcServiceWithRetry(data, 0);
    }

    /**
     * The IDLE check runs at each attempt, so leaveChannel or doDestroy stops any further retries.
     */
    private void getRtcServiceWithRetry(final JSONObject data, final int retryTime) {
        if(mState == StateEnum.IDLE){
            LogUtil.info("OnerEngineImpl", "get rtc service with retry when current is idle");
            return ;
        }

        LogUtil.info("OnerEngineImpl", "get rtc service with retry time:" + retryTime);
        OnerEventDispatcher.post(SignalingRequest.builder().setSignaling("getRTCService")
                .setMessage(data)
                .setAck((Object... args) -> {
                    // A missing or non-JSONObject first argument is logged and dropped, with no
                    // retry.
                    if (args == null || !(args[0] instanceof JSONObject)) {
                        LogUtil.error("OnerEngineImpl", "bad get rtc service response");
                        return;
                    }

                    // The response is parsed and acted on inside OnerWorkerThread.execute, so it
                    // touches state on the same thread as the rest of the class.
                    OnerWorkerThread.execute(()-> {
                        GetRtcServiceResponse res = GetRtcServiceResponse.fromSignaling((JSONObject) args[0]);
                        // Code classes: 200 succeeds; 700–799 raise the 1049 error event, and 702
                        // also calls onError(1211); 400–499 raise 1044; 500–599 retry. Codes
                        // outside these ranges are dropped.
                        if (res.code == 200) {
                            onGetRtcServiceSuccess(res);
                        } else if (res.code >= 700 && res.code < 800) {
                            LogUtil.error("OnerEngineImpl", "get rtc service with bad token");
                            OnerReport.error(1049, "getRtcService Fail : bad token. Message : " + res.toString());
                            OnerEventDispatcher.post(new SdkErrorEvent(0, 1049, "bad token"));
                            if(res.code == 702){
                                mOnerEngineHandlerProxy.onError(1211);
                            }
                        }  else if (res.code >= 400 && res.code < 500) {
                            OnerReport.error(1044, "getRtcService Fail : configure error. Message : " + res.toString());
                            OnerEventDispatcher.post(new SdkErrorEvent(0, 1044, "configure error"));
                        }else if (res.code >= 500 && res.code < 600) {
                            // The first request has retryTime 0 and a retry is scheduled while
                            // retryTime is at most 10, so a server that keeps answering 503 gets
                            // 12 requests one second apart before the expiry log.
                            if (retryTime <= 10) {
                                OnerWorkerThread.schedule(()-> {
                                    getRtcServiceWithRetry(data, retryTime + 1);
                                }, 1, TimeUnit.SECONDS);
                            } else {
                                LogUtil.error("OnerEngineImpl", "retry get rtc service expire max times:" + retryTime);
                            }
                        }
                    });
                }).build());
    }

    /**
     * Tells the handler a switch is starting, marks all users offline, then leaves and destroys
     * the old engine. The new engine is built, joined and configured inside the destroy-completed
     * callback.
     */
    private void updateRtcProvider(final Provider provider) {
        // Just switch while different provider
        if(provider.name.equals(mProvider.name)){
            LogUtil.info("OnerEngineImpl", "Update rtc provider while the same");
            return ;
        }

        OnerReport.onerUpdateRtcProviderReport(0, "Start : switch from " + mProvider.name + " to " + provider.name);
        mOnerEngineHandlerProxy.setRtcStage(OnerEngineHandlerProxy.UpdateRtcStage.RELEASE_ORIGINAL_ENGINE);
        mOnerEngineHandlerProxy.onRtcProviderSwitchStart();
        mOnerEngineHandlerProxy.makeAllUsersOffline();
        // The callback is registered before leaveChannel and destroy, in the same order as the
        // CONFIGURE switch in onGetRtcServiceSuccess.
        mRtcEngine.setOnDestroyCompletedCallback(()-> {
            OnerWorkerThread.execute(()-> {
                mProvider = provider;
                if (!createEngine()) {
                    return;
                }
                RtcEngineFactory.setEngineBeforeJoinChannel(mRtcEngine, mOnerEngineData);
                if(mOnerEngineHandlerProxy != null){
                    mOnerEngineHandlerProxy.setJoinChannelTime(System.currentTimeMillis());
                }
                // The new engine is handed the recorded settings before the join and the
                // after-join settings right after it.
                mRtcEngine.joinChannel(provider.token, mProvider.roomId, mOnerEngineData.optionalInfo, mProvider.userId);
                RtcEngineFactory.setEngineAfterJoinChannel(mRtcEngine, mOnerEngineData);
            });
        });
        mRtcEngine.leaveChannel();
        mRtcEngine.destroy();
        // mProvider changes at once, so another update naming the same provider stops at the name
        // check above while the old engine is still being destroyed.
        mProvider = provider;
        OnerReport.setOnerProvider(mProvider.name);
        mOnerEngineHandlerProxy.setRtcStage(OnerEngineHandlerProxy.UpdateRtcStage.JOIN_NEW_ENGINE);
    }

    /**
     * Written on the caller's thread and read by configureEngine on the worker thread. It only
     * affects a signaling controller not yet created, and doDestroy resets it.
     */
    public void useBoeEnv() {
        mUseBoeEnv = true;
    }
}
