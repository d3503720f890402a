/*
 * Runs one WebRTC peer connection that either publishes the local camera and microphone or
 * subscribes to one remote stream, and negotiates it through signaling messages posted on
 * EventCenter. start builds the connection and creates an offer. When ICE gathering completes, the
 * full local SDP goes out in a publish or subscribe request. The server's answer comes back
 * through onSignalingMessage and is set as the remote description, and an ICE connection then
 * marks the session connected. Callbacks from WebRTC pass through wrapper observers that repost
 * them via ThreadHelper and can be detached on close, so work queued for a disposed connection
 * reaches no observer. ICE failure schedules a reconnect with a growing delay, signaling 5xx
 * replies are retried, and while started a stats loop feeds quality reports and an optional second
 * loop feeds audio volume events.
 */
package com.ss.video.rtc.engine.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.webrtc.TrackInitParameters;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.RtcEngineImpl.RtcEngineImpl;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.SubscribeState;
import com.ss.video.rtc.engine.VideoStreamDescription;
import com.ss.video.rtc.engine.config.VideoStreamManager;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.report.AudioVolumeReportEvent;
import com.ss.video.rtc.engine.event.report.ErrorReportEvent;
import com.ss.video.rtc.engine.event.report.FirstFrameReportEvent;
import com.ss.video.rtc.engine.event.report.StreamStateChangedReportEvent;
import com.ss.video.rtc.engine.event.signaling.OnRoomStateChangedEvent;
import com.ss.video.rtc.engine.event.signaling.OnStreamStateChangedEvent;
import com.ss.video.rtc.engine.event.stream.StreamPublishEvent;
import com.ss.video.rtc.engine.signaling.SignalingMessage;
import com.ss.video.rtc.engine.statistics.SessionStatistics;
import com.ss.video.rtc.engine.statistics.StatisticsReport;
import com.ss.video.rtc.engine.utils.ThreadHelper;
import com.ss.video.rtc.engine.video.VideoEncoderParams;

import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.CapturerObserver;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * A session is either a publisher, after setPublish, or a subscriber, which is the default. The
 * two share the offer, ICE and stats machinery but differ in their signaling requests and media
 * handling. As a StreamTracker listener it learns when the first audio frame has been seen, and
 * turns that into a single first-frame event.
 */
@SuppressLint("DefaultLocale")
public class PeerConnectionSession implements StreamTracker.StreamTrackerListener {

    private static final String TAG = "PeerConnectionSession";

    private static final Integer DEFAULT_MAX_SIZE = 50 * 1024;

    /**
     * 对外回调client中的数据
     */
    public interface SessionListener {

        /**
         * Called at the end of every closeConnection, including the close inside a reconnect, with
         * the user and stream ids current at that moment.
         */
        void onSessionClosed(String uid, String streamId);

        /**
         * Delivered for each stats poll, about every two seconds, but only while clientStatus is
         * ClientStatusConnected.
         */
        void onStatsReport(RTCStatsReport statsReport, String uid, String streamId);
    }

    /**
     * Lifecycle marker. It is Ready after construction or close, Initializing in createOffer,
     * Initialized when a publish or subscribe request is sent, Connecting once an answer is
     * accepted, Connected after ICE connects, and StreamFailed when a reconnect is scheduled. Only
     * the Connected value is read, in processStats.
     */
    private enum ClientStatus {
        ClientStatusReady,
        ClientStatusInitializing,
        ClientStatusInitialized,
        ClientStatusConnecting,
        ClientStatusConnected,
        ClientStatusStreamFailed,
    }

    /**
     * Input to onSubscribeEvent, which maps each value to sending subscribe, unsubscribe, an
     * update or a start. Publishers ignore all three.
     */
    private enum PeerConnectionUpdateSubscribeEvent {
        StartSubscribe,  // 订阅
        StopSubscribe,   // 停止订阅
        UpdateMediaSubscribe,  // 更新订阅媒体类型
    }

    // 重连间隔时间
    private int reconnectDelayMs = 100;

    // 统计耗时相关的时间
    public long offerTime;
    /**
     * Set just before the remote answer is applied. Both the remote-SDP-set duration and the
     * connection duration reported in onConnected are measured from it.
     */
    public long remoteSdpTime;
    /**
     * Set when the local offer is created, and used as the base of the local-SDP-set duration.
     */
    public long localSdpTime;
    /**
     * Start of the last publish or subscribe request. handleAnswer measures the signaling response
     * time from it.
     */
    private long requestStartTime;
    private long publishStartTime;
    private long subscribeStartTime;
    private long updateStartTime;
    private long unsubscribeStartTime;
    /**
     * Zero until the first reconnect. After that, every onConnected also reports a reconnect
     * result measured from this time.
     */
    private long reconnectStartTime = 0;

    //是否推流
    public boolean publisher = false;
    // 推流相关参数
    private boolean dataEnabled = true;
    /**
     * The media flags for this stream. Publishers set them through setPublish, subscribers through
     * stream or room state, and they are copied into the publish and subscribe requests.
     * videoEnabled also decides OfferToReceiveVideo in createOffer.
     */
    private boolean videoEnabled = true;
    private boolean audioEnabled = true;
    /**
     * Reported as "screen" in publish requests and passed to the quality collector through
     * isScreen.
     */
    private boolean screenEnabled = false;

    /**
     * Created in start, and disposed and set to null in closeConnection. Posted callbacks check it
     * for null because they can run after a close.
     */
    public PeerConnection peerConnection = null;

    /**
     * Only set for subscribers, through setCaptureHandler. videoSink hands each decoded remote
     * frame to its capturer observer.
     */
    public CaptureHandler captureHandler;

    // session服务必备基础信息
    private PeerConnectionFactory peerConnectionFactory;  //PeerConnectionFactory对象，通信过程中的信息媒介
    /**
     * A publisher's streamId is taken from a 200 publish response. A subscriber's comes from
     * stream or room state before start.
     */
    public String streamId;
    public String userId;
    private String roomId;
    private String tag;

    private SessionListener listener;
    /**
     * Used only to clamp the requested spatial layer in applySubscribeConfig. When it is null, no
     * upper bound is applied.
     */
    private List<VideoStreamDescription> streamDescriptions;
    /**
     * Replaced on every createOffer. It carries both the createOffer and the setLocalDescription
     * results back to localSdpObserver, and it is detached in closeConnection.
     */
    public SdpObserverWrapper localSdpWrapper;
    private SdpObserverWrapper remoteSdpWrapper;
    private PeerConnectionObserverWrapper peerObserverWrapper;

    /**
     * Zero means no stats report since the last close. pollStats seeds it, and reportQuality turns
     * it into the interval between reports.
     */
    private long lastReportTime;
    /**
     * Audio sink used to detect the first audio frame. It is attached to the first live audio
     * track and removed again by onFirstFrame.
     */
    public StreamTracker streamTracker;
    public SessionStatistics statistics;
    /**
     * For a publisher this is the local stream, built once in createLocalMedia and kept across
     * restarts because closeConnection does not clear it. For a subscriber it is the remote stream
     * from onAddStream.
     */
    public MediaStream mediaStream;
    public VideoTrack videoTrack;
    private AudioTrack audioTrack;

    /**
     * Read only after ICE gathering completes, so the SDP sent in publish and subscribe requests
     * already lists the gathered candidates. No candidates are sent one by one, and onIceCandidate
     * does nothing.
     */
    public SessionDescription localDescription;

    /**
     * Turned on only by setStatsInterval. It decides whether startStats launches statsRunnable.
     */
    private boolean volumeIndicatorEnabled = false;
    public int statsIntervalMs = 500;

    /**
     * Recorded by setVideoMuted. For a publisher it is sent as "videostream" in the next publish
     * request.
     */
    private boolean videoMuted = false;
    /**
     * Zeroes reported volumes, suppresses first-audio-frame events, disables a publisher's live
     * audio tracks, and for a subscriber turns audio off in subscribeConfig.
     */
    public boolean audioMuted = false;

    /**
     * Set by updateSubscribe when a change arrives before ICE connects. onConnected sends the
     * update and clears the flag.
     */
    private boolean pendingSubscribe = false;

    /**
     * Local capture switches, sent as "localvideo" and "localaudio". localAudio also decides
     * whether createLocalMedia checks microphone permissions. The setters only change them for
     * publishers.
     */
    private boolean localVideo = true;
    private boolean localAudio = true;

    /**
     * Video source made in createLocalMedia. Its capturer observer is what getCapturerObserver
     * exposes for feeding camera frames.
     */
    private VideoSource source;
    /**
     * True once setVideoOutputFormat accepted valid values. createLocalMedia then adapts the
     * source's output format.
     */
    private boolean encoderSet = false;

    private ClientStatus clientStatus = ClientStatus.ClientStatusReady;
    /**
     * For a subscriber, true from a subscribe request (or a start triggered by
     * UpdateMediaSubscribe) until StopSubscribe sends unsubscribe. onSubscribeEvent uses it to
     * choose between start, update and stop.
     */
    private boolean subscribing = false;

    /**
     * True from the first start until release. Mute changes send subscription updates only while
     * it is set.
     */
    private boolean running = false;

    /**
     * Set on the first ICE connected or completed state of a connection, and cleared on close. It
     * makes onConnected run its body once per connection and lets subscription updates go out.
     */
    private boolean connected = false;
    /**
     * Guard flags that keep at most one stats loop and one volume loop scheduled. Each loop clears
     * its flag when it finds the session stopped.
     */
    private boolean statsStarted = false;
    private boolean volumeStarted = false;
    /**
     * True from the moment an offer is requested until closeConnection. Most callbacks and both
     * stats loops stop doing work when it is false.
     */
    public boolean started = false;

    /**
     * Fresh id for each reconnect attempt. It pairs the reconnect report with the later reconnect
     * result.
     */
    private String reconnectSessionId = null;

    /**
     * Set from markers in the answer SDP (0 or 1), and -1 until an answer carries one. It is
     * passed on to quality reports.
     */
    private int fecType = -1;

    /**
     * Random per session instance and kept across reconnects. It tags statistics and the publish
     * and subscribe signaling messages.
     */
    public String sessionUuid;

    /**
     * Last ICE connection state as text, read by isIceFailed.
     */
    public String iceState = "unknown";

