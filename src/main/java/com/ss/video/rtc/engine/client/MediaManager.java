/*
 * Runs the media side of a real-time call on the WebRTC peer connection factory. It owns the local
 * capturer, the local publishing session, an optional screen-share session, and a map of remote
 * sessions keyed by stream id. Public calls mostly post to ThreadHelper's worker, and view binding
 * hops on to the main thread. Event-bus handlers drive the lifecycle: a join control event sets
 * room state, join success builds the factory and then publishes and subscribes from the server's
 * stream list, stream events add, remove, restart or update sessions, and leaving tears it all
 * down. Timed runnables report statistics and, once enabled, per-user volumes.
 */
package com.ss.video.rtc.engine.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.webrtc.ConfigMessage;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.RtcEngineImpl.RtcEngineImpl;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.SubscribeState;
import com.ss.video.rtc.engine.VideoCanvas;
import com.ss.video.rtc.engine.capture.VideoCapturer;
import com.ss.video.rtc.engine.capture.VideoSink;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.engine.ChannelControlEvent;
import com.ss.video.rtc.engine.event.report.AudioVolumeReportEvent;
import com.ss.video.rtc.engine.event.report.ErrorReportEvent;
import com.ss.video.rtc.engine.event.report.StreamAttributesChangedReportEvent;
import com.ss.video.rtc.engine.event.report.StreamStateChangedReportEvent;
import com.ss.video.rtc.engine.event.signaling.EngineChangeEvent;
import com.ss.video.rtc.engine.event.signaling.OnRoomStateChangedEvent;
import com.ss.video.rtc.engine.event.signaling.OnStreamStateChangedEvent;
import com.ss.video.rtc.engine.event.signaling.SignalingRelayEvent;
import com.ss.video.rtc.engine.handler.EngineCallback;
import com.ss.video.rtc.engine.loader.DefaultNativeLibListener;
import com.ss.video.rtc.engine.loader.DefaultNativeLibraryLoader;
import com.ss.video.rtc.engine.loader.NativeLibListener;
import com.ss.video.rtc.engine.loader.NativeLibraryLoader;
import com.ss.video.rtc.engine.render.RenderConfig;
import com.ss.video.rtc.engine.signaling.SignalingMessage;
import com.ss.video.rtc.engine.statistics.StatisticsReport;
import com.ss.video.rtc.engine.utils.DeviceUtils;
import com.ss.video.rtc.engine.utils.ExtVideoFrame;
import com.ss.video.rtc.engine.utils.ThreadHelper;
import com.ss.video.rtc.engine.video.VideoConfigs;
import com.ss.video.rtc.engine.video.VideoEncoderParams;
import com.ss.video.rtc.engine.view.SurfaceVideoView;
import com.ss.video.rtc.engine.view.VideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.LogSink;
import org.webrtc.Logging;
import org.webrtc.LoggingExtend;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStatsReport;
import org.webrtc.RendererCommon;
import org.webrtc.audio.AudioDeviceObserver;
import org.webrtc.audio.AudioMixObserver;
import org.webrtc.audio.JavaExternalAudioDeviceModule;
import org.webrtc.audio.RtcAudioMix;
import org.webrtc.audio.WebRtcAudioMixObserver;
import org.webrtc.voiceengine.WebRtcAudioManager;

/**
 * 注意几点：
 * 1、所有公有方法，一般通过线程池(ThreadHelper.postWork)以外部线程，转换为内部线程执行，并且根据目前情况封装元数据
 * 2、所有私有方法，一般以内部方法直接执行
 */
@SuppressLint("DefaultLocale")
public class MediaManager implements PeerConnectionSession.SessionListener {
    private static final String TAG = "MediaManager";

    /* may not thread safe */
    public PeerConnectionFactory peerConnectionFactory = null;
    /**
     * Created in the constructor before the capturer, because the camera capturer takes its
     * context. It also backs every view init in bindVideoView and the factory's hardware encoder.
     * Only releaseResources releases it and sets it to null.
     */
    private EglBase eglBase = null;
    /**
     * Set by markRunning on the worker and cleared by releaseResources. statsReporter reschedules
     * itself only while this is true, and volumeReporter returns at once when it is false, which
     * ends both timed loops.
     */
    public boolean running = false;
    private Context context;

    /**
     * Starts at 2. Roles are compared only as numbers. With channel profile 1, role 1 publishes;
     * roles 2 and 3 stop publishing and differ only in the role string sent. onJoinRoomSuccess
     * ignores the join completely at role 4.
     */
    private int clientRole = 2;

    /* 远端订阅的流信息 */
    public ConcurrentHashMap<String, PeerConnectionSession> remoteSessions = new ConcurrentHashMap<>();

    /* 订阅的远端流音量信息 */
    public Map<String, Integer> userVolumes = new ConcurrentHashMap<>();

    /**
     * Canvases registered by uid and screen flag before or after their stream arrives. This lets
     * handleStreamAdd and startPublishLocalSession find a view for a session created later. Both
     * registries are emptied on leave and on release.
     */
    private RenderRegistry renderRegistry = new RenderRegistry();
    private SinkRegistry sinkRegistry = new SinkRegistry();

    private NativeLibraryLoader nativeLibLoader = null;

    public PeerConnectionSession localSession = null;
    public PeerConnectionSession screenSession = null;
    /**
     * Preview handler for the local capturer. It is created lazily in attachLocalSinkNow and set
     * to null whenever the capturer is released, because its sink was added to that specific
     * capturer instance.
     */
    private CaptureHandler renderer = null;

    private String localUserId;
    private String roomId;
    private String sessionId;

    private VideoCapturer videoCapturer;

    /**
     * Gates stream events and manual subscription. Only handleChannelControl sets IN_ROOM, and
     * only leaveRoom sets IDLE.
     */
    private enum State {
        IDLE,
        IN_ROOM,
    }
    private State state = State.IDLE;

    private int channelProfile;

    /**
     * Global switches set by enableVideo, disableVideo, enableAudio and disableAudio. They are
     * combined with the remote default-mute flags when new remote sessions are created, and
     * audioEnabled false makes enableLocalAudio a no-op.
     */
    private boolean videoEnabled = true;
    private boolean audioEnabled = true;

    /**
     * Local capture and microphone switches. They are applied immediately when a capturer or
     * factory exists. Otherwise they are only stored, and later read by startLocalCaptureNow,
     * factory creation and syncPublishLocalSession.
     */
    private boolean localVideoEnabled = true;
    private boolean localAudioEnabled = true;

    /**
     * Mute states for the local published stream. syncPublishLocalSession copies them into a
     * session created after the mute call.
     */
    private boolean audioStreamMuted = false;
    private boolean videoStreamMuted = false;

    /**
     * Default mute states for remote sessions. The muteAll methods also apply them to existing
     * sessions, while the setDefault variants change only the flag, so only sessions created
     * afterwards see it.
     */
    private boolean remoteAudioMuted = false;
    private boolean remoteVideoMuted = false;

    /**
     * Reset to true by leaveRoom. setAutoSubscribe accepts changes only while idle, so manual mode
     * must be chosen again before each join.
     */
    private boolean autoSubscribe = true;
    private boolean captureStarted = false;
    /**
     * Toggled by 1 - cameraId, so it alternates between 1 and 0. It starts at 1.
     */
    private int cameraId = 1;

    /**
     * Copied from the current video config the first time capture is started, and later passed to
     * the local session's output format.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    private VideoEncoderParams videoConfig = null;
    private VideoEncoderParams videoConfigBackup = null;

    private boolean volumeReportEnabled = false;
    /**
     * Delay in milliseconds between volume reports. It is also handed to each new session as its
     * stats interval when volume reporting is on.
     */
    public int volumeInterval;

    private boolean externalVideoEnabled = false;
    private boolean externalTextureEnabled = false;

    /**
     * Set when screen sharing is requested before the room is joined or the factory exists.
     * startPendingScreenShare acts on it after join success, and stopScreenShare clears it.
     */
    private boolean screenPending = false;

    private boolean subscribeLocalStream = false;

    /**
     * External audio settings are read only when the factory is first built. Changing them after
     * the first successful join has no effect on the device module in use.
     */
    boolean externalAudioEnabled = false;
    private JavaExternalAudioDeviceModule externalAdm = null;
    private PeerConnectionFactory.Options factoryOptions = null;
    private AudioDeviceObserver audioDeviceObserver = null;

    int sampleRate;
    int recordChannelNum;
    int playoutChannelNum;


    private StatsCollector statsCollector = new StatsCollector();

    private NativeLibListener nativeLibListener = new DefaultNativeLibListener();

    private int viewMode = 0;

    /**
     * Volatile because startAudioMixing and playEffect read it on whatever thread calls them,
     * while the worker sets and clears it.
     */
    private volatile boolean factoryCreated;

    /**
     * Receives native WebRTC log lines through logSink. Any exception from the logger is reported
     * as a statistic instead of being thrown back into the native logging path.
     */
    private static void onWebRtcLog(String logStr) {
        try {
            LogUtil.info("OriginWebRTC", logStr);
        } catch (Exception e) {
            StatisticsReport.reportError(8220500, "LogSink::OnLogMessage happen exception :" + e.toString());
        }
    }

    private LogSink logSink = MediaManager::onWebRtcLog;