    /**
     * When false, subscribe requests also report media-type latency and success events, and mark
     * the subscription confirmed. reconnect restarts the session when it was started or when this
     * flag is true.
     */
    private boolean autoSubscribe = true;
    /**
     * True once the server has confirmed the current subscribeConfig. Any config change or a close
     * clears it, and onConnected and requestSubscribe resend while it is false.
     */
    private boolean subscribed = false;

    private VideoEncoderParams videoEncoderParams = null;

    /**
     * Output size applied to the local video source, stored only together with videoEncoderParams.
     */
    private int outputWidth = 0;
    private int outputHeight = 0;

    private long connectStartTime = 0;

    /**
     * Held weakly so the session does not keep the context alive. Once the context is gone,
     * hasPermission reports false.
     */
    private WeakReference<Context> contextRef = null;

    /**
     * New random id for each publish or subscribe request, and sent with it. handleAnswer drops an
     * answer that carries a different id, so an answer to an older request is not applied.
     */
    private String eventSessionId;

    /**
     * Top-level copy of the extra info from setExtraInfo, sent as "customData" in publish
     * requests.
     */
    private Map<String, Object> customData;

    private boolean localPublished;

    /**
     * True when the last answer SDP contained the "a=pli-relay" line. It is passed on to quality
     * reports.
     */
    private boolean pliRelayEnabled = false;

    /**
     * What a subscriber asks the server for: which media and which spatial layer. Requests send
     * copies of it, and responses compare their copy with the current one to see whether it
     * changed in the meantime.
     */
    private SubscribeConfig subscribeConfig;

    /**
     * The real observer for WebRTC events. It is reached through PeerConnectionObserverWrapper,
     * which has already reposted each call through ThreadHelper, and several handlers below post
     * once more.
     */
    private PeerConnection.Observer peerObserver = new PeerConnection.Observer() {
        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {

        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState iceConnectionState) {
            // The VPN check runs now and is captured, so the report describes the interfaces as
            // they were when the state changed.
            final boolean vpnActive = isVpnActive();
            ThreadHelper.post(() -> reportIceState(iceConnectionState, vpnActive));
            iceState = iceConnectionState.toString();
            ThreadHelper.post(() -> notifyIceState(iceConnectionState));

            // FAILED starts the reconnect path, while CONNECTED and COMPLETED both lead to
            // onConnected. That method returns early after the first call per connection, so
            // reaching both states does no harm.
            switch (iceConnectionState) {
                case FAILED:
                    LogUtil.info(TAG, userId + " ice state: failed");
                    onIceFailed();
                    break;
                case CONNECTED:
                    LogUtil.info(TAG, userId + " ice state: connected");
                    onIceConnected();
                    break;
                case COMPLETED:
                    LogUtil.info(TAG, userId + " ice state: completed");
                    onIceConnected();
                    break;
                case DISCONNECTED:
                    LogUtil.info(TAG, userId + " ice state: disconnected");
                    break;
                case CHECKING:
                    LogUtil.info(TAG, userId + " ice state: checking");
                    break;
                case NEW:
                    LogUtil.info(TAG, userId + " ice state: new");
                    break;
                case CLOSED:
                    LogUtil.info(TAG, userId + " ice state: closed");
                    break;
            }
        }

        private void reportIceState(PeerConnection.IceConnectionState iceConnectionState, boolean vpnActive) {
            // Direction is "up" for a publisher and "down" for a subscriber, as in every report in
            // this class.
            StatisticsReport.reportIceState(0, iceState, sessionUuid, iceConnectionState.toString(), streamId, userId, publisher ? "up" : "down", 0, vpnActive);
        }

        private void notifyIceState(PeerConnection.IceConnectionState iceConnectionState) {
            statistics.updateIceState(iceConnectionState);
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {

        }

        @Override
        public void onIceGatheringChange(final PeerConnection.IceGatheringState iceGatheringState) {
            ThreadHelper.post(() -> onGatheringChanged(iceGatheringState));
        }

        private void onGatheringChanged(PeerConnection.IceGatheringState iceGatheringState) {
            LogUtil.info(TAG, "onIceGatheringChange:" + iceGatheringState);
            // Only the COMPLETE state triggers the request, so the SDP read here already has all
            // gathered candidates. If there is no local description yet, nothing is sent.
            if (PeerConnection.IceGatheringState.COMPLETE == iceGatheringState) {
                localDescription = peerConnection.getLocalDescription();
                if (localDescription != null) {
                    // A publisher sends its publish request, and a subscriber goes through
                    // StartSubscribe, which sends only when started and at least one medium is
                    // wanted.
                    if (publisher) {
                        publish();
                    } else {
                        onSubscribeEvent(PeerConnectionUpdateSubscribeEvent.StartSubscribe);
                    }
                }
            }

        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {

        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

        }

        @Override
        public void onAddStream(final MediaStream mediaStream) {
            ThreadHelper.post(() -> onRemoteStream(mediaStream));
        }

        // Publishers ignore remote streams. A subscriber keeps the stream, attaches the first
        // video track to videoSink, turns audio playout on, and gives the first live audio track
        // to streamTracker so the first audio frame can be detected.
        private void onRemoteStream(MediaStream mediaStream) {
            LogUtil.info(TAG, "webrtc onAddStream " + streamId);
            if (!publisher) {
                PeerConnectionSession.this.mediaStream = mediaStream;
                if (PeerConnectionSession.this.mediaStream.videoTracks.size() > 0) {
                    videoTrack = PeerConnectionSession.this.mediaStream.videoTracks.get(0);
                    videoTrack.addSink(PeerConnectionSession.this.videoSink);
                }
                if (peerConnection != null) {
                    peerConnection.setAudioPlayout(true);
                }

                if (PeerConnectionSession.this.mediaStream.audioTracks.size() > 0) {

                    for (AudioTrack audioTrack : PeerConnectionSession.this.mediaStream.audioTracks) {
                        if (MediaStreamTrack.State.LIVE == audioTrack.state()) {
                            audioTrack.addSink(PeerConnectionSession.this.streamTracker);
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {

        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {

        }

        @Override
        public void onRenegotiationNeeded() {

        }

        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

        }

    };

    /**
     * Only logs and reports the outcome of applying the answer. The duration is measured from
     * remoteSdpTime, which handleAnswer sets.
     */
    private SdpObserver remoteSdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(SessionDescription sdp) {

        }

        @Override
        public void onSetSuccess() {
            try {
                LogUtil.info(TAG, "set remote sdp success uid:" + userId);
                ThreadHelper.post(() -> reportRemoteSdpSet());
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call mRemoteSdpObserver onSetSuccess, error: " + ex.toString());
            }
        }

        private void reportRemoteSdpSet() {
            StatisticsReport.reportSdpSet(0, null, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - remoteSdpTime, false);
        }

        @Override
        public void onCreateFailure(String s) {

        }

        @Override
        public void onSetFailure(final String errorMsg) {

            try {
                LogUtil.warn(TAG, "set remote sdp failure. uid:" + userId + ", error:" + errorMsg);
                ThreadHelper.post(() -> reportRemoteSdpFailure(errorMsg));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call mRemoteSdpObserver onSetFailure, error: " + ex.toString());
            }
        }

        private void reportRemoteSdpFailure(String errorMsg) {
            // The failure path uses the same report call as success, with a fixed error code and
            // the WebRTC error text.
            StatisticsReport.reportSdpSet(8469999, errorMsg, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - remoteSdpTime, false);
        }
    };

    /**
     * Gets both halves of the local side: creating the offer and then applying it. The apply
     * result comes back here too, because setLocalDescription is given the same localSdpWrapper.
     */
    private SdpObserver localSdpObserver = new SdpObserver() {
        @Override
        public void onCreateSuccess(final SessionDescription sessionDescription) {
            try {
                ThreadHelper.post(() -> onLocalSdpCreated(sessionDescription));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call mLocalSdpObserver onCreateSuccess, error: " + ex.toString());
            }
        }

        private void onLocalSdpCreated(SessionDescription sessionDescription) {
            LogUtil.info(TAG, String.format("sdp create success. stream:%s user:%s is publish:%b", streamId, userId, publisher));

            // Offer creation time is measured from offerTime, and localSdpTime then starts the
            // clock for applying the offer.
            StatisticsReport.reportSdpCreate(0, null, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - offerTime);
            localSdpTime = System.currentTimeMillis();

            // The connection may have been closed while this task was queued, and in that case the
            // offer is dropped.
            if (peerConnection != null) {
                peerConnection.setLocalDescription(localSdpWrapper, sessionDescription);
            }
        }

        @Override
        public void onSetSuccess() {
            try {
                LogUtil.info(TAG, "set local sdp success uid:" + userId);
                ThreadHelper.post(() -> reportLocalSdpSet());
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call mLocalSdpObserver onSetSuccess, error: " + ex.toString());
            }
        }

        private void reportLocalSdpSet() {
            StatisticsReport.reportSdpSet(0, null, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - localSdpTime, true);
        }

        @Override
        public void onCreateFailure(final String s) {
            try {
                LogUtil.warn(TAG, "create sdp offer failed. user:" + userId + ", reason:" + s);
                ThreadHelper.post(() -> reportOfferFailure(s));
                // Besides the report, failure to create an offer is raised to the app as an error
                // event.
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_UNDEFINED, -1010, userId, "invalid sdp"));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call mLocalSdpObserver onCreateFailure, error: " + ex.toString());
            }
        }

        private void reportOfferFailure(String errorMessage) {
            StatisticsReport.reportSdpCreate(8449999, errorMessage, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - offerTime);
        }

        @Override
        public void onSetFailure(final String errorMsg) {
            try {
                LogUtil.warn(TAG, "set local sdp failure. uid:" + userId + " sdp, reason:" + errorMsg);
                ThreadHelper.post(() -> reportLocalSdpFailure(errorMsg));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call mLocalSdpObserver onSetFailure, error: " + ex.toString());
            }
        }

        private void reportLocalSdpFailure(String errorMsg) {
            StatisticsReport.reportSdpSet(8469999, errorMsg, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - localSdpTime, true);
        }

    };

    /**
     * Volume indicator loop. Each run asks for stats and turns every track's audioLevel into an
     * AudioVolumeReportEvent. It runs every statsIntervalMs and is started by startStats.
     */
    public Runnable statsRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is queued first while the session is started, so this loop keeps its
            // pace. Once the session is stopped the loop ends, and startStats begins it again.
            if (!started) {
                volumeStarted = false;
                return;
            }
            ThreadHelper.postDelayed(statsRunnable, statsIntervalMs, TimeUnit.MILLISECONDS);
            // A subscriber has no stats to read until onAddStream has stored the remote stream and
            // the stream id is known.
            if (started && (peerConnection != null) && (mediaStream != null) && (streamId != null)) {
                peerConnection.getStats(rtcStatsReport -> dispatchReport(rtcStatsReport));
            }
        }

        private void dispatchReport(final RTCStatsReport rtcStatsReport) {
            try {
                ThreadHelper.post(() -> reportAudioLevels(rtcStatsReport));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call mAudioVolumeCollector callback, error: " + ex.toString());
            }
        }

        // Looks only at entries whose key contains "RTCMediaStreamTrack", whose type is "track",
        // and which carry an "audioLevel" member. Other entries are skipped one by one, not the
        // whole report.
        private void reportAudioLevels(RTCStatsReport rtcStatsReport) {
            if (rtcStatsReport == null) {
                return;
            }

            Map<String, RTCStats> statsMap = rtcStatsReport.getStatsMap();
            if (statsMap == null) {
                return;
            }

            for (Map.Entry<String, RTCStats> entry : statsMap.entrySet()) {
                if (entry.getKey().contains("RTCMediaStreamTrack")) {
                    RTCStats statsEntry = entry.getValue();

                    if (null == statsEntry) {
                        continue;
                    }
                    if (!"track".equals(statsEntry.getType())) {
                        continue;
                    }

                    if (null == statsEntry.getMembers()) {
                        continue;
                    }

                    Double audioLevel = (Double) statsEntry.getMembers().get("audioLevel");
                    if (audioLevel == null) {
                        continue;
                    }
                    LogUtil.info(TAG, "RTCStats:" + statsEntry);
                    // audioLevel is scaled to 0 to 255 and truncated, so 0.5 gives 127 and 1.0
                    // gives 255.
                    int vol = (int) (audioLevel * 255);
                    if (audioMuted) {
                        vol = 0;
                    }

                    // A remote track's volume belongs to this session's user. A local track's
                    // volume belongs to the engine's current user.
                    boolean isRemote = (Boolean) statsEntry.getMembers().get("remoteSource");
                    String userId = isRemote ? PeerConnectionSession.this.userId : RtcEngineImpl.getCurrentUserId();
                    EventCenter.post(new AudioVolumeReportEvent(userId, vol));
                }
            }
        }
    };


    /**
     * Each decoded remote frame marks a video frame time in the quality collector. It is then
     * passed on to the capture handler, when a subscriber has one.
     */
    public VideoSink videoSink = new VideoSink() {

        @Override
        public void onFrame(VideoFrame videoFrame) {
            PeerConnectionSession.this.statistics.getQualityCollector().onVideoFrame(System.currentTimeMillis());
            if (captureHandler != null) {
                captureHandler.getCapturerObserver().onFrameCaptured(videoFrame);
            }
        }
    };

    /**
     * Package-private, so sessions are built by code in this package. A new session subscribes to
     * both audio and video by default and gets its own random sessionUuid.
     */
    PeerConnectionSession(PeerConnectionFactory peerConnectionFactory, String uid, String tag, String roomId) {
        this.peerConnectionFactory = peerConnectionFactory;
        this.roomId = roomId;
        this.sessionUuid = UUID.randomUUID().toString();
        this.userId = uid;
        this.tag = tag;

        this.streamTracker = new StreamTracker(this);

        subscribeConfig = new SubscribeConfig();
        subscribeConfig.audioEnabled = true;
        subscribeConfig.videoEnabled = true;
        statistics = new SessionStatistics();
    }


    public SessionStatistics getStatistics() {
        return statistics;
    }


    public String getUserId() {
        return userId;
    }

    /**
     * 设置通信的桥接
     */
    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the context weakly, and it is used only for permission checks.
     */
    public void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Ignored unless params is non-null and both sizes are non-zero. For example, (params, 720,
     * 1280) stores height 720 and width 1280, and createLocalMedia later adapts the source to
     * 1280x720 at the encoder frame rate.
     */
    public void setVideoOutputFormat(VideoEncoderParams params, int height, int width) {
        if ((params != null) && (height != 0) && (width != 0)) {
            encoderSet = true;
            this.videoEncoderParams = params;
            this.outputHeight = height;
            this.outputWidth = width;
        }
    }

    /**
     * Turns this session into a publisher for the rest of its life, since nothing sets publisher
     * back to false. It also tells statistics and the stream tracker the direction.
     */
    public void setPublish(boolean videoEnabled, boolean audioEnabled, boolean enableDataChannel) {
        PeerConnectionSession.this.videoEnabled = videoEnabled;
        PeerConnectionSession.this.audioEnabled = audioEnabled;
        PeerConnectionSession.this.dataEnabled = enableDataChannel;
        PeerConnectionSession.this.publisher = true;
        statistics.setDirection("up");
        this.streamTracker.setPublisher(true);
    }


    /**
     * This takes effect at the next startStats, which starts the volume loop unless one is
     * already running.
     */
    public void setStatsInterval(int interval) {
        volumeIndicatorEnabled = true;
        statsIntervalMs = interval;
    }

    public String getStreamId() {
        return streamId;
    }

    public boolean isScreen() {
        return screenEnabled;
    }

    public void setScreen(boolean screen) {
        screenEnabled = screen;
    }


    /**
     * running is set even on the early returns. If already started it stops there. An existing
     * connection is closed first, which also sends unpublish or unsubscribe and notifies the
     * listener. A subscriber that wants neither audio nor video creates no connection, and a null
     * connection from the factory ends the start as well.
     */
    public void start() {
        LogUtil.info(TAG, "start peerconnection session. stream:" + streamId + ", uid:" + userId);

        running = true;

        if (started) {
            return;
        }

        if (peerConnection != null) {
            closeConnection();
        }

        if (!publisher && !subscribeConfig.audioEnabled && !subscribeConfig.videoEnabled) {
            return;
        }

        //获取PeerConnection，进行数据传输
        peerConnection = createPeerConnection();

        connectStartTime = System.currentTimeMillis();

        if (null == peerConnection) {
            LogUtil.info(TAG, "createPeerConnection result is null ");
            return;
        }

        if (publisher) {
            // The local stream survives closeConnection, so a restart reuses its tracks instead of
            // capturing again.
            if (mediaStream == null) {
                createLocalMedia();
            }

            List<String> streamIdList = Arrays.asList(mediaStream.getId());

            // The audio track is added plainly, while the video track carries one encoding per
            // configured stream description, which gives the simulcast layers.
            peerConnection.addTrack(mediaStream.audioTracks.get(0), streamIdList);
            TrackInitParameters trackInitParameters = createTrackParameters();
            peerConnection.addTrack(mediaStream.videoTracks.get(0), trackInitParameters, streamIdList);

            // A publisher does not play its own audio.
            peerConnection.setAudioPlayout(false);

            // Watches the first live local audio track, so the first captured audio frame produces
            // a LOCAL_AUDIO event.
            if ((publisher) && (mediaStream.audioTracks.size() > 0)) {

                for (AudioTrack audioTrack : mediaStream.audioTracks) {
                    if (MediaStreamTrack.State.LIVE == audioTrack.state()) {
                        audioTrack.addSink(streamTracker);
                        break;
                    }
                }
            }

            // 创建offer
            createOffer();

            // started is set after the asynchronous offer request, and before any callback from it
            // can run on the posted tasks.
            started = true;

            startStats();
        } else {
            this.createOffer();

            started = true;

            startStats();

        }
    }

    /**
     * Builds one encoding per entry from VideoStreamManager, keeping their order. With no
     * descriptions it returns empty parameters, and the video track then gets no explicit
     * encodings.
     */
    private TrackInitParameters createTrackParameters() {
        TrackInitParameters params = new TrackInitParameters();
        VideoStreamDescription[] videoStreamDescriptions = VideoStreamManager.getInstance().getDescriptions();
        if (videoStreamDescriptions == null) {
            return params;
        }
        for (VideoStreamDescription description : videoStreamDescriptions) {
            TrackInitParameters.Encoding encoding = new TrackInitParameters.Encoding();
            encoding.width = description.videoSize.first;
            encoding.height = description.videoSize.second;
            encoding.maxFramerate = description.frameRate;
            // maxKbps is multiplied by 1024, so 800 kbps becomes 819200 bps.
            encoding.maxBitrateBps = description.maxKbps * 1024;
            // Any scale mode other than the three named ones becomes AUTO.
            switch (description.scaleMode) {
                case Stretch:
                    encoding.scaleMode = TrackInitParameters.ScaleMode.STRETCH;
                    break;
                case FitWithFilling:
                    encoding.scaleMode = TrackInitParameters.ScaleMode.FIT_WITH_FILLING;
                    break;
                case FitWithCropping:
                    encoding.scaleMode = TrackInitParameters.ScaleMode.FIT_WITH_CROPPING;
                    break;
                default:
                    encoding.scaleMode = TrackInitParameters.ScaleMode.AUTO;
                    break;
            }
            params.encodings.add(encoding);
        }
        return params;
    }

    /**
     * Backoff for reconnects. The delay is used and then doubled with a cap, so successive
     * failures wait 100, 200, 400, 800, 1600, 3200 and then 5000 ms each time. onConnected resets
     * the delay to 100.
     */
    public void scheduleReconnect() {
        clientStatus = ClientStatus.ClientStatusStreamFailed;
        ThreadHelper.postDelayed(() -> onReconnectTimer(), reconnectDelayMs, TimeUnit.MILLISECONDS);
        reconnectDelayMs *= 2;

        if (reconnectDelayMs > 5000) {
            reconnectDelayMs = 5000;
        }
    }

    private void onReconnectTimer() {
        restart();
    }

    public void restart() {
        LogUtil.info(TAG, "restart peerconnection session. stream:" + streamId + ", uid:" + userId);
        reconnect();
    }

    /**
     * Each attempt gets a new reconnectSessionId and start time. doStart is read before
     * closeConnection because closing clears started. A session that was stopped with
     * autoSubscribe off therefore stays closed.
     */
    public void reconnect() {
        reconnectSessionId = UUID.randomUUID().toString();

        StatisticsReport.reportReconnect(8541002, "peerconnection reconnecting", sessionUuid, reconnectSessionId, "peerconnection", streamId, userId);

        reconnectStartTime = System.currentTimeMillis();

        boolean doStart = started || autoSubscribe;

        closeConnection();

        if (doStart) {
            start();
        }
    }

    /**
     * Returns true when any interface named "tun0" or "ppp0" is up and has at least one address.
     * Any error during the scan is printed and gives false.
     */
    public boolean isVpnActive() {
        try {
            Enumeration<NetworkInterface> intfs = NetworkInterface.getNetworkInterfaces();
            if (intfs != null) {
                for (NetworkInterface ni : Collections.list(intfs)) {
                    if (ni.isUp() && (ni.getInterfaceAddresses().size() != 0)) {
                        if ("tun0".equals(ni.getName()) || "ppp0".equals(ni.getName())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public void onIceConnected() {
        ThreadHelper.post(() -> onConnected());
    }

    /**
     * The reconnect delay is reset on every call, even a repeated one. Everything after the
     * connected check runs once per connection.
     */
    private void onConnected() {
        // 连接成功后重置重连时间
        reconnectDelayMs = 100;

        if (connected) {
            return;
        }

        connected = true;

        clientStatus = ClientStatus.ClientStatusConnected;

        // A subscriber whose config is not yet confirmed, or that had an update deferred, sends
        // UpdateMediaSubscribe now that the connection exists. Publishers pass through because
        // onSubscribeEvent ignores them.
        if (!subscribed || pendingSubscribe) {
            onSubscribeEvent(PeerConnectionUpdateSubscribeEvent.UpdateMediaSubscribe);

            pendingSubscribe = false;
        }

        // Publish or subscribe time is measured from the request start, and connection time from
        // when the answer was applied.
        if (publisher) {
            StatisticsReport.reportPublish(0, null, sessionUuid, streamId, userId, "up", System.currentTimeMillis() - publishStartTime);
        } else {
            StatisticsReport.reportSubscribe(0, null, sessionUuid, streamId, userId, "down", System.currentTimeMillis() - subscribeStartTime);
        }

        StatisticsReport.reportConnection(0, null, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - remoteSdpTime);

        if (reconnectStartTime > 0) {
            StatisticsReport.reportReconnectResult(0, "peerconnection connected", sessionUuid, reconnectSessionId, "peerconnection", streamId, userId, System.currentTimeMillis() - reconnectStartTime, true);
        }
    }

    /**
     * Starts the two-second quality poll once. The volume loop starts only if setStatsInterval
     * enabled it and it is not already running.
     */
    private void startStats() {

        if (!statsStarted) {
            statsStarted = true;

            pollStats();
        }

        if (volumeIndicatorEnabled && !volumeStarted) {
            volumeStarted = true;
            LogUtil.info(TAG, "EnableVolumeIndicator");
            ThreadHelper.post(statsRunnable);
        }
    }

    /**
     * Repeats every two seconds while started. When it finds the session stopped it clears
     * statsStarted, so the next startStats begins a fresh loop.
     */
    private void pollStats() {
        if (0 == lastReportTime) {
            lastReportTime = System.currentTimeMillis();
        }

        if (started && peerConnection != null) {
            peerConnection.getStats(rtcStatsReport -> onStatsPolled(rtcStatsReport));
        }

        if (started) {
            ThreadHelper.postDelayed(() -> PeerConnectionSession.this.pollStats(), 2, TimeUnit.SECONDS);
        } else {
            statsStarted = false;
        }
    }

    private void onStatsPolled(final RTCStatsReport rtcStatsReport) {
        try {
            ThreadHelper.post(() -> processStats(rtcStatsReport));
        } catch (Exception ex) {
            LogUtil.error(TAG, "Catch exception when JNI call reportStats callback, error: " + ex.toString());
        }
    }

    /**
     * Each report goes to the statistics and quality collectors, and to the listener only once ICE
     * has connected.
     */
    private void processStats(RTCStatsReport rtcStatsReport) {
        if (rtcStatsReport == null) {
            return;
        }

        reportStatistics(rtcStatsReport);

        reportQuality(rtcStatsReport);

        if ((listener != null) && (clientStatus == ClientStatus.ClientStatusConnected)) {
            listener.onStatsReport(rtcStatsReport, userId, streamId);
        }
    }

    private void reportStatistics(RTCStatsReport rtcStatsReport) {
        statistics.getStatsCollector().publisher(publisher).userId(userId).streamId(streamId).sessionId(sessionUuid).report(rtcStatsReport.getStatsMap());
    }

    /**
     * Returns the time since the previous report and resets the clock. After pollStats seeds it,
     * the first interval is the stats round trip, and later ones are about 2000 ms.
     */
    private long elapsedSinceLastReport() {
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastReportTime;
        lastReportTime = currentTime;
        return elapsed;
    }

    private void reportQuality(RTCStatsReport rtcStatsReport) {
        long elapsed = elapsedSinceLastReport();
        // Frame rate is 0 when no encoder parameters were set.
        statistics.getQualityCollector().publisher(publisher).userId(userId).streamId(streamId).sessionId(sessionUuid).frameRate(videoEncoderParams == null ? 0 : videoEncoderParams.getFrameRate())
                .screen(isScreen()).fecType(fecType).pliRelay(pliRelayEnabled).interval(elapsed).report(rtcStatsReport);
    }

    /**
     * Only "answer" messages are handled, and other types are logged and ignored. A message
     * without a type, or an answer without "sdp", throws JSONException, which is logged here.
     */
    public void onSignalingMessage(JSONObject msg) {
        try {
            String type = msg.getString("type");

            if ("answer".equals(type)) {
                handleAnswer(msg);
            } else {
                LogUtil.info(TAG, "message type:" + msg.opt("type") + " is ignore");
            }
        } catch (JSONException e) {
            LogUtil.logException(TAG, "handle bad signaling message", e);
        }
    }

    private void handleAnswer(JSONObject msg) throws JSONException {
        // Response and offer-answer times are reported before the stale check, so they are
        // reported even for an answer that is then dropped.
        LogUtil.info(TAG, String.format("receive answer. stream:%s user:%s message:%s", streamId, userId, msg.toString()));

        // 上报Offer事件(本地上报)
        StatisticsReport.reportSignalingResponse(0, null, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - requestStartTime, publisher);
        StatisticsReport.reportOfferAnswer(0, null, sessionUuid, streamId, userId, publisher ? "up" : "down", System.currentTimeMillis() - offerTime, publisher);

        // 生成answer SDP对象
        SessionDescription answerSDP = new SessionDescription(SessionDescription.Type.ANSWER, msg.getString("sdp"));

        // 检查answer以避免过期的sdp
        String msgSessionId = msg.optString("eventSessionId", null);
        // The answer is dropped only when both ids exist and differ. For example, a message with
        // eventSessionId B arriving while the local id is A is ignored, while a message with no id
        // is accepted.
        if ((msgSessionId != null) && (eventSessionId != null) && (!msgSessionId.equals(eventSessionId))) {
            LogUtil.info(TAG, "event session id:" + msgSessionId + " not equals to local: " + eventSessionId);
            return;
        }

        // 设置协商中状态
        clientStatus = ClientStatus.ClientStatusConnecting;

        // 获取并存储fec类型
        if (answerSDP.description.contains("bdfec-type:ulpfec")) {
            fecType = 0;
        } else if (answerSDP.description.contains("bdfec-type:rsfec")) {
            fecType = 1;
        }

        pliRelayEnabled = answerSDP.description.contains("a=pli-relay");

        // 设置RTC的SDP
        if (peerConnection != null) {
            remoteSdpTime = System.currentTimeMillis();
            remoteSdpWrapper = new SdpObserverWrapper();
            remoteSdpWrapper.setObserver(remoteSdpObserver);
            peerConnection.setRemoteDescription(remoteSdpWrapper, answerSDP);
        } else {
            LogUtil.info(TAG, String.format("receive answer but peerconnection is NULL. stream:%s user:%s ", streamId, userId));
        }
    }

    /**
     * Copies the server's view of a stream into this subscriber's fields without restarting
     * anything. Video counts as enabled only when connected is also true, and the new values are
     * used by the next request.
     */
    public void onStreamStateChanged(OnStreamStateChangedEvent state, boolean connected) {
        streamId = state.streamId;
        userId = state.clientId;

        videoEnabled = connected && state.video;
        dataEnabled = state.data;
        audioEnabled = state.audio;
        screenEnabled = state.screen;
        streamTracker.setUserId(userId);
    }

    public void onRoomStateChanged(OnRoomStateChangedEvent.Stream roomStreamState, boolean connected) {
        streamId = roomStreamState.streamId;
        userId = roomStreamState.clientId;

        videoEnabled = connected && roomStreamState.video;
        dataEnabled = roomStreamState.data;
        audioEnabled = roomStreamState.audio;
        screenEnabled = roomStreamState.screen;
        streamTracker.setUserId(userId);
    }

    public void setStreamDescriptions(List<VideoStreamDescription> descriptions) {
        streamDescriptions = descriptions;
    }

    /**
     * Closes the connection but keeps running and the listener. release is what clears those.
     */
    public void stop() {
        LogUtil.info(TAG, String.format("stop peer connection stream:%s user:%s isPublisher:%s", streamId, userId, String.valueOf(publisher)));
        closeConnection();
    }

    /**
     * Signaling goes out first, using the current streamId and eventSessionId, and only then is
     * the id cleared. The connection is disposed and every wrapper detached, so callbacks still
     * queued from it find no observer. Flags are reset and the listener is notified last.
     * mediaStream is kept.
     */
    private void closeConnection() {
        if (publisher) {
            sendUnpublish();
        } else {
            onSubscribeEvent(PeerConnectionUpdateSubscribeEvent.StopSubscribe);
        }

        clearEventSessionId();

        if (null != peerConnection) {
            // A publisher takes its local stream off the connection before disposing it, since the
            // same stream is reused by the next start.
            if ((mediaStream != null) && publisher) {
                peerConnection.removeStream(mediaStream);
            }
            peerConnection.dispose();  //传输资源释放
            if (peerObserverWrapper != null) {
                peerObserverWrapper.clearObserver();
            }
            if (remoteSdpWrapper != null) {
                remoteSdpWrapper.clearObserver();
            }
            if (localSdpWrapper != null) {
                localSdpWrapper.clearObserver();
            }
            peerConnection = null;
        }

        // These resets let the next connection run onConnected, confirm its subscription again and
        // restart the interval clock.
        connected = false;
        subscribed = false;
        lastReportTime = 0;

        // 设置终止状态
        clientStatus = ClientStatus.ClientStatusReady;
        started = false;
        if (listener != null) {
            listener.onSessionClosed(userId, streamId);
        }

        LogUtil.info(TAG, "close peer connection ");
    }

    /**
     * 禁音/开启订阅用户音频
     *
     * @param mute 是否禁音
     */
    public void setAudioMuted(boolean mute) {
        // The flag is always recorded, but nothing else changes when audio is not enabled for this
        // stream. A publisher enables or disables its live audio tracks. A subscriber changes the
        // audio it subscribes to and sends an update while running.
        audioMuted = mute;
        if (!audioEnabled) {
            return;
        }
        if (publisher) {
            if ((peerConnection != null) && (mediaStream != null)) {
                if (mediaStream.audioTracks.size() > 0) {
                    for (AudioTrack track : mediaStream.audioTracks) {
                        if (MediaStreamTrack.State.LIVE == track.state()) {
                            track.setEnabled(!mute);
                        }
                    }
                }
            }
        } else {
            if (subscribeConfig.audioEnabled != !mute) {
                subscribeConfig.audioEnabled = !mute;
            }

            if (running) {
                onSubscribeEvent(PeerConnectionUpdateSubscribeEvent.UpdateMediaSubscribe);
            }
        }
    }

    /**
     * 禁视频/开启订阅用户视频
     *
     * @param mute 是否禁视频
     */
    public void setVideoMuted(boolean mute) {
        // A publisher only records the flag, which is sent as "videostream" in the next publish
        // request. A subscriber changes the video it subscribes to, as setAudioMuted does for
        // audio.
        videoMuted = mute;
        if (!videoEnabled) {
            return;
        }

        if (!publisher) {
            if (subscribeConfig.videoEnabled != !mute) {
                subscribeConfig.videoEnabled = !mute;
            }
            if (running) {
                onSubscribeEvent(PeerConnectionUpdateSubscribeEvent.UpdateMediaSubscribe);
            }
        }
    }

    @Override
    public void onFirstAudioFrame(String key, long num) {
        if (audioMuted) {
            return;
        }

        ThreadHelper.post(() -> onFirstFrame(num));
    }

    /**
     * Reports LOCAL_AUDIO for a publisher and REMOTE_AUDIO for a subscriber, with num as the
     * elapsed time. It then detaches streamTracker from the first live audio track, so the event
     * fires once per attachment. Nothing happens if the session closed in the meantime.
     */
    private void onFirstFrame(long num) {
        if (started && null != peerConnection) {
            EventCenter.post(FirstFrameReportEvent.builder(publisher ? FirstFrameReportEvent.FrameType.LOCAL_AUDIO : FirstFrameReportEvent.FrameType.REMOTE_AUDIO).elapsed(num).user(userId).build());
        } else {
            return;
        }

        if (mediaStream.audioTracks.size() > 0) {
            for (AudioTrack audioTrack : mediaStream.audioTracks) {
                if (MediaStreamTrack.State.LIVE == audioTrack.state()) {
                    audioTrack.removeSink(streamTracker);
                    break;
                }
            }
        }
    }

    /**
     * The reconnect is scheduled from a posted task, not from inside the ICE callback.
     */
    public void onIceFailed() {
        LogUtil.warn(TAG, String.format("stream:%s userId:%s ice failed. try reconnect once more.", streamId, userId));
        ThreadHelper.post(this::scheduleReconnect);
    }

    /**
     * Builds the publish request from the current flags, the video descriptions, any custom data
     * and the local SDP, under a fresh eventSessionId. If localDescription is null the request
     * goes out without "sdpInfo". streamId is included only once known, as it is after an earlier
     * successful publish.
     */
    public void publish() {
        // 构建推流信息
        JSONObject json = new JSONObject();
        JSONObject attrJson = new JSONObject();
        JSONObject params = new JSONObject();

        eventSessionId = UUID.randomUUID().toString();

        try {
            attrJson.put("audiostream", !audioMuted);
            attrJson.put("videostream", !videoMuted);

            // 本地音视频开关
            attrJson.put("localaudio", localAudio);
            attrJson.put("localvideo", localVideo);

            attrJson.put("enablevideo", videoEnabled);
            attrJson.put("enableaudio", audioEnabled);

            // 获取对流描述
            VideoStreamDescription[] videoStreamDescriptions = VideoStreamManager.getInstance().getDescriptions();

            if (videoStreamDescriptions == null) {
                videoStreamDescriptions = new VideoStreamDescription[0];
            }

            JSONArray descriptionArray = new JSONArray();
            for (VideoStreamDescription desc : videoStreamDescriptions) {
                JSONObject descJson = new JSONObject();
                descJson.put("width", desc.videoSize.first);
                descJson.put("height", desc.videoSize.second);
                descJson.put("framerate", desc.frameRate);
                descJson.put("maxkbps", desc.maxKbps);
                descriptionArray.put(descJson);
            }


            attrJson.put("videoDescriptions", descriptionArray);

            json.put("attributes", attrJson);
            json.put("state", "relay");
            json.put("data", dataEnabled);
            json.put("audio", audioEnabled);
            json.put("video", videoEnabled);
            json.put("screen", screenEnabled);
            json.put("eventSessionId", eventSessionId);

            if (customData != null) {
                json.put("customData", new JSONObject(customData));
            }

            if (localDescription != null) {
                params.put("sdp", localDescription.description);
                params.put("type", "offer");
                json.put("sdpInfo", params);

                LogUtil.info(TAG, "publish request put sdp info");
            } else {
                LogUtil.warn(TAG, "publish request put sdp info is null");
            }

            if (streamId != null) {
                json.put("streamId", streamId);
            }
        } catch (JSONException e) {
            LogUtil.logException(TAG, "failed to build PeerConnectionSession json object", e);
            return;
        }

        // Publish time and signaling response time are both measured from here.
        publishStartTime = System.currentTimeMillis();
        requestStartTime = publishStartTime;

        sendPublish(json, 0);
    }

    /**
     * Each attempt, including retries, resends the same JSON with the same eventSessionId. The
     * response is posted back through onPublishAck.
     */
    private void sendPublish(JSONObject jsonObject, int retry) {
        clientStatus = ClientStatus.ClientStatusInitialized;

        LogUtil.info(TAG, String.format("publish stream:%s uid:%s retry:%d request:%s", streamId, userId, retry, jsonObject.toString()));

        EventCenter.post(SignalingMessage.builder()
                .type("publish")
                .userId(userId)
                .roomId(roomId)
                .sessionId(sessionUuid)
                .message(jsonObject)
                .callback((address, msg) -> onPublishAck(retry, jsonObject, address, msg))
                .build());
    }

    private void onPublishAck(final int retry, final JSONObject jsonObject, String address, final JSONObject msg) {
        ThreadHelper.post(() -> handlePublishResponse(msg, retry, jsonObject));
    }

    /**
     * A 200 response must carry a streamId, which becomes this session's stream and is announced
     * as published. A 4xx is not retried, and a 403 raises a permission error. A 5xx is retried
     * after getRetryDelay. Any other code is only logged, including a missing code, which optInt
     * reads as 0.
     */
    private void handlePublishResponse(JSONObject msg, int retry, final JSONObject jsonObject) {
        LogUtil.info(TAG, String.format("publish response stream:%s uid:%s args:%s", streamId, userId, msg));

        int code = msg.optInt("code");
        String message = msg.optString("message", null);

        if (code == 200) {
            streamId = msg.optString("streamId", null);

            // Without a stream id the publish is reported as failed and nothing more happens, with
            // no retry.
            if (streamId == null) {
                LogUtil.warn(TAG, "unable to find stream id in publish response:" + msg.toString());
                StatisticsReport.reportPublish(8261001, "pub ack response streamId is null. Response : " + msg.toString(), sessionUuid, streamId, userId, "up", System.currentTimeMillis() - publishStartTime);
                return;
            }
            LogUtil.info(TAG, String.format("publish success. create offer. uid:%s, streamId:%s", userId, streamId));

            // 发布对流消息

            StreamPublishEvent streamPublishEvent = new StreamPublishEvent();
            streamPublishEvent.action =  "publish_succeed";
            streamPublishEvent.streamId = streamId;
            EventCenter.post(streamPublishEvent);
        } else if ((code >= 400) && (code < 500)) {
            LogUtil.warn(TAG, String.format("failed to publish stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));
            if (code == 403) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_PERMISSION, -1002, userId, "no publish permisson"));
            }
        } else if ((code >= 500) && (code < 600)) {
            LogUtil.warn(TAG, String.format("failed to publish stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));

            // Retries have no upper limit. The first 5xx gives next 1 and a 1000 ms wait. The
            // third failure (next 3) also raises a warning event, and from next 6 on each wait is
            // 5000 ms.
            int next = retry + 1;

            if (3 == next) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.WARNING_UNDEFINED, -2002, userId, "publish stream failed"));
            }

            int delay = getRetryDelay(next);

            ThreadHelper.postDelayed(() -> retryPublish(jsonObject, next), delay, TimeUnit.MILLISECONDS);
        } else {
            LogUtil.warn(TAG, String.format("failed to publish stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));

        }
    }

    private void retryPublish(JSONObject jsonObject, int next) {
        sendPublish(jsonObject, next);
    }

    /**
     * Up to the fifth retry the wait is 1000 ms, and after that it is 5000 ms.
     */
    private int getRetryDelay(int next) {
        return next <= 5 ? 1 * 1000 : 5 * 1000;
    }

    /**
     * Carries the eventSessionId of the last publish, which is why closeConnection calls this
     * before clearing the id. The reply is only logged.
     */
    private void sendUnpublish() {
        JSONObject json = new JSONObject();

        try {
            json.put("streamId", streamId);
            json.put("eventSessionId", eventSessionId);

        } catch (JSONException e) {
            LogUtil.logException(TAG, "failed to build PeerConnectionSession json object", e);
            return;
        }

        LogUtil.info(TAG, "send unpublish message ");

        EventCenter.post(SignalingMessage.builder()
                .type("unpublish")
                .message(json)
                .streamId(streamId)
                .userId(userId)
                .roomId(roomId)
                .callback((s, msg) -> onUnpublishAck(s, msg))
                .build());
    }

    private static void onUnpublishAck(String address, final JSONObject msg) {
        ThreadHelper.post(() -> logUnpublish(msg));
    }

    private static void logUnpublish(final JSONObject msg) {
        LogUtil.info(TAG, msg == null ? null : msg.toString());
    }

    /**
     * Audio is always offered for receiving, and video only when videoEnabled. A publisher with
     * stream descriptions also asks for one simulcast layer per description. Callers must have a
     * non-null peerConnection, which start ensures. streamTracker's start time is set here, so
     * first-frame times count from the offer.
     */
    private void createOffer() {
        LogUtil.info(TAG, String.format("uid:%s streamId:%s start create offer", userId, streamId));

        clientStatus = ClientStatus.ClientStatusInitializing;

        MediaConstraints constraints = new MediaConstraints();

        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", String.valueOf(videoEnabled)));

        // add simulcast info config
        if (VideoStreamManager.getInstance().getDescriptions() != null && publisher) {
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNumSimulcastLayers", String.valueOf(VideoStreamManager.getInstance().getDescriptions().length)));
        }

        offerTime = System.currentTimeMillis();
        localSdpWrapper = new SdpObserverWrapper();
        localSdpWrapper.setObserver(localSdpObserver);
        peerConnection.createOffer(localSdpWrapper, constraints);
        streamTracker.setStartTime(System.currentTimeMillis());
    }

    /**
     * 设置订阅设置
     */
    public void setSubscribeConfig(final SubscribeConfig config) {
        // Posted, so the change is applied in order with other session tasks.
        ThreadHelper.post(() -> applySubscribeConfig(config));
    }

    /**
     * A null or equal config changes nothing, but still starts a session that is not started. A
     * new config is copied and its layer clamped, for example -1 becomes 0 and 5 with three
     * descriptions becomes 2, and subscribed is cleared. A changed config on a connected session
     * sends an update. An unconnected started one waits for onConnected.
     */
    private void applySubscribeConfig(SubscribeConfig config) {
        boolean changed = true;
        if ((config == null) || (config.equals(subscribeConfig))) {
            changed = false;
        } else {
            subscribeConfig = new SubscribeConfig(config);
            if (subscribeConfig.spatialLayer < 0) {
                subscribeConfig.spatialLayer = 0;
            } else {
                if ((streamDescriptions != null) && (subscribeConfig.spatialLayer >= streamDescriptions.size())) {
                    subscribeConfig.spatialLayer = streamDescriptions.size() - 1;
                }
            }

            subscribed = false;
        }

        if (!started) {
            start();
        } else if (connected && changed) {
            onSubscribeEvent(PeerConnectionUpdateSubscribeEvent.UpdateMediaSubscribe);
        }
    }

    /**
     * Uses a fresh eventSessionId and a snapshot of subscribeConfig. The response handler compares
     * the snapshot with the config at that time, to decide whether the confirmed state is still
     * current. The temporal layer is always sent as 0.
     */
    private void sendSubscribe() {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        JSONObject config = new JSONObject();

        eventSessionId = UUID.randomUUID().toString();

        // take a snapshot of subscribe config for latency report
        final SubscribeConfig snapshootConfig = new SubscribeConfig(subscribeConfig);

        try {
            json.put("data", dataEnabled);
            json.put("audio", audioEnabled);
            json.put("video", videoEnabled);
            json.put("streamId", streamId);
            json.put("eventSessionId", eventSessionId);

            if (localDescription != null) {
                params.put("sdp", localDescription.description);
                params.put("type", "offer");
                json.put("sdpInfo", params);
            }

            JSONObject enableMediaType = new JSONObject();
            enableMediaType.put("video", snapshootConfig.videoEnabled);
            enableMediaType.put("audio", snapshootConfig.audioEnabled);
            config.put("enableMediaType", enableMediaType);

            JSONObject qualityLayer = new JSONObject();
            qualityLayer.put("spatialLayer", snapshootConfig.spatialLayer);
            qualityLayer.put("temporalLayer", 0);
            config.put("qualityLayer", qualityLayer);

            json.put("config", config);
        } catch (JSONException e) {
            LogUtil.logException(TAG, "failed to build PeerConnectionSession json object", e);
            return;
        }


        subscribeStartTime = System.currentTimeMillis();
        requestStartTime = subscribeStartTime;

        sendSubscribeRequest(json, 0, snapshootConfig);
    }

    /**
     * A request, or a retry, that runs after the session stopped is dropped. With autoSubscribe
     * off, the current config is also reported for latency tracking.
     */
    private void sendSubscribeRequest(final JSONObject json, final int retry, final SubscribeConfig snapshootConfig) {
        clientStatus = ClientStatus.ClientStatusInitialized;

        LogUtil.info(TAG, String.format("subscribe stream:%s uid:%s retry:%d request:%s", streamId, userId, retry, json.toString()));

        if (!started) {
            LogUtil.info(TAG, String.format("subscribe stream:%s uid:%s while peerconnection not start", streamId, userId));
            return;
        }

        if (!autoSubscribe) {
            ThreadHelper.execute(() -> reportSubscribeConfig());
        }

        EventCenter.post(SignalingMessage.builder()
                .type("subscribe")
                .message(json)
                .streamId(streamId)
                .userId(userId)
                .roomId(roomId)
                .sessionId(sessionUuid)
                .callback((address, msg) -> onSubscribeAck(snapshootConfig, retry, json, address, msg))
                .build());
    }

    private void reportSubscribeConfig() {
        StatisticsReport.reportMediaTypeLatency(0, subscribeConfig.toString(), "call-enableMediaType", "offer", streamId, userId, 0);
    }

    private void onSubscribeAck(final SubscribeConfig snapshootConfig, final int retry, final JSONObject json, String address, final JSONObject msg) {
        ThreadHelper.post(() -> handleSubscribeResponse(msg, snapshootConfig, retry, json));
    }

    /**
     * The latency report uses the time the response arrived. A 200 with autoSubscribe off raises a
     * success event, and marks the subscription confirmed only if the config has not changed since
     * sending. A 403 or 404 raises an error only while the connection is still up. A 5xx retries
     * without limit, using the same delays as publish.
     */
    private void handleSubscribeResponse(JSONObject msg, final SubscribeConfig snapshootConfig, int retry, final JSONObject json) {
        int code = msg.optInt("code");
        String message = msg.optString("message");

        if (!autoSubscribe) {
            long currentTime = System.currentTimeMillis();
            ThreadHelper.execute(() -> reportSubscribeLatency(snapshootConfig, currentTime));
        }

        if (code == 200) {
            LogUtil.info(TAG, "create peerconnection for subscribe: " + msg);
            if (!autoSubscribe) {
                // 报告当前是否成功
                EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.SUBSCRIBED)
                        .streamId(streamId).room(roomId)
                        .subscribeState(SubscribeState.SUBSCRIBE_STATE_SUCCESS)
                        .subConfigInfo(snapshootConfig)
                        .build()
                );
                // 如果当前的订阅配置没有被更新，那么设置订阅成功标志位
                if (snapshootConfig.equals(subscribeConfig)) {
                    subscribed = true;
                }
            }
        } else if ((code >= 400) && (code < 500)) {
            LogUtil.warn(TAG, String.format("failed to subscribe stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));

            if (code == 403 && started && peerConnection != null) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_PERMISSION, -1003, userId, "no subscribe permission"));
            }

            if (code == 404 && started && peerConnection != null) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.WARNING_UNDEFINED, -2003, userId, "subsrcibe stream failed 404"));
            }
        } else if ((code >= 500) && (code < 600)) {
            LogUtil.warn(TAG, String.format("failed to subscribe stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));

            int next = retry + 1;

            if (3 == next && started && peerConnection != null) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.WARNING_UNDEFINED, -2004, userId, "subcribe stream failed"));
            }

            int delay = getRetryDelay(next);

            ThreadHelper.postDelayed(() -> retrySubscribe(json, next, snapshootConfig), delay, TimeUnit.MILLISECONDS);
        } else {
            LogUtil.warn(TAG, String.format("failed to subscribe stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));

        }
    }

    private void reportSubscribeLatency(final SubscribeConfig snapshootConfig, long currentTime) {
        StatisticsReport.reportMediaTypeLatency(0, snapshootConfig.toString(), "enableMediaType", "offer", streamId, userId, currentTime - subscribeStartTime);
    }

    private void retrySubscribe(JSONObject json, int next, final SubscribeConfig snapshootConfig) {
        sendSubscribeRequest(json, next, snapshootConfig);
    }

    /**
     * Carries the eventSessionId of the last subscribe, before closeConnection clears it. The
     * reply is only logged.
     */
    private void sendUnsubscribe() {
        JSONObject json = new JSONObject();

        try {
            json.put("streamId", streamId);
            json.put("eventSessionId", eventSessionId);
        } catch (JSONException e) {
            LogUtil.logException(TAG, "failed to build PeerConnectionSession json object", e);
            return;
        }

        LogUtil.info(TAG, "send unsubscribe message ");

        unsubscribeStartTime = System.currentTimeMillis();
        EventCenter.post(SignalingMessage.builder()
                .type("unsubscribe")
                .message(json)
                .streamId(streamId)
                .userId(userId)
                .roomId(roomId)
                .callback((address, msg) -> onUnsubscribeAck(address, msg))
                .build());
    }

    private static void onUnsubscribeAck(final String address, final JSONObject msg) {
        ThreadHelper.post(() -> logUnsubscribe(msg));
    }

    private static void logUnsubscribe(final JSONObject msg) {
        LogUtil.info(TAG, msg == null ? "" : msg.toString());
    }

    /**
     * Before ICE connects the change is only marked pending. Otherwise it sends the current media
     * flags and spatial layer for this one stream, with a snapshot for the response to compare
     * against.
     */
    public void updateSubscribe() {
        if (!connected) {
            pendingSubscribe = true;
            return;
        }

        // store snapshootConfig for latency report
        JSONObject update = new JSONObject();
        JSONArray streamArray = new JSONArray();
        JSONObject config = new JSONObject();

        try {
            streamArray.put(streamId);
            update.put("streamList", streamArray);

            JSONObject enableMediaType = new JSONObject();
            enableMediaType.put("video", subscribeConfig.videoEnabled);
            enableMediaType.put("audio", subscribeConfig.audioEnabled);
            config.put("enableMediaType", enableMediaType);

            JSONObject qualityLayer = new JSONObject();
            qualityLayer.put("spatialLayer", subscribeConfig.spatialLayer);
            qualityLayer.put("temporalLayer", 0);
            config.put("qualityLayer", qualityLayer);

            update.put("config", config);
        } catch (JSONException e) {
            LogUtil.logException(TAG, "failed to build PeerConnectionSession json object", e);
            return;
        }

        updateStartTime = System.currentTimeMillis();
        sendUpdateSubscribe(update, 0, new SubscribeConfig(subscribeConfig));
    }

    /**
     * Stops at three attempts: retries 0, 1 and 2 are sent, and retry 3 is dropped here. Requests
     * are also dropped once the session has stopped.
     */
    private void sendUpdateSubscribe(final JSONObject update, final int retry, final SubscribeConfig snapshootConfig) {
        if (retry >= 3) {
            LogUtil.warn(TAG, String.format("updateSubscribeConfig stream:%s userId:%s exceed max retry times", streamId, userId));
            return;
        }

        LogUtil.info(TAG, String.format("updateSubscribeConfig stream:%s uid:%s retry:%d request:%s", streamId, userId, retry, update.toString()));

        if (!started) {
            LogUtil.info(TAG, String.format("updateSubscribeConfig stream:%s uid:%s while peerconnection not start", streamId, userId));
            return;
        }

        EventCenter.post(SignalingMessage.builder()
                .type("updateSubscribe")
                .message(update)
                .userId(userId)
                .roomId(roomId)
                .callback((address, msg) -> onUpdateSubscribeAck(retry, snapshootConfig, update, address, msg))
                .build());
    }

    private void onUpdateSubscribeAck(final int retry, final SubscribeConfig snapshootConfig, final JSONObject update, String address, final JSONObject msg) {
        ThreadHelper.post(() -> handleUpdateSubscribeResponse(msg, retry, snapshootConfig, update));
    }

    /**
     * A 5xx is retried at once, with no delay, and only when the config is unchanged. A newer
     * change has its own request, so the stale one is not repeated. A 200 raises a success event
     * and confirms the subscription if the config still matches. Any other result on the third
     * attempt (retry 2) raises a FAILED_SIGNAL event.
     */
    private void handleUpdateSubscribeResponse(final JSONObject msg, int retry, final SubscribeConfig snapshootConfig, final JSONObject update) {
        int code = msg.optInt("code");
        String message = msg.optString("message");

        if (code == 200) {
            LogUtil.info(TAG, "create peerconnection for updateSubscribeConfig: " + msg);
        } else if ((code >= 400) && (code < 500)) {
            LogUtil.warn(TAG, String.format("failed to updateSubscribeConfig stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));

            if (code == 403 && started && peerConnection != null) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_PERMISSION, -1003, userId, "no updateSubscribeConfig permisson"));
            }

            if (code == 404 && started && peerConnection != null) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.WARNING_UNDEFINED, -2003, userId, "updateSubscribeConfig stream failed 404"));
            }
        } else if ((code >= 500) && (code < 600)) {
            LogUtil.warn(TAG, String.format("failed to updateSubscribeConfig stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));

            int next = retry + 1;

            if (3 == next && started && peerConnection != null) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.WARNING_UNDEFINED, -2004, userId, "updateSubscribeConfig stream failed"));
            }