    /**
     * The capturer is created after the EGL context because the camera capturer needs its context.
     * markRunning is queued before statsReporter, and statsReporter keeps rescheduling only if it
     * finds running set. The factory is initialized with the supplied library loader, or a default
     * loader when null is passed.
     */
    public MediaManager(Context context, NativeLibraryLoader rtcNativeLibraryLoader) {
        LogUtil.info(TAG, "mediaManager create context" + context + "rtcNativeLibraryLoader" + rtcNativeLibraryLoader);
        this.context = context;

        eglBase = EglBase.create();

        nativeLibLoader = rtcNativeLibraryLoader;
        PeerConnectionFactory.setNativeLibLoadListener(nativeLibListener);
        videoCapturer = createCapturer();
        ThreadHelper.postWork(this::markRunning);
        ThreadHelper.postWork(statsReporter);
        // init factory
        PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(this.context)
                    .setEnableInternalTracer(true)
                    .setNativeLibraryLoader(nativeLibLoader != null ? nativeLibLoader : new DefaultNativeLibraryLoader())
                    .createInitializationOptions());
    }

    private void markRunning() {
        running = true;
    }

    /**
     * The registries and the audio mixer are torn down at once on the calling thread. The factory,
     * capturer, EGL context and log sink are released later on the worker. The room is not left
     * here; sessions are stopped only by leaveRoom.
     */
    public void release() {
        if (renderRegistry != null) {
            renderRegistry.clear();
        }
        if (sinkRegistry != null) {
            sinkRegistry.clear();
        }

        RtcEngineImpl.isAudioRoutingEnabled = false;

        if (audioMixer != null) {
            audioMixer.unregisterObserver();
            audioMixer.uninit();
            audioMixer = null;
        }

        ThreadHelper.postWork(this::releaseResources);
    }

    private void releaseResources() {
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
        }
        // Cleared so that startAudioMixing and playEffect return -1 once the factory has been
        // disposed.
        factoryCreated = false;

        if (videoCapturer != null) {
            videoCapturer.release();
            videoCapturer = null;
            renderer = null;
        }

        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }

        context = null;

        LoggingExtend.removeSink(logSink);
        logSink = null;

        running = false;
    }

    public int getClientRole() {
        return clientRole;
    }

    public void setClientRole(final int role) {
        ThreadHelper.postWork(() -> applyClientRole(role));
    }

    /**
     * Role changes act only while in a room with channel profile 1; otherwise the role is just
     * stored and applied by syncPublishStreams on the next join success. Example: in such a room,
     * switching to 3 queues stopPublish, then sends the role attribute "silentUser". Switching to
     * 1 sends "normalUser" and queues startPublish.
     */
    private void applyClientRole(final int role) {
        clientRole = role;

        if (state == State.IN_ROOM && channelProfile == 1) {
            if (clientRole == 1) {
                if (localSession != null) {
                    // The stream id is taken from the local session when one exists; otherwise the
                    // attribute is sent with a null stream id.
                    sendUserStringAttribute(localSession.getStreamId(),"role", "normalUser");
                } else {
                    sendUserStringAttribute(null,"role", "normalUser");
                }
                startPublish();
            } else if (clientRole == 2 || clientRole == 3) {
                // stopPublish only queues the teardown, so localSession is still set on the next
                // lines and the role attribute is sent with the stream id of the session that is
                // about to stop.
                stopPublish();
                String role2 = clientRole == 3 ? "silentUser" : "normalUser";
                if (localSession != null) {
                    sendUserStringAttribute(localSession.getStreamId(),"role", role2);
                } else {
                    sendUserStringAttribute(null,"role", role2);
                }
            }
        }
    }

    @Subscribe
    public void onChannelChanged(final ChannelControlEvent event) {
        ThreadHelper.postWork(() -> handleChannelControl(event));
    }

    /**
     * JOIN moves to IN_ROOM and records user, room and session ids, which later events are checked
     * against. Every other event type is treated as a leave.
     */
    private void handleChannelControl(ChannelControlEvent event) {
        if (event.eventType.equals(ChannelControlEvent.EventType.JOIN)) {
            //判断不是IDLE需要先leave房间，防止异常情况未leave
            if (state != State.IDLE) {
                LogUtil.warn(TAG, "user:" + localUserId + " is in room:" + roomId + " when join room");
                // Releases sessions and the capturer left over from a room that was never left,
                // before the new ids overwrite the old ones.
                leaveRoom();
            }

            state = State.IN_ROOM;
            localUserId = event.user;
            roomId = event.room;
            sessionId = event.session;

            // leaveRoom already clears these when the state was not idle. Clearing again covers a
            // first join and any entries that arrived while idle.
            remoteSessions.clear();
            userVolumes.clear();
            statsCollector.start();
            // Re-queues the stored view mode so that the local view's on-top setting is applied
            // for the new room. Mode 1 is not re-queued here.
            syncViewMode();

        } else {
            LogUtil.info(TAG, "leave channel:" + event);
            leaveRoom();
        }
    }

    private void syncViewMode() {
        if (viewMode != 1) {
            setViewMode(viewMode);
        }
    }

    /**
     * Order matters. Stats stop first; then every remote session and the local session are stopped
     * and released; then the capturer is released, so the next publish builds a fresh one; then
     * screen sharing stops. Registries are cleared last, so views from the old room are not
     * reused.
     */
    private void leaveRoom() {
        LogUtil.info(TAG, String.format("user leave room. room:%s user:%s", roomId, localUserId));
        state = State.IDLE;

        autoSubscribe = true;
        statsCollector.stop();

        for (PeerConnectionSession session : remoteSessions.values()) {
            session.stop();
            session.release();
        }

        remoteSessions.clear();
        userVolumes.clear();

        if (localSession != null) {
            localSession.stop();
            localSession.release();
            localSession = null;
        }

        if (videoCapturer != null) {
            videoCapturer.release();
            captureStarted = false;
            videoCapturer = null;
            renderer = null;
        }

        stopScreenShare();

        renderRegistry.clear();
        sinkRegistry.clear();
    }

    public void enableVideo() {
        ThreadHelper.postWork(this::doEnableVideo);
    }

    /**
     * muteAllRemoteVideoStreams only queues its work, so remote sessions are unmuted after this
     * method returns, while local capture and the user attribute are handled now.
     */
    private void doEnableVideo() {
        videoEnabled = true;
        muteAllRemoteVideoStreams(false);
        applyLocalVideoEnabled(true);
        if (localSession != null) {
            sendUserAttributes(localSession.getStreamId(),"enablevideo",true);
        } else {
            sendUserAttributes(null,"enablevideo",true);
        }
    }

    public void disableVideo() {
        ThreadHelper.postWork(this::doDisableVideo);
    }

    /**
     * Mirror of doEnableVideo: remote video is muted by a queued task, local capture stops at once
     * if it was running, and enablevideo=false is announced for the user.
     */
    private void doDisableVideo() {
        videoEnabled = false;
        muteAllRemoteVideoStreams(true);
        applyLocalVideoEnabled(false);
        if (localSession != null) {
            sendUserAttributes(localSession.getStreamId(),"enablevideo",false);
        } else {
            sendUserAttributes(null,"enablevideo",false);
        }
    }

    public void enableAudio() {
        ThreadHelper.postWork(this::doEnableAudio);
    }

    private void doEnableAudio() {
        audioEnabled = true;
        muteAllRemoteAudioStreams(false);
        applyLocalAudioEnabled(true);
        if (localSession != null) {
            sendUserAttributes(localSession.getStreamId(),"enableaudio",true);
        } else {
            sendUserAttributes(null,"enableaudio",true);
        }
    }

    public void disableAudio() {
        ThreadHelper.postWork(this::doDisableAudio);
    }

    private void doDisableAudio() {
        audioEnabled = false;
        muteAllRemoteAudioStreams(true);
        applyLocalAudioEnabled(false);
        if (localSession != null) {
            sendUserAttributes(localSession.getStreamId(),"enableaudio",false);
        } else {
            sendUserAttributes(null,"enableaudio",false);
        }
    }

    /**
     * Reschedules itself every two seconds before collecting, so collection that throws does not
     * stop the loop. Collection is posted as a separate worker task that walks the local, screen
     * and remote sessions into two JSON arrays. Once running is false, no further run is
     * scheduled.
     */
    public Runnable statsReporter = new Runnable() {
        @Override
        public void run() {
            if (running) {
                ThreadHelper.postWorkDelayed(statsReporter, 2, TimeUnit.SECONDS);
            }

            ThreadHelper.postWork(() -> {
                /*
                 * statistics report, collect statistics from pcf and send
                 *
                 * */
                JSONArray local = new JSONArray();
                JSONArray summary = new JSONArray();

                if (localSession != null) {
                    collectStats(localSession, local, summary);
                }

                if (screenSession != null) {
                    collectStats(screenSession, local, summary);
                }

                for (PeerConnectionSession session : remoteSessions.values()) {
                    collectStats(session, local, summary);
                }

                if (local.length() > 0) {
                    // Memory is sent in MiB. For example, a total of 52428800 bytes gives 52428800
                    // / 1048576 = 50.0.
                    StatisticsReport.reportMediaStats(0,
                        (float)(Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024)), local);
                }
                if (summary.length() > 0) {
                    StatisticsReport.reportStreamStats(summary);
                }
            });

        }
    };

    public void collectStats(PeerConnectionSession session, JSONArray local, JSONArray summary) {
        session.getStatistics().collect(local, summary);
    }

    /**
     * Scheduled only by startVolumeReport. Each run schedules the next one after volumeInterval
     * milliseconds, then hands the report to the callback thread through postCallback.
     */
    public Runnable volumeReporter = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            ThreadHelper.postWorkDelayed(volumeReporter, volumeInterval, TimeUnit.MILLISECONDS);

            ThreadHelper.postCallback(this::reportVolume);
        }

        private void reportVolume() {

            /*
             * volume reporter runs periodically.
             *
             * */
            if (userVolumes.size() > 0) {

                // Sums every user's latest volume into one total and posts a single report. For
                // example, users at 30 and 50 give a total of 80 with two entries. Nothing is
                // posted while the map is empty.
                List<EngineCallback.VolumeInfo> volumes = new ArrayList<>(2);

                int totalVolume = 0;

                for (Map.Entry<String, Integer> entry : userVolumes.entrySet()) {
                    totalVolume = totalVolume + entry.getValue();
                    volumes.add(new EngineCallback.VolumeInfo(entry.getKey(), entry.getValue()));
                }

                EngineCallback.VolumeInfo[] _volumes = volumes.toArray(new EngineCallback.VolumeInfo[0]);

                EventCenter.post(new AudioVolumeReportEvent(_volumes, totalVolume));
            }

        }
    };

    public void enableAudioVolumeIndication(final int interval) {
        ThreadHelper.postWork(() -> {
            startVolumeReport(interval);
        });
    }

    /**
     * Intervals of 0 or less are rejected. When reporting is already on, only the interval changes
     * and the running loop picks it up on its next reschedule, so the loop is never started twice.
     */
    private void startVolumeReport(int interval) {
        if (interval <= 0) {
            LogUtil.warn(TAG, "bad volume interval:" + interval);
            return;
        }
        boolean reporting = volumeReportEnabled;
        volumeReportEnabled = true;
        volumeInterval = interval;

        if (!reporting) {
            ThreadHelper.postWork(volumeReporter);
        }
    }

    /**
     * Stops and releases the session if one is known, but the REMOVE report is posted even for an
     * unknown stream id. isScreen stays false in that case.
     */
    private void removeStream(String streamId, String client) {
        LogUtil.info(TAG, String.format("remove stream. stream:%s user:%s", streamId, client));

        PeerConnectionSession session = remoteSessions.remove(streamId);

        boolean isScreen = false;

        if (session != null) {
            isScreen = session.isScreen();

            session.stop();
            session.release();
        }

        if (volumeReportEnabled) {
            userVolumes.remove(client);
        }
        EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.REMOVE)
                .user(client).room(roomId).session(sessionId).streamId(streamId).isScreen(isScreen).build());
    }

    /**
     * The canvas is validated on the caller's thread. Registration and view binding then happen on
     * the main thread, after one hop through the worker.
     */
    public void setupRemoteVideo(final VideoCanvas videoCanvas, final boolean isScreen) {

        if (videoCanvas == null || videoCanvas.uid == null) {
            LogUtil.error(TAG, "setUpLocalVideo failed, videoCanvas or videoCancas.uid is null");
            return;
        }
        ThreadHelper.postWork(() -> {
            postSetupRemoteVideo(videoCanvas, isScreen);
        });
    }

    private void postSetupRemoteVideo(VideoCanvas videoCanvas, boolean isScreen) {
        ThreadHelper.postMain(() -> {
            doSetupRemoteVideo(videoCanvas, isScreen);
        });
    }

    /**
     * The canvas is registered first so that a stream arriving later can pick it up in
     * handleStreamAdd. Any session that already exists gets the view as its sink at once. The EGL
     * binding of the view is deferred with postLater and retried.
     */
    private void doSetupRemoteVideo(VideoCanvas videoCanvas, boolean isScreen) {
        renderRegistry.register(videoCanvas.uid, isScreen, videoCanvas);

        // Remote views are put below others by setting on-top to false.
        if (videoCanvas.view != null) {
            ((VideoView) videoCanvas.view).setOnTop(false);
        }
        // The view is cast even when null; setupRemoteSink ignores a null sink and a missing
        // session.
        setupRemoteSink((VideoView) videoCanvas.view, videoCanvas.uid, isScreen);
        ThreadHelper.postLater(() -> {
            setupVideoWithRetry(videoCanvas);
        });
    }

    private void setupVideoWithRetry(VideoCanvas videoCanvas) {
        setupVideoInternal(videoCanvas, 0);
    }

    public void setupRemoteVideoSink(final RenderConfig renderConfig) {
        if (renderConfig == null || renderConfig.getUid() == null) {
            LogUtil.error(TAG, "setUpLocalVideo failed, videoSink or videoSink.uid is null");
            return;
        }
        ThreadHelper.postWork(() -> {
            attachVideoSinkInternal(renderConfig);
        });
    }

    private void attachVideoSinkInternal(RenderConfig renderConfig) {
        ThreadHelper.postMain(() -> {
            doAttachVideoSink(renderConfig);
        });
    }

    private void doAttachVideoSink(RenderConfig renderConfig) {
        sinkRegistry.register(renderConfig.getUid(), renderConfig.isScreen(), renderConfig);
        setupRemoteSink(renderConfig, renderConfig.getUid(), renderConfig.isScreen());
    }

    /**
     * Connects a view or sink to the CaptureHandler of the matching session. Nothing happens if
     * the session or its handler does not exist yet; handleStreamAdd connects the view when the
     * stream arrives.
     */
    private void setupRemoteSink(VideoSink videoSink, String uid, boolean isScreen) {
        PeerConnectionSession session = findSession(uid, isScreen);
        LogUtil.info(TAG, "setupRemoteVideo session is:" + session + "user is:" + uid);
        if (session != null && videoSink != null) {
            CaptureHandler handler = session.getCaptureHandler();
            if (handler != null) {
                handler.setSink(videoSink);
            }
        }
    }

    /**
     * Bounded retry of view binding. Starting from 0, attempts run with retry values 1, 2, 3 and
     * 4, each 300 ms after the previous failure. When called with 4, the limit of 3 is passed and
     * an ERROR_SETUP_VIDEO report is posted instead, so a view gets at most four bind attempts.
     */
    private void setupVideoInternal(final VideoCanvas videoCanvas, final int retry) {

        LogUtil.info(TAG, "setupVideoInternal uid:" + videoCanvas.uid + " retry:" + retry);
        if (retry > 3) {
            EventCenter.post(new ErrorReportEvent(
                ErrorReportEvent.EventType.ERROR_SETUP_VIDEO, 0, videoCanvas.uid, "create eglcontext failed"));
            LogUtil.warn(TAG, "setup remote video failed for create eglcontext failed uid:" + videoCanvas.uid);
            return;
        }

        ThreadHelper.postMain(() -> {
            trySetupVideoView(videoCanvas, retry + 1);
        });
    }

    /**
     * A negative result schedules the next attempt. IllegalStateException means the view was
     * already initialized; it ends the retries with only a log line and no error report.
     */
    private void trySetupVideoView(VideoCanvas videoCanvas, int retry) {
        try {
            int ret = bindVideoView(videoCanvas);
            if (ret < 0) {
                ThreadHelper.postDelayed(() -> retrySetupVideo(videoCanvas, retry), 300, TimeUnit.MILLISECONDS);
            }
        } catch (IllegalStateException e) {
            LogUtil.warn(TAG, "setup remote video failed because: " + e.getMessage());
        }
    }

    private void retrySetupVideo(VideoCanvas videoCanvas, int retry) {
        setupVideoInternal(videoCanvas, retry);
    }

    public void setupLocalVideo(final VideoCanvas videoCanvas) {
        if (videoCanvas == null || videoCanvas.uid == null) {
            LogUtil.error(TAG, "setUpLocalVideo failed, videoCanvas or videoCancas.uid is null");
            return;
        }
        ThreadHelper.postWork(() -> {
            postSetupLocalVideo(videoCanvas);
        });
    }

    private void postSetupLocalVideo(VideoCanvas videoCanvas) {
        ThreadHelper.postMain(() -> {
            doSetupLocalVideo(videoCanvas);
        });
    }

    /**
     * Local views go on top only in view mode 1. The capturer's preview sink is attached at once,
     * while the EGL binding is deferred and retried like the remote views.
     */
    private void doSetupLocalVideo(VideoCanvas videoCanvas) {
        renderRegistry.register(videoCanvas.uid, videoCanvas.isScreen, videoCanvas);
        if (videoCanvas.view != null) {
            if (viewMode == 1) {
                ((VideoView) videoCanvas.view).setOnTop(true);
            }
            attachLocalSink((VideoView) videoCanvas.view);
        }
        ThreadHelper.postLater(() -> {
            retryLocalVideo(videoCanvas);
        });
    }

    private void retryLocalVideo(VideoCanvas videoCanvas) {
        setupVideoInternal(videoCanvas, 0);
    }

    public void setupLocalVideoSink(final RenderConfig renderConfig) {
        if (renderConfig == null || renderConfig.getUid() == null) {
            LogUtil.error(TAG, "setUpLocalVideo failed, videoSink or videoSink.uid is null");
            return;
        }
        ThreadHelper.postWork(() -> {
            attachLocalVideoSinkInternal(renderConfig);
        });
    }

    private void attachLocalVideoSinkInternal(RenderConfig renderConfig) {
        ThreadHelper.postMain(() -> {
            doAttachLocalVideoSink(renderConfig);
        });
    }

    private void doAttachLocalVideoSink(RenderConfig renderConfig) {
        sinkRegistry.register(renderConfig.getUid(), renderConfig.isScreen(), renderConfig);
        attachLocalSink(renderConfig);
    }

    /**
     * Without a capturer the view is only registered. startPublishLocalSession attaches it when it
     * creates a capturer.
     */
    private void attachLocalSink(VideoSink videoSink) {
        if (videoCapturer != null) {
            attachLocalSinkNow(videoSink);
        }
    }

    /**
     * One preview handler is made per capturer, and its sink is added to the capturer only at
     * creation. Later calls just swap the target view and reset the start time.
     */
    private void attachLocalSinkNow(VideoSink videoSink) {
        if (renderer == null) {
            renderer = new CaptureHandler(true);
            videoCapturer.addSink(renderer.getVideoSink());
        }
        renderer.setUserId(localUserId);
        renderer.setSink(videoSink);
        renderer.setStartTime(System.currentTimeMillis());
    }

    /* video部分 */
    private int bindVideoView(final VideoCanvas videoCanvas) throws IllegalStateException {

        // Returns -1 for an invalid canvas or a failed init, which makes the caller retry. It
        // throws IllegalStateException when the view reports it was already initialized, and
        // returns 0 once the view is bound and its scaling is set.
        if (!videoCanvas.isValid()) {
            return -1;
        }

        try {
            LogUtil.warn(TAG, "setup video view on main thread");
            LogUtil.debug(TAG, "setupVideoViewOnMainThread-createEglContext");
            ((VideoView) videoCanvas.view).init(eglBase.getEglBaseContext());
            if (videoCanvas.view instanceof SurfaceVideoView) {
                LogUtil.debug(TAG, "setupVideoViewOnMainThread-createSurface");
                ((SurfaceVideoView)videoCanvas.view).createSurface();
            }
        } catch (Exception e) {
            LogUtil.debug(TAG, "setup video view on main thread happen exception", e);


            // The "Already initialized" message is turned into an exception so that
            // trySetupVideoView stops retrying instead of failing four more times.
            if (e.getMessage() != null && e.getMessage().contains("Already initialized")) {
                LogUtil.debug(TAG, "setupVideoViewOnMainThread-render Already initialized");
                throw new IllegalStateException("Render already initialized");
            }
            return -1;
        }

        // Render mode 1 maps to fill, 2 to fit and 3 to balanced. Every other value falls back to
        // fit.
        switch (videoCanvas.renderMode) {
            case 1: {
                ((VideoView) videoCanvas.view).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                break;
            }

            case 2: {
                ((VideoView) videoCanvas.view).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                break;
            }

            case 3:
                ((VideoView) videoCanvas.view).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                break;


            default:
                ((VideoView) videoCanvas.view).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        }

        return 0;
    }

    public void muteLocalAudioStream(final boolean mute) {
        ThreadHelper.postWork(() -> applyAudioStreamMute(mute));
    }

    /**
     * The flag is kept so that a session created later starts in the same state. The attribute
     * carries the inverse: muting sends audiostream=false.
     */
    private void applyAudioStreamMute(boolean mute) {
        audioStreamMuted = mute;
        if (localSession != null) {
            localSession.setAudioMuted(mute);
            sendStreamAttributes(localSession.getStreamId(),"audiostream", !mute);
        }
    }

    public void muteRemoteAudioStream(final String remoteUid, final boolean mute) {
        ThreadHelper.postWork(() -> applySubscribeAudio(remoteUid, mute));
    }

    private void applySubscribeAudio(String remoteUid, boolean mute) {
        PeerConnectionSession session = findSession(remoteUid, false);
        if (session != null) {
            session.setAudioMuted(mute);
        }
    }

    public void muteLocalVideoStream(final boolean mute) {
        ThreadHelper.postWork(() -> applyVideoStreamMute(mute));
    }

    /**
     * Video mute goes through the capturer against the session's observer, so both the session and
     * the capturer must exist. Otherwise only the flag is stored for syncPublishLocalSession.
     */
    private void applyVideoStreamMute(boolean mute) {
        videoStreamMuted = mute;
        if (localSession != null && videoCapturer != null) {
            videoCapturer.muteVideo(localSession.getCapturerObserver(), mute);
            sendStreamAttributes(localSession.getStreamId(),"videostream", !mute);
        }
    }

    /**
     * Runs on the caller's thread without posting, so frames reach the current capturer directly.
     * Frames are dropped while no capturer exists.
     */
    public void pushExternalVideoFrame(final ExtVideoFrame externalFrame) {
        if (videoCapturer != null) {
            videoCapturer.pushFrame(externalFrame);
        }
    }

    public void muteRemoteVideoStream(final String user, final boolean mute) {
        ThreadHelper.postWork(() -> applySubscribeVideo(user, mute));
    }

    private void applySubscribeVideo(String user, boolean mute) {
        PeerConnectionSession session = findSession(user, false);
        if (session != null) {
            session.setVideoMuted(mute);
        }
    }

    public void muteAllRemoteVideoStreams(final boolean muted) {
        ThreadHelper.postWork(() -> applyAllRemoteVideoMuted(muted));
    }

    /**
     * Stores the default and applies it to every existing remote session. addSubscribeStream and
     * handleStreamAdd apply the default to new sessions.
     */
    private void applyAllRemoteVideoMuted(boolean muted) {
        remoteVideoMuted = muted;
        for (PeerConnectionSession session : remoteSessions.values()) {
            session.setVideoMuted(muted);
        }
    }

    /**
     * Changes only the default, so existing remote sessions keep their current mute state.
     */
    private void setRemoteVideoFlag(boolean muted) {
        remoteVideoMuted = muted;
    }

    public void setDefaultMuteAllRemoteVideoStreams(final boolean muted) {
        ThreadHelper.postWork(() -> setRemoteVideoFlag(muted));
    }

    public void muteAllRemoteAudioStreams(final boolean muted) {
        ThreadHelper.postWork(() -> applyRemoteAudioMute(muted));
    }

    private void applyRemoteAudioMute(boolean muted) {
        remoteAudioMuted = muted;
        for (PeerConnectionSession session : remoteSessions.values()) {
            session.setAudioMuted(muted);
        }
    }

    private void setRemoteAudioFlag(boolean muted) {
        remoteAudioMuted = muted;
    }

    public void setDefaultMuteAllRemoteAudioStreams(final boolean muted) {
        ThreadHelper.postWork(() -> setRemoteAudioFlag(muted));
    }

    //NOTE: setVideoSource is only applied before preview. (need stop and start)
    public void setVideoSource(final boolean external, boolean enableTextureSource, final boolean publishMediaPlayer) {
        ThreadHelper.postWork(() -> switchCapturer(external, enableTextureSource));
    }

    /**
     * Refused while capture is running, so stopPreview must run first. The old capturer and its
     * preview handler are dropped; a fresh handler is built the next time a local sink is
     * attached.
     */
    private void switchCapturer(boolean external, boolean usesTextureSource) {
        if (captureStarted) {
            LogUtil.debug(TAG, "unable to set external video source when preview", new Throwable());
            return;
        }

        if (videoCapturer != null) {
            videoCapturer.release();
            videoCapturer = null;
            renderer = null;
        }

        externalVideoEnabled = external;
        externalTextureEnabled = usesTextureSource;

        videoCapturer = createCapturer();
    }

    /**
     * Chooses the capturer type from externalVideoEnabled. The camera capturer is given the shared
     * EGL context.
     */
    private VideoCapturer createCapturer() {
        if (externalVideoEnabled) {
            return new ScreenCapturer(context);
        } else {
            return new CameraCapturer(context, eglBase.getEglBaseContext());
        }
    }

    public void startPreview() {
        ThreadHelper.postWork(this::startLocalCaptureNow);
    }

    /**
     * Runs only once per start. The config and dimensions are read even when local video is
     * disabled, so that publishing still has an output format. A missing camera permission is
     * reported as an error, but capture is still attempted.
     */
    private void startLocalCaptureNow() {
        if (!captureStarted) {
            videoConfig = VideoConfigs.getCurrent();
            videoWidth = videoConfig.getWidth();
            videoHeight = videoConfig.getHeight();
            if (!localVideoEnabled) {
                return;
            }
            if (context != null) {
                boolean permissionOk = context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                LogUtil.info(TAG, "check camera permission result:" + permissionOk);
                if (!permissionOk) {
                    EventCenter.post(new ErrorReportEvent(
                        ErrorReportEvent.EventType.ERROR_PERMISSION, -5001, localUserId, "no camera permission"));
                }

                StatisticsReport.reportPermission("camera", permissionOk, permissionOk ? "permission_authored" : "permission_restricted");
            }
            // The capturer can be null here after leaveRoom or stopPublish, so a new one is
            // created on demand.
            if (videoCapturer == null) {
                videoCapturer = createCapturer();
            }
            videoCapturer.startCapture(cameraId, videoConfig);
            captureStarted = true;
        }
    }

    public void stopPreview() {
        ThreadHelper.postWork(() -> stopCaptureNow());
    }

    private void stopCaptureNow() {
        if (videoCapturer != null) {
            videoCapturer.stopCapture();
        }
        captureStarted = false;
    }

    public void pauseCapture() {
        ThreadHelper.postWork(() -> pauseCaptureNow());
    }

    private void pauseCaptureNow() {
        if (videoCapturer != null) {
            videoCapturer.pause();
        }
    }

    public void switchCamera() {
        ThreadHelper.postWork(() -> switchCameraNow());
    }

    /**
     * Alternates between 1 and 0. Capture restarts on the new id only if it is running; otherwise
     * the id is used at the next start.
     */
    private void switchCameraNow() {
        cameraId = 1 - cameraId;
        if (videoCapturer != null && captureStarted) {
            videoCapturer.stopCapture();
            videoCapturer.startCapture(cameraId, videoConfig);
        }
    }

    @Subscribe
    public void onStreamStateChanged(final OnStreamStateChangedEvent event) {
        ThreadHelper.postWork(() -> handleStreamStateChanged(event));
    }

    /**
     * Every event is dropped outside a room. ADD, REMOVE and FAILED must also carry the current
     * session id; UPDATE is not checked against it.
     */
    private void handleStreamStateChanged(OnStreamStateChangedEvent event) {
        LogUtil.info(TAG, "onStreamStateChanged:" + event);
        if (!isInRoomEvent(OnStreamStateChangedEvent.class.getName())) {
            return;
        }

        switch (event.eventType) {
            case STREAM_ADD: {
                if (!isCurrentSession(event.sessionId)) {
                    return;
                }
                handleStreamAdd(event);

                // The ADD report goes to the app only for streams that are not this client's own
                // camera or screen stream.
                if (!TextUtils.isEmpty(event.streamId) && !isLocalStream(event.streamId)) {
                    ByteStream s = new ByteStream();
                    s.userId = event.clientId;
                    s.streamId = event.streamId;
                    s.hasVideo = event.video;
                    s.hasAudio = event.audio;
                    s.isScreen = event.screen;
                    s.extraInfo = event.customData;
                    EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.ADD)
                            .session(sessionId).byteStream(s).build());
                }
                break;
            }

            case STREAM_REMOVE: {
                if (!isCurrentSession(event.sessionId)) {
                    return;
                }
                removeStream(event.streamId, event.clientId);
                break;
            }

            case STREAM_FAILED: {

                if (!isCurrentSession(event.sessionId)) {
                    return;
                }

                PeerConnectionSession peerConnectionSession;

                // A failure on this client's own published stream restarts the local session
                // instead of a remote one.
                if (localSession != null && event.streamId.equals(localSession.getStreamId())) {
                    LogUtil.info(TAG, "receive self stream failed. restart local session");
                    peerConnectionSession = localSession;
                } else {
                    peerConnectionSession = remoteSessions.get(event.streamId);
                }

                if (peerConnectionSession == null) {
                    LogUtil.warn(TAG, "unable to find peer connection session for event:" + event.streamId);
                    return;
                }

                // Drops failures that belong to an earlier negotiation. If either id is null, the
                // check passes and the session restarts.
                String sessionId = peerConnectionSession.getEventSessionId();

                if (sessionId != null && event.eventSessionId != null
                        && !sessionId.equals(event.eventSessionId)) {
                    LogUtil.info(TAG, "event session id:" + sessionId
                            + " not equals to local:" + peerConnectionSession.getEventSessionId());
                    return;
                }

                peerConnectionSession.restart();
                break;
            }

            case STREAM_UPDATE: {
                PeerConnectionSession peerConnectionSession = remoteSessions.get(event.streamId);
                if (peerConnectionSession != null) {
                    // Attribute changes from this client's own user are skipped, so a
                    // self-subscribed stream does not report the local user's own mutes back.
                    if (!localUserId.equals(peerConnectionSession.getUserId()) && event.attributes != null) {
                        applyEngineChange(peerConnectionSession.getUserId(), event.streamId, event.attributes);
                    }
                }
                break;
            }
        }
    }

    @Subscribe
    public void onSignalingMessageRelay(final SignalingRelayEvent messageRelayEvent) {
        ThreadHelper.postWork(() -> relaySignalingMessage(messageRelayEvent));
    }

    /**
     * The target stream id is preferred over the sender's. The message goes to the first of the
     * remote, local or screen sessions whose stream id matches and whose event session id equals
     * the peer session id; otherwise it is only logged.
     */
    private void relaySignalingMessage(SignalingRelayEvent messageRelayEvent) {
        LogUtil.info(TAG, "onSignalingMessageRelay:" + messageRelayEvent.toString());
        String streamId;
        if (messageRelayEvent.targetStreamId != null) {
            streamId = messageRelayEvent.targetStreamId;
        } else {
            streamId = messageRelayEvent.streamId;
        }

        if (streamId == null) {
            LogUtil.warn(TAG, "unable to find stream id from message:" + messageRelayEvent.toString());
            return;
        }

        PeerConnectionSession session = remoteSessions.get(streamId);
        if (session != null && session.getEventSessionId() != null &&
                session.getEventSessionId().equals(messageRelayEvent.peerSessionId)) {
            session.onSignalingMessage(messageRelayEvent.message);
            return;
        }

        if (localSession != null && streamId.equals(localSession.getStreamId()) &&
                localSession.getEventSessionId() != null && localSession.getEventSessionId().equals(messageRelayEvent.peerSessionId)) {
            localSession.onSignalingMessage(messageRelayEvent.message);
            return;
        }

        if (screenSession != null && streamId.equals(screenSession.getStreamId()) &&
                screenSession.getEventSessionId() != null && screenSession.getEventSessionId().equals(messageRelayEvent.peerSessionId)) {
            screenSession.onSignalingMessage(messageRelayEvent.message);
            return;

        }

        LogUtil.warn(TAG, "onSignalingMessageRelay: unable to find streamId:" + streamId);

    }

    /**
     * Runs on the event-delivery thread and blocks there until the factory has been built on the
     * worker. The mixer is then set up on the callback thread, and stream syncing is queued on the
     * worker.
     */
    @Subscribe
    public void onJoinRoomSuccess(final OnRoomStateChangedEvent roomStateChangedEvent) {

        if (roomStateChangedEvent.eventType.equals(OnRoomStateChangedEvent.EventType.JOIN_SUCCESS)) {
            if (clientRole == 4) {
                return;
            }
            /* init createFactory, */
            initMediaManager(roomStateChangedEvent.config);
            if (peerConnectionFactory == null) {
                LogUtil.error(TAG, "peer connection factory unavailable, skip join handling");
                return;
            }

            ThreadHelper.postCallback(this::initAudioMixer);

            ThreadHelper.postWork(() -> handleJoinRoomSuccess(roomStateChangedEvent));
        }
    }

    /**
     * The mixer is created once and reused on later joins. When the routing flag is set (it comes
     * from the factory's live-mode check), the audio mode becomes NORMAL with a wired headset and
     * IN_COMMUNICATION without one.
     */
    private void initAudioMixer() {
        if (audioMixer == null) {
            audioMixer = new RtcAudioMix();
            audioMixer.init();
            audioMixer.registerObserver(new WebRtcAudioMixObserver(audioMixObserver));

        }

        if (RtcEngineImpl.isAudioRoutingEnabled) {
            AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            if (audioManager != null)
                audioManager.setMode(audioManager.isWiredHeadsetOn() ?
                        AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    /**
     * Publishing is synced before subscribing so that localSession exists when isLocalStream
     * filters this client's own stream. A pending screen share starts next. On a reconnect, every
     * remote session is asked to subscribe again.
     */
    private void handleJoinRoomSuccess(OnRoomStateChangedEvent stateChangedEvent) {
        LogUtil.info(TAG, "onJoinRoomSuccess, event:" + stateChangedEvent);

        syncPublishStreams(stateChangedEvent.streams);
        syncSubscribeStreams(stateChangedEvent.streams);
        startPendingScreenShare();
        if (stateChangedEvent.isReconnect) {
            notifySessionsReady();
        }
    }

    /**
     * Runs directly on the delivery thread; the concurrent map lets the volume reporter read it at
     * the same time.
     */
    @Subscribe
    public void onSingleAudioVolumeEvent(final AudioVolumeReportEvent audioVolumeReportEvent) {
        if (audioVolumeReportEvent.eventType.equals(AudioVolumeReportEvent.EventType.VOLUME_SINGLE)) {
            userVolumes.put(audioVolumeReportEvent.user, audioVolumeReportEvent.volume);
        }
    }

    /**
     * Applied on the delivery thread without posting, because it only posts further events.
     */
    @Subscribe
    public void onEngineChangeEvent(EngineChangeEvent event) {
        applyEngineChange(event.clientId, event.streamId, event.attributes);
    }

    /**
     * Turns stream attributes into app events. audiostream and videostream are inverted into mute
     * flags, so {"audiostream":false} reports MUTE_AUDIO with true. localvideo and localaudio are
     * passed through unchanged. optBoolean yields false for values that are not booleans.
     */
    private void applyEngineChange(String client, String streamId, JSONObject attributes) {
        if (client == null || streamId == null || attributes == null) {
            return;
        }

        //音频开关
        if (attributes.has("audiostream")) {
            boolean audioState = attributes.optBoolean("audiostream");
            EventCenter.post(new StreamAttributesChangedReportEvent(StreamAttributesChangedReportEvent.EventType.MUTE_AUDIO, client, !audioState));
        }

        //视频开关
        if (attributes.has("videostream")) {
            boolean videostream = attributes.optBoolean("videostream");
            EventCenter.post(new StreamAttributesChangedReportEvent(StreamAttributesChangedReportEvent.EventType.MUTE_VIDEO, client, !videostream));
        }

        //本地视频流
        if (attributes.has("localvideo")) {
            boolean localvideo = attributes.optBoolean("localvideo");
            EventCenter.post(new StreamAttributesChangedReportEvent(StreamAttributesChangedReportEvent.EventType.ENABLE_LOCAL_VIDEO, client, localvideo));
        }

        //本端音频流
        if (attributes.has("localaudio")) {
            boolean localaudio = attributes.optBoolean("localaudio");
            EventCenter.post(new StreamAttributesChangedReportEvent(StreamAttributesChangedReportEvent.EventType.ENABLE_LOCAL_AUDIO, client, localaudio));
        }
    }

    @Override
    public void onStatsReport(RTCStatsReport rtcStatsReport, String streamId, String uid) {
        statsCollector.onStatsReport(rtcStatsReport, streamId, uid);
    }

    @Override
    public void onSessionClosed(String streamId, String uid) {
        statsCollector.onSessionClosed(streamId, uid);
    }

    /* 加入房间时，如果对端也有流，则证明是先有一方在房间内，则将对应流添加到remoteSessions */
    private void syncSubscribeStreams(List<OnRoomStateChangedEvent.Stream> remoteStreams) {
        // Reconciles remoteSessions with the server's list. Example: local {s1, s2} against server
        // {s2, s3}: s1 is stopped and reported removed, s2 is reconnected only if its ICE failed,
        // and s3 is reported added and gets a session if it is auto-subscribed. This client's own
        // streams join the target set only when local subscription is on.
        Map<String, OnRoomStateChangedEvent.Stream> eventStreams = new HashMap<>();

        for (OnRoomStateChangedEvent.Stream stream : remoteStreams) {
            String client = stream.clientId;
            String streamId = stream.streamId;

            if (client == null || streamId == null) {
                LogUtil.warn(TAG, "bad streams info. client:" + client + ", streamId:" + streamId);
                continue;
            }

            if (client.equals(localUserId)) {

                if (subscribeLocalStream) {
                    eventStreams.put(streamId, stream);
                }
            } else {
                eventStreams.put(streamId, stream);
            }
        }

        LogUtil.info(TAG, "sync subscribe streams. local:" + remoteSessions.keySet() +  ", remote:" + eventStreams.keySet());
        Iterator<Map.Entry<String, PeerConnectionSession>> iterator = remoteSessions.entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry<String, PeerConnectionSession> entry = iterator.next();
            String streamId = entry.getKey();
            PeerConnectionSession session = entry.getValue();
            if (!eventStreams.containsKey(streamId)) {
                // Removed through the iterator, which the concurrent map allows during iteration,
                // before the session is stopped.
                iterator.remove();

                String client = session.getUserId();
                if (volumeReportEnabled) {
                    userVolumes.remove(client);
                }

                EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.REMOVE)
                        .user(client).room(roomId).session(sessionId).streamId(streamId).isScreen(session.isScreen()).build());
                LogUtil.info(TAG, "sync subscribe streams. local:" + streamId + " is not in remote.");

                session.stop();
                session.release();
            } else {
                if (session.isIceFailed()) {
                    session.reconnect();
                }
            }
        }
        for (String streamId : eventStreams.keySet()) {
            if (!remoteSessions.containsKey(streamId)) {
                // 添加sessions
                String client = eventStreams.get(streamId).clientId;
                boolean aoutSubscribed = eventStreams.get(streamId).autoSubscribed;

                // Sessions are made only for other users' streams that the server marks
                // auto-subscribed, but the ADD report below is posted for any new stream that is
                // not local.
                if (!localUserId.equals(client) && aoutSubscribed) {
                    LogUtil.info(TAG, "sync subscribe streams add client:" + client + ", stream:" + eventStreams.get(streamId));
                    addSubscribeStream(eventStreams.get(streamId));
                }

                OnRoomStateChangedEvent.Stream mstream = eventStreams.get(streamId);
                if (!TextUtils.isEmpty(streamId) && !isLocalStream(streamId)) {
                    ByteStream s = new ByteStream();
                    s.userId = mstream.clientId;
                    s.streamId = mstream.streamId;
                    s.isScreen = mstream.screen;
                    s.hasAudio = mstream.audio;
                    s.hasVideo = mstream.video;
                    s.extraInfo = mstream.customData;
                    EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.ADD)
                        .session(sessionId).byteStream(s).build());
                }
            }
        }


        LogUtil.info(TAG, "success to sync subscribe streams. local:"
                + remoteSessions.keySet() +  ", remote:" + eventStreams.keySet());
    }

    /**
     * The server's stream list is only logged; publishing depends on role and profile alone.
     */
    private void syncPublishStreams(List<OnRoomStateChangedEvent.Stream> remoteStreams) {
        if (channelProfile == 1 && clientRole != 1) {
            LogUtil.info(TAG, "current client role:" + clientRole + " is not broadcaster, not sync");
            return;
        }
        LogUtil.info(TAG, "sync publish streams:" + remoteStreams);
        syncPublishLocalSession();
    }

    /**
     * A new session starts muted if the media is globally disabled or muted by default. For
     * example, videoEnabled true with remoteVideoMuted true gives muted video. It starts only in
     * auto-subscribe mode. A known stream gets its state refreshed and a reconnect instead.
     */
    private void addSubscribeStream(OnRoomStateChangedEvent.Stream event) {
        String streamId = event.streamId;
        String client = event.clientId;

        if (isLocalStream(streamId)) {
            LogUtil.warn(TAG, "receive local stream:" + streamId + ", subscribe:" + subscribeLocalStream);
            if (!subscribeLocalStream) {
                return;
            }
        }
        PeerConnectionSession peerConnectionSession = remoteSessions.get(streamId);
        if (peerConnectionSession == null) {
            /* create session and subscribe */
            LogUtil.info(TAG, "PeerConnectionSession create reason: onAddStream, stream:" + streamId);
            peerConnectionSession = new PeerConnectionSession(
                    peerConnectionFactory, client, roomId, sessionId);
            peerConnectionSession.onRoomStateChanged(event, videoEnabled);
            peerConnectionSession.setListener(this);
            peerConnectionSession.setVideoMuted(!videoEnabled || remoteVideoMuted);
            peerConnectionSession.setAudioMuted(!audioEnabled || remoteAudioMuted);
            peerConnectionSession.setAutoSubscribe(autoSubscribe);
            CaptureHandler handler = new CaptureHandler(false);
            handler.setStartTime(System.currentTimeMillis());
            handler.setUserId(client);
            handler.setStreamId(streamId);
            handler.setScreen(event.screen);
            peerConnectionSession.setCaptureHandler(handler);

            if (volumeReportEnabled) {
                peerConnectionSession.setStatsInterval(volumeInterval);
                userVolumes.put(client, 0);
            }

            if (autoSubscribe) {
                peerConnectionSession.start();
            }
            remoteSessions.put(streamId, peerConnectionSession);
            applyEngineChange(client, streamId ,event.attributes);
        } else {
            peerConnectionSession.onRoomStateChanged(event, true);
            peerConnectionSession.reconnect();
        }
    }

    /**
     * Valid only in manual mode and while in a room. Each failure is posted as a SUBSCRIBED event
     * with its reason, and success just hands the config to the session. It runs on the caller's
     * thread.
     */
    public void subscribeStream(String streamId, final SubscribeConfig config) {
        if (autoSubscribe) {
            LogUtil.info(TAG, "SubscribeStream Failed: " + SubscribeState.SUBSCRIBE_STATE_FAILED_AUTO_MODE);
            // 订阅失败
            EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.SUBSCRIBED)
                .streamId(streamId).session(sessionId).subscribeState(SubscribeState.SUBSCRIBE_STATE_FAILED_AUTO_MODE).subConfigInfo(config).build());
        } else if (state != State.IN_ROOM) {
            LogUtil.info(TAG, "SubscribeStream Failed: " + SubscribeState.SUBSCRIBE_STATE_FAILED_NOT_IN_ROOM);
            EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.SUBSCRIBED)
                    .streamId(streamId).session(sessionId).subscribeState(SubscribeState.SUBSCRIBE_STATE_FAILED_NOT_IN_ROOM).subConfigInfo(config).build());
        } else {
            PeerConnectionSession peerConnectionSession = remoteSessions.get(streamId);
            if (peerConnectionSession == null) {
                LogUtil.info(TAG, "SubscribeStream Failed: " + SubscribeState.SUBSCRIBE_STATE_FAILED_STREAM_NOT_FOUND);
                EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.SUBSCRIBED)
                        .streamId(streamId).session(sessionId).subscribeState(SubscribeState.SUBSCRIBE_STATE_FAILED_STREAM_NOT_FOUND).subConfigInfo(config).build());
            } else {
                peerConnectionSession.setSubscribeConfig(config);
            }
        }
    }

    /**
     * The session is stopped but stays in remoteSessions, so a later subscribeStream can still
     * find it.
     */
    public void unsubscribeStream(String streamId) {
        if (autoSubscribe) {
            LogUtil.info(TAG, "UnSubscribe Stream Failed: " + SubscribeState.SUBSCRIBE_STATE_FAILED_AUTO_MODE);
            return;
        }

        PeerConnectionSession peerConnectionSession = remoteSessions.get(streamId);
        if (peerConnectionSession != null) {
            LogUtil.info(TAG, "PeerConnectionSession unSubscribe, streamId: " + streamId);
            peerConnectionSession.stop();
        }
    }

    /**
     * This client's own stream is dropped unless local subscription is on. When it is on, the
     * client id gets a "_self" suffix, so u1 becomes u1_self, which keeps findSession and the
     * render registry from mixing it up with the local user.
     */
    private void handleStreamAdd(OnStreamStateChangedEvent event) {
        if (!subscribeLocalStream) {
            if (localSession != null && isLocalStream(event.streamId)) {
                LogUtil.warn(TAG, "receive stream id:" + event.streamId + " is local stream id");
                return;
            }
        } else {
            if (localSession != null && event.streamId.equals(localSession.getStreamId())) {
                LogUtil.warn(TAG, "receive stream id:" + event.streamId + " is local stream id");
                event.clientId = event.clientId + "_self";
            }
        }

        PeerConnectionSession peerConnectionSession = remoteSessions.get(event.streamId);

        if (peerConnectionSession == null) {
            LogUtil.info(TAG, "PeerConnectionSession create reason: onAddStream, stream:" + event);
            peerConnectionSession = new PeerConnectionSession(
                    peerConnectionFactory, event.clientId, roomId, sessionId);
            // The view is looked up with the possibly suffixed id, so a self-view must be
            // registered under that id to be found.
            VideoCanvas videoCanvas = renderRegistry.get(event.clientId, event.screen);
            CaptureHandler handler = new CaptureHandler(false);
            handler.setStartTime(System.currentTimeMillis());
            peerConnectionSession.setCaptureHandler(handler);
            handler.setUserId(event.clientId);
            handler.setStreamId(event.streamId);
            handler.setScreen(event.screen);
            /* 通过canvas信息直接渲染 */
            if (videoCanvas != null) {
                handler.setSink((VideoView) videoCanvas.view);
                // The sink is set at once, but EGL binding of the registered view is deferred and
                // retried like setupRemoteVideo.
                ThreadHelper.postLater(() -> {
                    attachCanvasView(videoCanvas);
                });
            }

            peerConnectionSession.onStreamStateChanged(event, true);
            peerConnectionSession.setListener(this);
            peerConnectionSession.setVideoMuted(!videoEnabled || remoteVideoMuted);
            peerConnectionSession.setAudioMuted(!audioEnabled || remoteAudioMuted);

            // This client's own stream is never left to the auto-subscribe setting; it is always
            // started.
            if (!isLocalStream(event.streamId)) {
                peerConnectionSession.setAutoSubscribe(autoSubscribe);
            }

            if (volumeReportEnabled) {
                peerConnectionSession.setStatsInterval(volumeInterval);
                userVolumes.put(event.clientId, 0);
            }

            if (autoSubscribe || isLocalStream(event.streamId)) {
                peerConnectionSession.start();
            }

            remoteSessions.put(event.streamId, peerConnectionSession);
            applyEngineChange(event.clientId,event.streamId ,event.attributes);
        } else {
            peerConnectionSession.onStreamStateChanged(event, true);
            peerConnectionSession.restart();
        }

        // Applied to both new and existing sessions, so custom data from a repeated ADD replaces
        // the old value.
        peerConnectionSession.setExtraInfo(event.customData);
    }

    private void attachCanvasView(VideoCanvas videoCanvas) {
        setupVideoInternal(videoCanvas, 0);

    }

    /**
     * Builds {"streamId": id, "attributes": {name: flag}}; for example, muting audio sends
     * {"streamId":"s1","attributes":{"audiostream":false}}. Nothing is sent while no capturer
     * exists. The signaling reply is ignored by an empty callback.
     */
    private void sendStreamAttributes(String streamId, String userState, Boolean flag) {
        if (videoCapturer == null) {
            return;
        }

        JSONObject params = new JSONObject();
        JSONObject flags = new JSONObject();

        try {
            if (userState != null) {
                flags.put(userState, flag.booleanValue());
            }
            params.put("streamId", streamId);
            params.put("attributes", flags);
        } catch (JSONException e) {
            LogUtil.debug(TAG, "failed to build update stream attributes json", e);
            return ;
        }

        EventCenter.post(SignalingMessage.builder().type("updateStreamAttributes")
                .callback(MediaManager::onStreamAttributesUpdated).message(params).streamId(streamId).userId(localUserId).build());
    }

    private static void onStreamAttributesUpdated(String s, JSONObject jsonObject) {
    }

    /**
     * User-level variant keyed by clientId instead of streamId. It is sent regardless of capturer
     * or room state, and the reply is ignored.
     */
    private void sendUserAttributes(String streamId, String userState, Boolean flag) {
        LogUtil.info(TAG, "sendUpdateUserAttributes attributeName:" + userState + "attributeValue:" + flag);
        JSONObject params = new JSONObject();
        JSONObject flags = new JSONObject();

        try {
            if (userState != null) {
                flags.put(userState, flag.booleanValue());
            }
            params.put("clientId", localUserId);
            params.put("attributes", flags);
        } catch (JSONException e) {
            LogUtil.debug(TAG, "failed to build update stream attributes json", e);
            return ;
        }

        EventCenter.post(SignalingMessage.builder().type("updateUserAttributes")
                .callback(MediaManager::onUserAttributesUpdated).message(params).streamId(streamId).userId(localUserId).build());
    }

    private static void onUserAttributesUpdated(String s, JSONObject jsonObject) {
    }

    /**
     * Same message type as sendUserAttributes, but the attribute value is a string, as used for
     * the role.
     */
    private void sendUserStringAttribute(String streamId, String userState, String flag) {
        LogUtil.info(TAG, "sendUpdateUserAttributes attributeName:" + userState + "attributeValue:" + flag);
        JSONObject params = new JSONObject();
        JSONObject flags = new JSONObject();

        try {
            if (userState != null) {
                flags.put(userState, flag);
            }
            params.put("clientId", localUserId);
            params.put("attributes", flags);
        } catch (JSONException e) {
            LogUtil.debug(TAG, "failed to build update stream attributes json", e);
            return ;
        }

        EventCenter.post(SignalingMessage.builder().type("updateUserAttributes")
                .callback(MediaManager::onUserAttributesAcked).message(params).streamId(streamId).userId(localUserId).build());
    }

    private static void onUserAttributesAcked(String s, JSONObject jsonObject) {
    }

    /* 订阅本地流 */
    public void setSubscribeLocalStream(boolean enable) {
        LogUtil.info(TAG, String.format("enableSubscribeLocalStream enable:%b", enable));
        subscribeLocalStream = enable;

        if (enable && localUserId != null && localSession != null
                && localSession.getStreamId() != null && !remoteSessions.containsKey(localSession.getStreamId())) {

            OnStreamStateChangedEvent streamStateChangedEvent = new OnStreamStateChangedEvent(OnStreamStateChangedEvent.EventType.STREAM_ADD);

            streamStateChangedEvent.streamId = localSession.getStreamId();
            streamStateChangedEvent.clientId = localUserId;

            streamStateChangedEvent.video = videoEnabled;
            streamStateChangedEvent.audio = audioEnabled;
            streamStateChangedEvent.fromServer = false;
            streamStateChangedEvent.sessionId = sessionId;

            EventCenter.post(streamStateChangedEvent);
        }


    }

    /**
     * Blocks the caller until the worker has run createPeerConnectionFactory. Failures are only
     * logged, so callers must check peerConnectionFactory afterwards.
     */
    private void initMediaManager(JSONObject config) {
        Future<?> task = ThreadHelper.submitWork(() -> createPeerConnectionFactory(config));

        try {
            task.get();
        } catch (Exception e) {
            LogUtil.error(TAG, "failed to init media manager");
        }
    }

    /**
     * Builds the factory on the first join and only reposts the join config on later ones.
     * External audio settings, the device-list check and the saved local-audio choice take effect
     * only in this first build.
     */
    private void createPeerConnectionFactory(JSONObject config) {
        if (peerConnectionFactory == null) {
            if (DeviceUtils.isInOpenSlesBlacklist()) {
                LogUtil.warn(TAG,"Current device is in opensles blacklist, will disable opensles when low latency is supported. device module is: " + Build.MODEL);
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            } else {
                LogUtil.warn(TAG,"Current device is not in opensles blacklist, will enable opensles when low latency is supported. device module is: " + Build.MODEL);
            }

            // The external audio module is built once, and only if it was enabled before this
            // first factory creation.
            if (externalAudioEnabled && externalAdm == null) {
                externalAdm = (JavaExternalAudioDeviceModule) JavaExternalAudioDeviceModule.builder(context)
                        .setSampleRate(sampleRate)
                        .setRecordChannelNum(recordChannelNum)
                        .setPlayoutChannelNum(playoutChannelNum)
                        .setAudioDeviceObserver(audioDeviceObserver)
                        .createExternalAudioDeviceModule();

            }

            try {
                // Queued rather than sent now, so the join config reaches the engine after this
                // task finishes.
                postConfigMessage("joinRoom", config, "signalserver");
                LoggingExtend.addSink(Logging.Severity.LS_INFO, logSink);

                PeerConnectionFactory.Options factoryOptions = new PeerConnectionFactory.Options();
                // Encryption is disabled unless the join config sets "srtp" to true; a missing key
                // counts as false. The network monitor is always disabled.
                boolean encEnabled = Boolean.valueOf(config.optBoolean("srtp", false));
                if (!encEnabled) {
                    //关闭/启动加解密
                    factoryOptions.disableEncryption = true;
                }
                factoryOptions.disableNetworkMonitor = true;

                peerConnectionFactory = PeerConnectionFactory
                        .builder()
                        .setOptions(factoryOptions)
                        .setHwEncodeContext(eglBase.getEglBaseContext())
                        .setAudioDeviceModule(externalAdm)
                        .createPeerConnectionFactory();
                factoryCreated = true;
                //need to disable local audio if user sets disable before joined success.
                peerConnectionFactory.enableLocalAudio(localAudioEnabled);

                RtcEngineImpl.isAudioRoutingEnabled = peerConnectionFactory.isLiveModeOn();

            } catch (Exception e) {
                StatisticsReport.reportError(8220000,
                    "create PeerConnectionFactory error : " + e.toString());
                LogUtil.error(TAG, "failed to create PeerConnectionFactory : " + e.toString());
            }
        } else {
            postConfigMessage("joinRoom", config, "signalserver");
        }
    }

    /**
     * A null config is ignored. The message is forwarded on the worker after the current task.
     */
    private void postConfigMessage(String method, JSONObject config, String session) {
        ThreadHelper.postWork(() -> {
            if (null != config) {
                LogUtil.debug(TAG, "set configure to engine :" + config);
                PeerConnectionFactory.onConfigMessage(ConfigMessage.createJsonMessage(
                        method, config.toString(), session));
            }
        });
    }

    /**
     * Returns 0 at once; the change is applied later on the worker.
     */
    public int enableLocalVideo(final boolean enabled) {
        ThreadHelper.postWork(() -> postEnableLocalVideo(enabled));
        return 0;
    }

    private void postEnableLocalVideo(final boolean enabled) {
        applyLocalVideoEnabled(enabled);
    }

    /**
     * Acts only on a real change. Enabling starts capture with the current config whenever a
     * capturer exists, and the localvideo attribute is sent only while publishing. The flag is
     * updated even without a capturer, so a later startLocalCaptureNow respects it.
     */
    private void applyLocalVideoEnabled(boolean localEnabled) {
        if (localVideoEnabled != localEnabled) {
            if (videoCapturer != null) {
                if (localEnabled) {
                    videoCapturer.startCapture(cameraId, VideoConfigs.getCurrent());
                } else {
                    videoCapturer.stopCapture();
                }

                if (localSession != null) {
                    sendStreamAttributes(localSession.getStreamId(), "localvideo", localEnabled);
                }

            }

            localVideoEnabled = localEnabled;
        }
    }

    public int enableLocalAudio(final boolean enabled) {
        ThreadHelper.postWork(() -> postEnableLocalAudio(enabled));
        return 0;
    }

    /**
     * Ignored while audio is globally disabled, so the local microphone cannot be turned on under
     * disableAudio.
     */
    private void postEnableLocalAudio(final boolean enabled) {
        if (audioEnabled) {
            applyLocalAudioEnabled(enabled);
        }
    }

    /**
     * Without a factory, only the flag changes. createPeerConnectionFactory applies it when the
     * factory is built.
     */
    private void applyLocalAudioEnabled(boolean localEnabled) {
        if (localAudioEnabled != localEnabled) {
            if (peerConnectionFactory != null) {
                peerConnectionFactory.enableLocalAudio(localEnabled);

                if (localSession != null) {
                    sendStreamAttributes(localSession.getStreamId(), "localaudio", Boolean.valueOf(localEnabled));
                }

            }
            localAudioEnabled = localEnabled;
        }
    }

    /**
     * Returns false while no session id is known, so events that arrive before a join are dropped.
     */
    private boolean isCurrentSession(String session) {
        if (sessionId != null && sessionId.equals(session)) {
            return true;
        }
        LogUtil.info(TAG, String.format("receive session:%s not equals current:%s", session, sessionId));
        return false;
    }

    private boolean isInRoomEvent(String eventName) {
        if (state != State.IN_ROOM) {
            LogUtil.info(TAG, String.format("receive event:%s not in room", eventName));
            return false;
        }
        return true;
    }

    /**
     * The local user id always maps to the local session, whatever the screen flag. Otherwise the
     * first remote session with a matching user and screen flag is returned; iteration order is
     * not defined if several match.
     */
    private PeerConnectionSession findSession(String client, boolean isScreen) {
        if (client == null) {
            return null;
        }

        if (localUserId.equals(client)) {
            return localSession;
        }

        // 从远端流中查找
        for (Map.Entry<String, PeerConnectionSession> entry : remoteSessions.entrySet()) {
            PeerConnectionSession session = entry.getValue();
            String clientId = session.getUserId();

            if (!client.equals(clientId) || isScreen != session.isScreen()) {
                continue;
            }
            return session;
        }
        return null;
    }


    private void startPublish() {
        ThreadHelper.postWork(() -> startPublishLocalSession());
    }

    /**
     * A no-op while a local session exists. When stopPublish had released the capturer, a new one
     * is made, started, and given any registered local view. Publishing then runs through
     * syncPublishLocalSession.
     */
    private void startPublishLocalSession() {
        LogUtil.info(TAG, "startPublishLocalSession");
        if (localSession != null)
            return;

        if (channelProfile == 1 && clientRole != 1) {
            LogUtil.info(TAG, "current client role:" + clientRole + " is not broadcaster, not sync");
            return;
        }

        if (videoCapturer == null) {
            LogUtil.info(TAG, "streamCapturer start");
            videoCapturer = createCapturer();

            startLocalCaptureNow();

            VideoCanvas canvas = renderRegistry.get(localUserId, false);
            if (canvas != null) {
                attachLocalSinkNow((VideoView) canvas.view);
            }

        } else {
            if (!captureStarted) {
                startLocalCaptureNow();
            }
        }

        syncPublishLocalSession();

    }

    private void stopPublish() {
        ThreadHelper.postWork(() -> stopPublishLocalStream());
    }

    /**
     * The session is stopped and released before its listener is cleared and the field is dropped.
     * The capturer is released too, so preview stops until startPublishLocalSession builds a new
     * one.
     */
    private void stopPublishLocalStream() {
        LogUtil.info(TAG, "stopPublishLocalStream");
        if (localSession != null) {
            LogUtil.info(TAG, " LocalSession stop");

            localSession.stop();
            localSession.release();
            localSession.setListener((PeerConnectionSession.SessionListener) null);
            localSession = null;
        }

        if (videoCapturer != null) {
            LogUtil.info(TAG, " StreamCapturer stop");
            videoCapturer.release();
            captureStarted = false;
            videoCapturer = null;
            renderer = null;
        }
    }

    /**
     * Creates the published session from the current video config and the stored mute and enable
     * flags. The output format is given height before width. An existing session is only
     * reconnected, and only if its ICE failed.
     */
    private void syncPublishLocalSession() {
        if (localSession == null) {
            LogUtil.info(TAG, "sync publish streams local session is null");

            localSession = new PeerConnectionSession(
                    peerConnectionFactory, localUserId, roomId, sessionId);

            localSession.setPublish(videoEnabled, true, false);
            localSession.setVideoOutputFormat(videoConfig, videoHeight, videoWidth);
            localSession.setAudioMuted(audioStreamMuted);
            localSession.setVideoMuted(videoStreamMuted);

            localSession.setLocalAudioEnabled(localAudioEnabled);
            localSession.setLocalVideoEnabled(localVideoEnabled);

            localSession.setListener(this);
            localSession.setContext(context);
            if (volumeReportEnabled) {
                localSession.setStatsInterval(volumeInterval);
                userVolumes.put(localUserId, 0);
            }

            localSession.start();

            // Feeds the capturer into the new session, starting muted if a video mute was set
            // before publishing.
            if (videoCapturer != null) {
                localSession.getCapturerObserver();
                videoCapturer.attachVideoSource(localSession.getCapturerObserver(), videoStreamMuted);
            }

            // Every remote session is told that this client now publishes.
            for (PeerConnectionSession session : remoteSessions.values()) {
                session.setLocalPublished(true);
            }

        } else {
            LogUtil.info(TAG, "sync publish streams remote streams not contains local stream");
            if (localSession.isIceFailed()) {
                localSession.reconnect();
            }
        }
    }

    /**
     * True when the id matches the camera session's or the screen session's stream; false for
     * null.
     */
    private boolean isLocalStream(String streamId) {
        boolean isLocalStream = false;
        if (localSession != null && streamId != null) {
            isLocalStream = streamId.equals(localSession.getStreamId());
        }

        if (screenSession != null && streamId != null && !isLocalStream) {
            isLocalStream = streamId.equals(screenSession.getStreamId());
        }

        return isLocalStream;
    }

    private void setChannelProfileInternal(int profile) {
        channelProfile = profile;
    }

    public void setChannelProfile(final int profile) {
        ThreadHelper.postWork(() -> setChannelProfileInternal(profile));
    }

    public void setViewMode(final int viewMode) {
        ThreadHelper.postWork(() -> applyViewMode(viewMode));
    }

    /**
     * Mode 1 puts the local view on top, and any other mode puts it below. It has no effect until
     * a local canvas is registered.
     */
    private void applyViewMode(final int viewMode) {
        this.viewMode = viewMode;
        VideoCanvas canvas = renderRegistry.get(localUserId, false);
        if (canvas != null ) {
            VideoView view = (VideoView) canvas.view;
            if (view != null) {
                if (viewMode == 1) {
                    view.setOnTop(true);
                } else {
                    view.setOnTop(false);
                }
            }
        }
    }

    /**
     * Runs on the caller's thread and is rejected unless idle. The flag is also pushed to any
     * sessions still in the map.
     */
    public void setAutoSubscribe(final boolean enabled) {
        if (state != State.IDLE) {
            LogUtil.error(TAG, "SubscribeStrategy set fail. SubscribeStrategy must be set before join room.");
            return;
        }

        autoSubscribe = enabled;

        for (PeerConnectionSession session : remoteSessions.values()) {
            session.setAutoSubscribe(enabled);
        }
    }

    public List<String> getSupportedVideoCodecs() {
        List<String> videoCodecList = PeerConnectionFactory.getByteCapabilities().getSupportedVideoCodecs();
        return videoCodecList;
    }


    /**
     * Runs after a reconnecting join, asking each remote session to subscribe again.
     */
    private void notifySessionsReady() {
        for(PeerConnectionSession session: remoteSessions.values()){
            session.requestSubscribe();
        }
    }

    /**
     * Only stores the settings and always returns true. They take effect when
     * createPeerConnectionFactory builds the factory for the first time.
     */
    public boolean setExternalAudioDevice(final boolean enabled, final int sampleRatea,
                     final int recordChannelNum, final int playoutChannelNum) {
        LogUtil.info(TAG, "setExternalAudioDevice enable: " + enabled
                + " sampleRatea: " + sampleRatea
                + " recordChannelNum: " + recordChannelNum
                + " playoutChannelNum: " + playoutChannelNum);
        this.externalAudioEnabled = enabled;
        this.sampleRate = sampleRatea;
        this.recordChannelNum = recordChannelNum;
        this.playoutChannelNum = playoutChannelNum;

        return true;
    }


    public boolean setAudioDeviceObserver(final AudioDeviceObserver observer) {
        LogUtil.info(TAG, "setAudioDeviceObserver audioDeviceObserver == null : " + (observer == null ? "true" : "false"));
        this.audioDeviceObserver = observer;
        return true;
    }

    /**
     * Passes audio to the external device module on the caller's thread. It returns false while no
     * module exists, which is before the first join or when external audio is off.
     */
    public boolean pushExternalAudioFrame(final byte[] audioData, final int sizeInBytes) {
        if (externalAdm != null) {
            return externalAdm.pushExternalAudioFrame(audioData, sizeInBytes);
        } else {
            LogUtil.info(TAG, "pushExternalAudioFrame, bug external adm is null. ");
        }
        return false;
    }


    public boolean pullExternalAudioFrame(final byte[] audioData, final int sizeInBytes) {
        if (externalAdm != null) {
            return externalAdm.pullExternalAudioFrame(audioData, sizeInBytes);
        } else {
            LogUtil.info(TAG, "pullExternalAudioFrame, bug external adm is null. ");
        }
        return false;
    }

    private ScreenCapturer audioCapturer;

    /**
     * One lazily created capturer is shared by screen preview, screen sharing and pushScreenFrame.
     * stopScreenShare drops it, so the next use creates a new one.
     */
    private ScreenCapturer getAudioCapturer() {
        if (audioCapturer == null) {
            audioCapturer = new ScreenCapturer(context);
        }
        return audioCapturer;
    }

    /**
     * Video-only session with audio and video unmuted. Its size comes from the saved video config,
     * or from the current config when preview has never started.
     */
    private PeerConnectionSession createScreenSession() {
        LogUtil.info(TAG, "create LocalScreenSession");
        PeerConnectionSession session = new PeerConnectionSession(peerConnectionFactory, localUserId, roomId, sessionId);
        session.setPublish(true, false, false);
        session.setAudioMuted(false);
        session.setVideoMuted(false);

        VideoEncoderParams screenConfig = videoConfig != null ? videoConfig : VideoConfigs.getCurrent();
        session.setVideoOutputFormat(screenConfig, screenConfig.getHeight(), screenConfig.getWidth());
        session.setLocalAudioEnabled(false);
        session.setLocalVideoEnabled(true);

        session.setListener(this);
        session.setScreen(true);
        session.setContext(context);

        return session;
    }


    /**
     * Posts straight to the main thread without a worker hop. Unlike the other setup calls, it
     * does not reject a null uid.
     */
    public void setupLocalScreen(final VideoCanvas videoCanvas) {
        if (videoCanvas == null) return;
        ThreadHelper.postMain(() -> {
            doSetupScreenVideo(videoCanvas);
        });
    }

    /**
     * Each call adds another handler sink to the shared screen capturer. The view is then bound
     * with the same retry as the other canvases.
     */
    private void doSetupScreenVideo(VideoCanvas videoCanvas) {
        renderRegistry.register(videoCanvas.uid, true, videoCanvas);
        if (videoCanvas.view != null) {
            ScreenCapturer capturer = getAudioCapturer();
            CaptureHandler handler = new CaptureHandler(true);
            handler.setScreen(true);
            handler.setUserId(videoCanvas.uid);
            handler.setSink((VideoView) videoCanvas.view);
            handler.setStartTime(System.currentTimeMillis());
            capturer.addSink(handler.getVideoSink());
        }

        ThreadHelper.postLater(() -> {
            retryScreenVideo(videoCanvas);
        });
    }

    private void retryScreenVideo(VideoCanvas videoCanvas) {
        setupVideoInternal(videoCanvas, 0);
    }


    /**
     * Runs on the caller's thread. Before joining, or without a factory, it only marks the share
     * as pending for startPendingScreenShare. Once a session exists, repeated calls only reconnect
     * it after an ICE failure.
     */
    public void startScreenShare() {
        if (channelProfile == 1 && clientRole != 1) {
            return;
        }
        if (state != State.IN_ROOM || peerConnectionFactory == null) {
            screenPending = true;
        } else {
            if (screenSession == null) {
                screenSession = createScreenSession();
                if (screenSession != null) {
                    screenSession.start();
                    ScreenCapturer capturer = getAudioCapturer();
                    capturer.setVideoSource(screenSession.getCapturerObserver());
                    // Screen capture starts with id 1 and the current video config, after the
                    // session's observer has been set as the source.
                    capturer.startCapture(1, VideoConfigs.getCurrent());
                }
            } else {
                if (screenSession.isIceFailed()) {
                    screenSession.reconnect();
                }
            }
        }
    }

    public void startPendingScreenShare() {
        if (channelProfile == 1 && clientRole != 1) {
            return;
        }

        if (screenPending) {
            startScreenShare();
        }
    }

    /**
     * Returns false, dropping the frame, when no screen capturer exists yet or the frame is null.
     */
    public boolean pushScreenFrame(final ExtVideoFrame frame) {
        if (audioCapturer != null && frame != null) {
            audioCapturer.pushFrame(frame);
            return true;
        }
        return false;
    }

    /**
     * Also called by leaveRoom. It clears the pending flag so a later join does not resume
     * sharing.
     */
    public void stopScreenShare() {
        screenPending = false;

        if (screenSession != null) {
            screenSession.stop();
            screenSession.release();
            screenSession = null;
        }

        if (audioCapturer != null) {
            audioCapturer.stopCapture();
            audioCapturer = null;
        }
    }

    /**
     * Created on the callback thread after each join success, if not already present, and torn
     * down only by release.
     */
    private RtcAudioMix audioMixer;

    /**
     * Returns -1 before the factory exists or while no mixer exists. Otherwise it returns the
     * mixer's result directly on the caller's thread.
     */
    public int startAudioMixing(final String filePath,
                    final boolean loopback,
                    final boolean replace,
                    final int cycle) {
        if (!factoryCreated) {
            LogUtil.error(TAG, "startAudioMixing can not start. ");
            return -1;
        }
        if (audioMixer != null) {
            return audioMixer.startAudioMixing(filePath, loopback, replace, cycle);
        }

        return -1;
    }

    /**
     * Reports 0 whenever a mixer exists, whatever the stop did.
     */
    public int stopAudioMixing() {
        if (audioMixer != null) {
            audioMixer.stopAudioMixing();
            return 0;
        }

        return -1;
    }

    public int pauseAudioMixing() {
        if (audioMixer != null) {
            return audioMixer.pauseAudioMixing();
        }

        return -1;
    }

    public int resumeAudioMixing() {
        if (audioMixer != null) {
            return audioMixer.resumeAudioMixing();
        }

        return -1;
    }

    public int adjustAudioMixingVolume(final int volume) {
        if (audioMixer != null) {
            return audioMixer.adjustAudioMixingVolume(volume);

        }
        return -1;
    }

    public int adjustAudioMixingPlayoutVolume(final int volume) {
        if (audioMixer != null) {
            return audioMixer.adjustAudioMixingPlayoutVolume(volume);
        }

        return -1;
    }

    public int adjustAudioMixingPublishVolume(final int volume) {
        if (audioMixer != null) {
            return audioMixer.adjustAudioMixingPublishVolume(volume);
        }

        return -1;
    }

    public int getAudioMixingDuration() {
        if (audioMixer != null) {
            return audioMixer.getAudioMixingDuration();
        }
        return -1;
    }

    public int getAudioMixingCurrentPosition() {
        if (audioMixer != null) {
            return audioMixer.getAudioMixingCurrentPosition();
        }

        return -1;
    }

    public int setAudioMixingPosition(final int position) {
        if (audioMixer != null) {
            return audioMixer.setAudioMixingPosition(position);
        }

        return -1;
    }

    /**
     * Like startAudioMixing, it is refused with -1 until the factory has been created.
     */
    public int playEffect(final int soundId,final String filePath,
                      final boolean loopback,
                      final int publish,
                      final int cycle) {
        if (!factoryCreated) {
            LogUtil.error(TAG, "playEffect can not start. ");
            return -1;
        }

        if (audioMixer != null) {
            return audioMixer.playEffect(soundId, filePath, loopback, publish, cycle);
        }

        return -1;
    }

    public int preloadEffect(final int soundId,final String filePath) {
        if (audioMixer != null) {
            return audioMixer.preloadEffect(soundId, filePath);
        }

        return -1;
    }

    public int getEffectVolume(final int soundId) {
        if (audioMixer != null) {
            return audioMixer.getEffectVolume(soundId);
        }

        return -1;
    }

    public int setVolumeOfEffect(final int soundId,final int volume) {
        if (audioMixer != null) {
            return audioMixer.setVolumeOfEffect(soundId, volume);
        }

        return -1;
    }

    /**
     * Reports 0 whenever a mixer exists, because the mixer call returns nothing here.
     */
    public int setEffectsVolume(final int volume) {
        if (audioMixer != null) {
            audioMixer.setEffectsVolume(volume);
            return 0;
        }

        return -1;
    }

    public int unloadEffect(final int soundId) {
        if (audioMixer != null) {
            return audioMixer.unloadEffect(soundId);
        }

        return -1;
    }

    public int stopEffect(final int soundId) {
        if (audioMixer != null) {
            return audioMixer.stopEffect(soundId);
        }

        return -1;
    }

    public int pauseEffect(final int soundId) {
        if (audioMixer != null) {
            return audioMixer.pauseEffect(soundId);
        }

        return -1;
    }

    public int resumeEffect(final int soundId) {
        if (audioMixer != null) {
            return audioMixer.resumeEffect(soundId);
        }

        return -1;
    }

    public int stopAllEffects() {
        if (audioMixer != null) {
            audioMixer.stopAllEffects();
            return 0;
        }

        return -1;
    }

    public int unloadAllEffects() {
        if (audioMixer != null) {
            audioMixer.unloadAllEffects();
            return 0;

        }

        return -1;
    }

    public int pauseAllEffects() {
        if (audioMixer != null) {
            audioMixer.pauseAllEffects();
            return 0;

        }

        return -1;
    }

    public int resumeAllEffects() {
        if (audioMixer != null) {
            audioMixer.resumeAllEffects();
            return 0;

        }

        return -1;
    }

    /**
     * set the signal volume
     * @param volume the volume factor for the audio
     * @return 0
     */
    public int adjustRecordingSignalVolume(final int volume) {
        // Returns 0 at once. The factory call happens later on the worker and is skipped if no
        // factory exists yet.
        ThreadHelper.postWork(() -> applyRecordingVolume(volume));
        return 0;
    }

    private void applyRecordingVolume(int volume) {
        if (peerConnectionFactory != null) {
            peerConnectionFactory.adjustRecordingSignalVolume(volume);
        }
    }

    /**
     * set the remote peer signal volume
     * @param volume the volume factor for the playback audio
     * @return 0
     */
    public int adjustPlaybackSignalVolume(final int volume) {
        ThreadHelper.postWork(() -> applyPlaybackVolume(volume));
        return 0;
    }

    private void applyPlaybackVolume(int volume) {
        if (peerConnectionFactory != null) {
            peerConnectionFactory.adjustPlaybackSignalVolume(volume);
        }
    }

    /**
     * set status of headset connection for PCF layer.
     * @param connected Headset status.
     */
    public void setHeadsetConnected(final boolean connected) {
        ThreadHelper.postWork(() -> applyHeadsetConnected(connected));
    }

    private void applyHeadsetConnected(boolean connected) {
        if (peerConnectionFactory != null) {
            peerConnectionFactory.setHeadsetConnectionStatus(connected);
        }
    }

    /**
     * Finish notifications go to the app on the callback thread. Loopback start and stop go to the
     * worker, where the factory is used.
     */
    public AudioMixObserver audioMixObserver = new AudioMixObserver() {
        @Override
        public void onAudioMixingFinish() {
            ThreadHelper.postCallback(MediaManager::notifyMixingFinished);
        }

        @Override
        public void onAudioEffectFinish(int soundId) {
            ThreadHelper.postCallback(() -> {
                notifyEffectFinished(soundId);
            });
        }

        @Override
        public void onAudioLoopbackStart() {
            ThreadHelper.postWork(MediaManager.this::startLoopback);
        }

        @Override
        public void onAudioLoopbackFinish() {
            ThreadHelper.postWork(MediaManager.this::stopLoopback);
        }
    };

    private void startLoopback() {
        if (peerConnectionFactory != null) {
            peerConnectionFactory.startMixAudioLoopback();
        }
    }

    private void stopLoopback() {
        if (peerConnectionFactory != null) {
            peerConnectionFactory.stopMixAudioLoopback();
        }
    }

    /**
     * The app callback is guarded, so an exception thrown by app code is logged instead of
     * escaping into the callback thread.
     */
    private static void notifyMixingFinished() {
        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            try {
                callback.onAudioMixingFinished();
            } catch (Exception e) {
                LogUtil.error(TAG, "Exception in App thread when handler onAudioMixingFinished , e: " + e.getMessage());
            }
        }
    }

    private static void notifyEffectFinished(int soundId) {
        EngineCallback callback = RtcEngineImpl.getCallback();
        if (callback != null) {
            try {
                callback.onAudioEffectFinished(soundId);
            } catch (Exception e) {
                LogUtil.error(TAG, "Exception in App thread when handler onAudioEffectFinished , e: " + e.getMessage());
            }

        }

    }
}