            if (snapshootConfig.equals(subscribeConfig)) {
                ThreadHelper.post(() -> retryUpdateSubscribe(update, next, snapshootConfig));
            }
        } else {
            LogUtil.warn(TAG, String.format("failed to updateSubscribeConfig stream:%s userId:%s code:%d message:%s", streamId, userId, code, message));

        }

        if (code == 200) {
            // 报告当前是否成功
            EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.SUBSCRIBED)
                    .streamId(streamId).room(roomId)
                    .subscribeState(SubscribeState.SUBSCRIBE_STATE_SUCCESS)
                    .subConfigInfo(snapshootConfig)
                    .build()
            );
            // 如果当前的订阅配置没有被更新，那么设置订阅成功标志位
            if (snapshootConfig.equals(subscribeConfig)) {
                subscribed = true;
            }
        } else if (retry + 1 == 3) {
            EventCenter.post(StreamStateChangedReportEvent.builder(StreamStateChangedReportEvent.EvenType.SUBSCRIBED)
                    .streamId(streamId).room(roomId)
                    .subscribeState(SubscribeState.SUBSCRIBE_STATE_FAILED_SIGNAL)
                    .subConfigInfo(snapshootConfig)
                    .build()
            );
        }
    }

    private void retryUpdateSubscribe(JSONObject update, int next, final SubscribeConfig snapshootConfig) {
        sendUpdateSubscribe(update, next, snapshootConfig);
    }

    /**
     * The connection has an empty ICE server list, and the constraints turn on RTP data channels
     * and DTLS-SRTP. Each call makes a new observer wrapper. When the factory is null this returns
     * null and start gives up.
     */
    private PeerConnection createPeerConnection() {
        //PeerConnection的约束值：
        MediaConstraints constraints = new MediaConstraints();
        //PeerConnection的约束条件：

        constraints.optional.add(new MediaConstraints.KeyValuePair("RtpDataChannels", "true"));
        constraints.optional.add(new MediaConstraints.KeyValuePair("EnableDtlsSrtp", "true"));
        constraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

        //创建PeerConnection的配置：
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(new ArrayList<>());

        //根据SDP媒体协商，创建连接：
        PeerConnection peerConnection = null;
        if (peerConnectionFactory != null) {
            peerObserverWrapper = new PeerConnectionObserverWrapper();
            peerObserverWrapper.setObserver(peerObserver);
            peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, constraints, peerObserverWrapper);
        }

        return peerConnection;
    }

    /**
     * Resends the subscription through the update path while the server has not confirmed the
     * current config.
     */
    public void requestSubscribe() {
        if (!subscribed) {
            onSubscribeEvent(PeerConnectionUpdateSubscribeEvent.UpdateMediaSubscribe);
        }
    }

    /**
     * A null state counts as failed. Otherwise this compares with the text of the FAILED state.
     */
    public boolean isIceFailed() {
        LogUtil.info(TAG, "ice state: " + (iceState == null ? "unknown" : iceState));
        return iceState == null || iceState.equals(PeerConnection.IceConnectionState.FAILED.toString());
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
        this.autoSubscribe = autoSubscribe;
    }

    /**
     * Stands between WebRTC and peerObserver. Each callback is reposted through ThreadHelper and
     * then forwarded to whatever observer is held at that moment. clearObserver empties the
     * reference, so events queued from a disposed connection are dropped.
     */
    private class PeerConnectionObserverWrapper implements PeerConnection.Observer {
        private AtomicReference<PeerConnection.Observer> observerRef;

        private PeerConnection.Observer getObserver() {
            if (observerRef == null) {
                return null;
            }

            return observerRef.get();
        }

        /**
         * Each call makes a new reference, so one wrapper serves one observer until cleared.
         */
        public void setObserver(PeerConnection.Observer observer) {
            AtomicReference<PeerConnection.Observer> reference = new AtomicReference<>();
            reference.set(observer);
            observerRef = reference;
        }

        public void clearObserver() {
            observerRef.compareAndSet(getObserver(), null);
        }

        /**
         * Every override has this shape. A try/catch keeps an exception from posting from escaping
         * into the WebRTC callback, and it is logged instead.
         */
        @Override
        public void onSignalingChange(final PeerConnection.SignalingState signalingState) {
            try {
                ThreadHelper.post(() -> notifySignalingChange(signalingState));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onSignalingChange, error: " + ex.toString());
            }
        }

        /**
         * The observer is read when the task runs, not when it was queued, so a close in between
         * silences it.
         */
        private void notifySignalingChange(PeerConnection.SignalingState signalingState) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onSignalingChange(signalingState);
            }
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState iceConnectionState) {
            try {
                ThreadHelper.post(() -> notifyIceConnectionChange(iceConnectionState));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onIceConnectionChange, error: " + ex.toString());
            }
        }

        private void notifyIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onIceConnectionChange(iceConnectionState);
            }
        }

        @Override
        public void onIceConnectionReceivingChange(final boolean receiving) {
            try {
                ThreadHelper.post(() -> notifyIceReceivingChange(receiving));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onIceConnectionReceivingChange, error: " + ex.toString());
            }
        }

        private void notifyIceReceivingChange(boolean receiving) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onIceConnectionReceivingChange(receiving);
            }
        }

        @Override
        public void onIceGatheringChange(final PeerConnection.IceGatheringState iceGatheringState) {
            try {
                ThreadHelper.post(() -> notifyIceGatheringChange(iceGatheringState));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onIceGatheringChange, error: " + ex.toString());
            }
        }

        private void notifyIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onIceGatheringChange(iceGatheringState);
            }
        }

        @Override
        public void onIceCandidate(final IceCandidate iceCandidate) {
            try {
                ThreadHelper.post(() -> notifyIceCandidate(iceCandidate));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onIceCandidate, error: " + ex.toString());
            }
        }

        private void notifyIceCandidate(IceCandidate iceCandidate) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onIceCandidate(iceCandidate);
            }
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] iceCandidates) {
            try {
                ThreadHelper.post(() -> notifyIceCandidatesRemoved(iceCandidates));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onIceCandidatesRemoved, error: " + ex.toString());
            }
        }

        private void notifyIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onIceCandidatesRemoved(iceCandidates);
            }
        }

        @Override
        public void onAddStream(final MediaStream mediaStream) {
            try {
                ThreadHelper.post(() -> notifyAddStream(mediaStream));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onAddStream, error: " + ex.toString());
            }
        }

        private void notifyAddStream(MediaStream mediaStream) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onAddStream(mediaStream);
            }
        }

        @Override
        public void onRemoveStream(final MediaStream mediaStream) {
            try {
                ThreadHelper.post(() -> notifyRemoveStream(mediaStream));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onRemoveStream, error: " + ex.toString());
            }
        }

        private void notifyRemoveStream(MediaStream mediaStream) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onRemoveStream(mediaStream);
            }
        }

        @Override
        public void onDataChannel(final DataChannel dataChannel) {
            try {
                ThreadHelper.post(() -> notifyDataChannel(dataChannel));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onDataChannel, error: " + ex.toString());
            }
        }

        private void notifyDataChannel(DataChannel dataChannel) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onDataChannel(dataChannel);
            }
        }

        @Override
        public void onRenegotiationNeeded() {
            try {
                ThreadHelper.post(() -> notifyRenegotiationNeeded());
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onRenegotiationNeeded, error: " + ex.toString());
            }
        }

        private void notifyRenegotiationNeeded() {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onRenegotiationNeeded();
            }
        }

        @Override
        public void onAddTrack(final RtpReceiver receiver, final MediaStream[] streams) {
            try {
                ThreadHelper.post(() -> notifyAddTrack(receiver, streams));
            } catch (Exception ex) {
                LogUtil.error(TAG, "Catch exception when JNI call PeerConnectionObserverWrapper onAddTrack, error: " + ex.toString());
            }
        }

        private void notifyAddTrack(RtpReceiver receiver, MediaStream[] streams) {
            PeerConnection.Observer observer = getObserver();
            if (observer != null) {
                observer.onAddTrack(receiver, streams);
            }
        }

    }

    /**
     * Publishers ignore all events. StartSubscribe sends a subscribe when started and some media
     * is wanted. StopSubscribe sends an unsubscribe only if one was sent or started.
     * UpdateMediaSubscribe updates or stops an active subscription. An inactive subscription is
     * started when some media is wanted and left alone when none is.
     */
    public void onSubscribeEvent(PeerConnectionUpdateSubscribeEvent event) {
        LogUtil.info(TAG, userId + "updateSubscribeStream");
        if (publisher) {
            return;
        }

        boolean doStart = false;
        boolean doStop = false;
        boolean doUpdate = false;
        if (event == PeerConnectionUpdateSubscribeEvent.StartSubscribe) {
            doUpdate = (subscribeConfig.videoEnabled || subscribeConfig.audioEnabled) && started;
            if (doUpdate) {
                sendSubscribe();
                subscribing = true;
            }
            return;
        } else if (event == PeerConnectionUpdateSubscribeEvent.StopSubscribe) {
            doStop = subscribing;
            if (doStop) {
                sendUnsubscribe();
                subscribing = false;
            }
            return;
        } else if (subscribing) {
            if (!subscribeConfig.videoEnabled && !subscribeConfig.audioEnabled) {
                // With no media wanted the whole connection is closed. closeConnection in turn
                // sends StopSubscribe, which unsubscribes and clears subscribing.
                stop();
            } else {
                updateSubscribe();
            }
        } else if (subscribeConfig.videoEnabled || subscribeConfig.audioEnabled) {
            doStart = true;
            // subscribing is set right away. The actual subscribe request follows from ICE
            // gathering through StartSubscribe.
            if (doStart && (!started)) {
                start();
            }

            subscribing = true;
            return;
        }
    }

    /**
     * Same role as PeerConnectionObserverWrapper, but for SDP results. These overrides post
     * without a try/catch, and a cleared observer makes the posted task do nothing.
     */
    private class SdpObserverWrapper implements SdpObserver {
        private AtomicReference<SdpObserver> observerRef;

        private SdpObserver getObserver() {
            if (observerRef == null) {
                return null;
            }

            return observerRef.get();
        }

        public void setObserver(SdpObserver observer) {
            AtomicReference<SdpObserver> reference = new AtomicReference<>();
            reference.set(observer);
            observerRef = reference;
        }

        public void clearObserver() {
            observerRef.compareAndSet(getObserver(), null);
        }

        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            ThreadHelper.post(() -> notifyCreateSuccess(sdp));
        }

        private void notifyCreateSuccess(SessionDescription sdp) {
            SdpObserver observer = getObserver();
            if (null != observer) {
                observer.onCreateSuccess(sdp);
            } else {
                return;
            }
        }

        @Override
        public void onSetSuccess() {
            ThreadHelper.post(() -> notifySetSuccess());
        }

        private void notifySetSuccess() {
            SdpObserver observer = getObserver();
            if (null != observer) {
                observer.onSetSuccess();
            } else {
                return;
            }
        }

        @Override
        public void onCreateFailure(final String s) {
            ThreadHelper.post(() -> notifyCreateFailure(s));
        }

        private void notifyCreateFailure(String s) {
            SdpObserver observer = getObserver();
            if (null != observer) {
                observer.onCreateFailure(s);
            } else {
                return;
            }
        }

        @Override
        public void onSetFailure(final String errorMsg) {
            ThreadHelper.post(() -> notifySetFailure(errorMsg));
        }

        private void notifySetFailure(String errorMsg) {
            SdpObserver observer = getObserver();
            if (null != observer) {
                observer.onSetFailure(errorMsg);
            } else {
                return;
            }
        }
    }

    /**
     * Empty after any close, until the next publish or subscribe request makes a new one.
     */
    public String getEventSessionId() {
        return this.eventSessionId;
    }

    /** Whether the local user's own stream is published while this session runs. */
    public void setLocalPublished(boolean published) {
        this.localPublished = published;
    }

    /** The stream's custom data, sent with the next publish request. */
    public void setExtraInfo(JSONObject extraInfo) {
        if (extraInfo == null) {
            customData = null;
            return;
        }
        customData = new HashMap<>();
        for (Iterator<String> keys = extraInfo.keys(); keys.hasNext(); ) {
            String key = keys.next();
            customData.put(key, extraInfo.opt(key));
        }
    }

    /**
     * Ignored for subscribers. The value is sent as "localvideo" in the next publish request.
     */
    public void setLocalVideoEnabled(boolean enabled) {
        if (publisher) {
            this.localVideo = enabled;
        }
    }

    /**
     * Ignored for subscribers. Besides going into publish requests, it decides whether
     * createLocalMedia checks microphone permissions.
     */
    public void setLocalAudioEnabled(boolean enabled) {
        if (publisher) {
            this.localAudio = enabled;
        }
    }

    public void setAudioPlayout(boolean enabled) {
        if (this.peerConnection != null) {
            this.peerConnection.setAudioPlayout(enabled);
        }
    }

    /**
     * Null until createLocalMedia has built a source, which means always null for subscribers.
     */
    public CapturerObserver getCapturerObserver() {
        if (source != null) {
            return source.getCapturerObserver();
        }

        return null;
    }

    /**
     * Builds the publisher's local stream: a video source and track, whose output format is
     * adapted when setVideoOutputFormat set one, and an audio track with echo cancellation and
     * noise suppression. A null factory leaves mediaStream null. A failed permission check is only
     * reported and does not stop track creation. The audio track starts disabled while audioMuted
     * is set.
     */
    private void createLocalMedia() {
        if (peerConnectionFactory == null) {
            LogUtil.info(TAG, "LocalCapturer openVideo fail : mPeerConnectionFactory is null");
            return;
        }

        if (mediaStream == null) {
            mediaStream = peerConnectionFactory.createLocalMediaStream("ARDAMS");
        }

        source = peerConnectionFactory.createVideoSource(false);

        if (encoderSet) {
            source.adaptOutputFormat(outputWidth, outputHeight, videoEncoderParams.getFrameRate());
        }
        videoTrack = peerConnectionFactory.createVideoTrack("ARDAMSv0", source);
        mediaStream.addTrack(videoTrack);

        // 设置回音消除和噪音抑制
        MediaConstraints audioConstraints = new MediaConstraints();
        audioConstraints.optional.add(new MediaConstraints.KeyValuePair("googEchoCancellation2", "true"));
        audioConstraints.optional.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));

        // 检查录音权限
        checkMicrophonePermission();

        //音频输入
        audioTrack =
                peerConnectionFactory.createAudioTrack(
                        "ARDAMSa0",
                        peerConnectionFactory.createAudioSource(audioConstraints));

        mediaStream.addTrack(audioTrack);
        audioTrack.setEnabled(!audioMuted);

    }

    /**
     * Only subscribers take a capture handler, and the getter returns null for publishers.
     */
    public void setCaptureHandler(CaptureHandler captureHandler) {
        if (!publisher) {
            this.captureHandler = captureHandler;
        }
    }

    public CaptureHandler getCaptureHandler() {
        if ((captureHandler != null && !publisher)) {
            return captureHandler;
        } else {
            return null;
        }
    }

    /**
     * Only a publisher with local audio is checked. Both permissions must be granted. A failure
     * raises an error event, and the result is reported either way.
     */
    private void checkMicrophonePermission() {
        if (publisher && localAudio) {
            boolean hasPermission =
                    hasPermission("android.permission.RECORD_AUDIO") &&
                            hasPermission("android.permission.MODIFY_AUDIO_SETTINGS");
            LogUtil.info(TAG, "check microphone microphone result:" + hasPermission);
            if (!hasPermission) {
                EventCenter.post(new ErrorReportEvent(ErrorReportEvent.EventType.ERROR_PERMISSION, -5002, userId, "no microphone permission"));
            }
            StatisticsReport.reportPermission("microphone", hasPermission, hasPermission ? "permission_authored" : "permission_restricted");
        }
    }

    /**
     * False when no context was set, when it has been collected, or when the permission is not
     * granted.
     */
    boolean hasPermission(String strPerm) {
        return contextRef != null && contextRef.get() != null && (contextRef.get().checkCallingOrSelfPermission(strPerm) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Releases the capture handler, stops mute changes from sending updates, and drops the
     * listener. The peer connection is left as it is, and stop is what closes it.
     */
    public void release() {
        if (captureHandler != null) {
            captureHandler.release();
        }

        running = false;

        setListener(null);
    }

    /**
     * Called by closeConnection after the unpublish or unsubscribe carrying the old id has been
     * built.
     */
    private void clearEventSessionId() {
        eventSessionId = "";
    }
}
