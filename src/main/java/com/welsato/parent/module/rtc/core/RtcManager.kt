/*
 * Runs one audio or video call at a time, either placed by this device or received, through four
 * collaborators. CallRepository sends the server requests and reports results back through the
 * CallRepoListener callbacks below. RtcStateMachine is moved by numeric transition codes, and
 * RtcEngineWrapper joins the room and raises engine events in engineEventHandler. CallTimer ends
 * calls that wait too long. startRtcDetector must run first, because makeCall and receivedCall
 * refuse to start unless the machine is started. onInstall then builds fresh per-call models, and
 * release, triggered when the machine reports idle, clears them, so between calls the session,
 * remote user and live state are null.
 */
package com.welsato.parent.module.rtc.core

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import android.view.TextureView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.framwork.core.monitor.MonitorUtils
import com.bytedance.rpc.RpcException
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.ws.rtc.VideoCallStatus
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.common.utils.NetworkUtils
import com.welsato.h.model_rtc.proto.Model_Rtc
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.rtc.proto.PB_RTC
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.im.ui.helper.ImHelper
import com.welsato.parent.module.rtc.core.model.CallLiveState
import com.welsato.parent.module.rtc.core.model.CallSession
import com.welsato.parent.module.rtc.core.model.CallSessionState
import com.welsato.parent.module.rtc.core.model.NetworkQuality
import com.welsato.parent.module.rtc.core.model.ResolutionState
import com.welsato.parent.module.rtc.core.repository.CallRepoListener
import com.welsato.parent.module.rtc.core.repository.CallRepository
import com.welsato.parent.module.rtc.core.state.CallStateEvent
import com.welsato.parent.module.rtc.core.state.RtcState
import com.welsato.parent.module.rtc.core.state.RtcStateListener
import com.welsato.parent.module.rtc.core.track.CallTrackReporter
import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.core.track.EHLinkEventReporter
import com.welsato.parent.module.rtc.core.track.EHLinkResultReason
import com.welsato.parent.module.rtc.core.track.ErrorSource
import com.welsato.parent.module.rtc.util.RtcTraceHelper
import com.ss.android.common.applog.AppLog
import com.ss.video.rtc.engine.handler.IRtcEngineEventHandler

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlin.math.max
import org.json.JSONObject

/**
 * Process-wide singleton that is its own lifecycle owner, a link in the track-handler chain that
 * adds call parameters to events, and the listener for every repository result.
 */
object RtcManager : LifecycleOwner, ITrackHandler, CallRepoListener {

    /**
     * Created anew by initModel on each call setup; every engine call goes through a safe call.
     */
    private var rtcEngine: RtcEngineWrapper? = null
    /**
     * Remote party for the current call, filled from the device passed to makeCall or from the
     * call info response; null after release.
     */
    var remoteUser: RtcAccount? = null
        private set
    /**
     * Per-call session holding room id, token, role, media flags and the LiveData posts the call
     * pages observe; replaced by onInstall and nulled by release.
     */
    var currentCall: CallSession? = null
        private set
    /**
     * Per-call runtime flags and counters (first-frame flags, connection, quality readings, check
     * timestamps); replaced by onInstall and nulled by release.
     */
    var callLiveState: CallLiveState? = null
        private set
    /**
     * Copied from the call info response in onReceivedCallSuccess.
     */
    var isFirstCall = false
    private var stateDisposable: Disposable? = null
    private var nextTrackHandler: ITrackHandler? = null

    var logTag = "REDUCTION_RTC"
        private set

    /**
     * One-shot gate for the preview path in onUserMuteVideo: it starts true, is cleared on the
     * first mute event seen as callee, and is reset to true by release.
     */
    var speakOn = true

    private val callRepository = CallRepository()
    private val callTimer = CallTimer()
    val callTrackReporter = CallTrackReporter(this)
    val linkTracker = EHLinkEventReporter(this)
    /**
     * Set by makeCall from its fromSource argument.
     */
    var callSource = ""
        private set

    /**
     * Moved to RESUMED by onInstall and to DESTROYED by release.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Engine callbacks, passed to configureEngine; they update callLiveState and currentCall and
     * drive the connected transition.
     */
    private val engineEventHandler = object : IRtcEngineEventHandler() {

        // The first block runs once per call, guarded by remoteVideoFrameReceived, to track and
        // link-report the first frame. The second block runs only while not yet connected, so
        // whichever of the first remote video or audio frame arrives first fires transition 1005,
        // and the other one skips it.
        override fun onFirstRemoteVideoFrame(
            uid: String?,
            width: Int,
            height: Int,
            elapsed: Int
        ) {
            HLogger.tag(logTag).i("onFirstRemoteVideoFrame")
            // Local copy for the null check; the writes below still go through the property.
            val liveState = callLiveState
            if (liveState != null && !liveState.remoteVideoFrameReceived) {
                HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onFirstRemoteVideoFrame: uid=$uid size=$width*$height,elapsed=$elapsed")
                callLiveState?.remoteVideoFrameReceived = true
                callTrackReporter.trackFirstFrame(false, false)
                currentCall?.roomId?.let {
                    linkTracker.report(
                        EHLinkEvent.EHRTC_53,
                        it,
                        true,
                        EHLinkResultReason.EHLinkVideo
                    )
                }
            }
            // Only the video path records the remote uid and frame size on connecting, and
            // onVideoSizeChanged later compares against that size.
            if (callLiveState?.isConnected != true) {
                callLiveState?.let {
                    it.remoteUid = uid
                    it.isConnected = true
                    it.remoteVideoWidth = width
                    it.remoteVideoHeight = height
                }
                RtcStateMachine.transition(1005)
            }
        }

        // Also guarded once per call. On the first remote audio the speaker is forced to the call
        // type's default, on for video and off for voice; force=true makes openSpeaker apply the
        // route on the engine even if the flag already matches.
        override fun onFirstRemoteAudioFrame(uid: String?, elapsed: Long) {
            HLogger.tag(logTag).i("onFirstRemoteAudioFrame")
            val liveState = callLiveState
            if (liveState != null && !liveState.remoteAudioFrameReceived) {
                HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onFirstRemoteAudioFrame: uid=$uid, elapsed=$elapsed")
                callLiveState?.remoteAudioFrameReceived = true
                currentCall?.let {
                    openSpeaker(it.isVideoCall, true)
                }
                callTrackReporter.trackFirstFrame(false, true)
                currentCall?.roomId?.let {
                    linkTracker.report(
                        EHLinkEvent.EHRTC_53,
                        it,
                        true,
                        EHLinkResultReason.EHLinkAudio
                    )
                }
            }
            // Unlike the video path, no uid or size is stored here.
            if (callLiveState?.isConnected != true) {
                callLiveState?.isConnected = true
                RtcStateMachine.transition(1005)
            }
        }

        // Tracks the first local video frame once per call; it does not affect the connection
        // state.
        override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
            HLogger.tag(logTag).i("onFirstLocalVideoFrame")
            val liveState = callLiveState
            if (liveState != null && !liveState.localVideoFrameReceived) {
                HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onFirstLocalVideoFrame: size=$width*$height, elapsed=$elapsed")
                callLiveState?.localVideoFrameReceived = true
                callTrackReporter.trackFirstFrame(true, false)
            }
        }

        // Tracks the first local audio frame once per call, guarded by localAudioFrameReceived.
        override fun onFirstLocalAudioFrame(elapsed: Int) {
            HLogger.tag(logTag).i("onFirstLocalAudioFrame")
            val liveState = callLiveState
            if (liveState != null && !liveState.localAudioFrameReceived) {
                HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onFirstLocalAudioFrame: elapsed=$elapsed ")
                callLiveState?.localAudioFrameReceived = true
                callTrackReporter.trackFirstFrame(true, true)
            }
        }

        // Remote mute state is stored and posted only for video calls. The preview block below
        // runs at most once per call: on the callee, while preview is enabled, it clears speakOn
        // and, if this first event is an unmute, posts remoteVideoOpened.
        override fun onUserMuteVideo(uid: String?, muted: Boolean) {
            HLogger.tag(logTag).i("onUserMuteVideo  muted $muted")
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onUserMuteVideo")
            if (currentCall?.isVideoCall == true) {
                currentCall?.remoteVideoEnable = !muted
                currentCall?.sessionState?.postValue(if (muted) CallSessionState.VideoMuted else CallSessionState.VideoUnmuted)
            }
            if (!HSettings.memorySettings().disableCallPreview() && speakOn) {
                val call = currentCall
                if (call != null && !call.isCaller) {
                    speakOn = false
                    if (!muted) {
                        currentCall?.remoteVideoOpened?.postValue(true)
                    }
                }
            }
        }

        // Compares before storing, so the posted value says whether the size differs from the last
        // one seen. Example: stored 640x480 and an event of 480x640 posts true; a repeat of
        // 480x640 then posts false.
        override fun onVideoSizeChanged(uid: String?, width: Int, height: Int, rotation: Int) {
            currentCall?.videoSizeChanged?.postValue(
                width != callLiveState?.remoteVideoWidth || height != callLiveState?.remoteVideoHeight
            )
            callLiveState?.let {
                it.remoteVideoWidth = width
                it.remoteVideoHeight = height
            }
        }

        // Routing -1 resets the speaker to the call type's default. Any routing other than 1, 3 or
        // 4 turns the speaker off while a headset is connected. Otherwise the current value is
        // kept. Example: routing 2 with a headset and the speaker on gives false, which differs,
        // so the new value is stored and SpeakerRoute is posted. With no current call both sides
        // are null and nothing happens.
        override fun onAudioRouteChanged(routing: Int) {
            HLogger.tag(logTag).i("onAudioRouteChanged")
            var speakerEnable: Boolean? = currentCall?.speakerEnable
            if (routing != -1) {
                if (routing != 1 && routing != 3 && routing != 4
                    && RtcTraceHelper.instance.isHeadsetConnected()) {
                    speakerEnable = false
                }
            } else {
                speakerEnable = currentCall?.isVideoCall == true
            }
            if (speakerEnable != currentCall?.speakerEnable) {
                HLogger.tag("NEW_RTC_CORE")
                    .i("NewRtcManager onAudioRouteChanged: routing=$routing speakerEnable=$speakerEnable")
                // Not forced, so the engine route is not set here; only the stored flag changes,
                // plus prepareSpeakerphone when enabling.
                openSpeaker(speakerEnable == true, false)
                currentCall?.sessionState?.postValue(CallSessionState.SpeakerRoute)
            }
        }

        // joined is later handed to rtcEngine.release. Only the caller starts the remote join
        // timer, whose callback only logs.
        override fun onJoinChannelSuccess(channel: String?, uid: String?, elapsed: Int) {
            HLogger.tag(logTag).i("onJoinChannelSuccess")
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onJoinChannelSuccess: channel=$channel,uid=$uid")
            currentCall?.roomId?.let { linkTracker.report(EHLinkEvent.EHRTC_51, it, true) }
            callLiveState?.joined = true
            callTrackReporter.trackJoined(true)
            if (currentCall?.isCaller == true) {
                callTimer.startRemoteJoinTimer {
                    HLogger.tag("NEW_RTC_CORE").i("NewRtcManager remote join timer fired")
                }
            }
        }

        // Only tracks and logs the rejoin; no state changes.
        override fun onRejoinChannelSuccess(channel: String?, uid: String?, elapsed: Int) {
            HLogger.tag(logTag).i("onRejoinChannelSuccess")
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onRejoinChannelSuccess: channel=$channel,uid=$uid")
            callTrackReporter.trackRejoin()
        }

        // Join bookkeeping ignores the local uid. For a remote uid, a second join on a video call
        // re-applies the stored remote view, then the uid and join time are recorded and the call
        // info is fetched with empty callbacks.
        override fun onUserJoined(uid: String?, elapsed: Int) {
            HLogger.tag(logTag).i("onUserJoined")
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onUserJoined: uid=$uid")
            if (uid != rtcEngine?.localUid) {
                if (callLiveState?.remoteJoined == true && currentCall?.isVideoCall == true) {
                    currentCall?.remoteView?.let {
                        setRemoteVideo(it)
                    }
                }
                callLiveState?.remoteJoined = true
                callLiveState?.remoteUid = uid
                currentCall?.remoteJoinTime = System.currentTimeMillis()
                currentCall?.roomId?.let { roomId ->
                    callRepository.fetchCallInfo(roomId, {}, {})
                }
                callTrackReporter.trackJoined(false)
                callTrackReporter.trackRemoteJoined()
                currentCall?.roomId?.let {
                    linkTracker.report(EHLinkEvent.EHRTC_52, it, true)
                }
            }
            // Runs for any uid, local included, and only on the caller with preview enabled; both
            // callbacks only log.
            if (!HSettings.memorySettings().disableCallPreview() && currentCall?.isCaller == true) {
                callRepository.getUserStatus(currentCall?.roomId, object : CallRepository.UserStatusCallback {
                    override fun onSuccess(resp: PB_RTC.RtcUserStatusResp) {
                        HLogger.tag("NEW_RTC_CORE").i("NewRtcManager getUserStatus success")
                    }

                    override fun onError(throwable: Throwable) {
                        HLogger.tag("NEW_RTC_CORE").e(throwable) { "NewRtcManager getUserStatus error" }
                    }
                })
            }
        }

        // Only logs; a remote going offline does not end the call here.
        override fun onUserOffline(uid: String?, reason: Int) {
            HLogger.tag(logTag).i("onUserOffline")
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager onUserOffline: uid=$uid")
        }

        // Needs live state, a call, a remote user and a non-empty uid. When remoteUser.isSelf(uid)
        // is true only tx is stored, otherwise only rx. The tracked value is the larger of the
        // two, with a flag set when rx is that value. Example: tx 2 and rx 5 track 5 with the flag
        // true.
        override fun onNetworkQuality(uid: String?, txQuality: Int, rxQuality: Int) {
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager net quality check: uid = $uid rxQuality = $rxQuality txQuality:$txQuality")
            if (callLiveState != null && currentCall != null && remoteUser != null
                && !uid.isNullOrEmpty()
            ) {
                val isSelf: Boolean? = remoteUser?.isSelf(uid)
                if (isSelf == true) {
                    callLiveState?.txQuality = txQuality
                } else {
                    callLiveState?.rxQuality = rxQuality
                }
                val netPoorValue = callLiveState?.let {
                    max(it.txQuality, it.rxQuality)
                }
                val roomId = currentCall?.roomId
                if (roomId != null && netPoorValue != null) {
                    callTrackReporter.trackNetworkQuality(roomId, netPoorValue, callLiveState?.rxQuality == netPoorValue)
                }
                // The poor-network check runs before the last values are updated, so it compares
                // this reading with the previous one; reversing the order would compare a reading
                // with itself.
                checkNetworkPoorToast()
                if (isSelf == true) {
                    callLiveState?.lastTxQuality = txQuality
                } else {
                    callLiveState?.lastRxQuality = rxQuality
                }
                checkNetworkPoorLow()
            }
        }

        // Posts a poor-network hint at most once every 10 seconds
        private fun checkNetworkPoorToast() {
            // Needs two readings in a row of 4 or more on the same side (rx or tx) and more than
            // 10000 ms since the last post. Example: rx readings 4 then 5 post on the second
            // event; 4 then 3 do not.
            val callLiveState = callLiveState
            if (callLiveState != null
                && (callLiveState.rxQuality >= 4 && callLiveState.lastRxQuality >= 4
                        || callLiveState.txQuality >= 4 && callLiveState.lastTxQuality >= 4)
                && System.currentTimeMillis() - callLiveState.lastPoorToastTime > 10000
            ) {
                callLiveState.lastPoorToastTime = System.currentTimeMillis()
                currentCall?.networkQuality?.postValue(
                    NetworkQuality(
                        callLiveState.rxQuality,
                        callLiveState.txQuality
                    )
                )
            }
        }

        // Lowers the resolution on a lasting poor network and raises it again on a lasting good one
        private fun checkNetworkPoorLow() {
            // Skips when there is no resolution info, video is paused or resolutionSwitchable is
            // false. Each direction needs an unbroken 7000 ms run of qualifying readings, because
            // any non-qualifying reading resets its check time to now. A post clears
            // resolutionSwitchable, so no further switch is posted while it stays false.
            val callLiveState = callLiveState ?: return
            val currentCall = currentCall
            if (currentCall != null && currentCall.callInfoResolution != null
                && !currentCall.videoPaused && callLiveState.resolutionSwitchable
            ) {
                // Down is allowed unless the next index equals the size of lampTopSupport.
                // Example: size 3 allows down from index 0 or 1 but not from 2. A null index gives
                // a null next index, which never equals the size.
                val nextIndex = currentCall.resolutionIndex?.plus(1)
                val supportCount = currentCall.callInfoResolution?.lampTopSupport?.size
                // Down needs either quality at 3 or more.
                if (nextIndex != supportCount && (callLiveState.txQuality >= 3 || callLiveState.rxQuality >= 3)) {
                    if (System.currentTimeMillis() - callLiveState.lastDownCheckTime > 7000L) {
                        callLiveState.resolutionSwitchable = false
                        callLiveState.lastDownCheckTime = System.currentTimeMillis()
                        currentCall.resolutionState.postValue(ResolutionState.ResolutionDown)
                    }
                } else {
                    callLiveState.lastDownCheckTime = System.currentTimeMillis()
                }
                val currentIndex = currentCall.resolutionIndex
                // Up needs an index other than 0 and both qualities exactly 1.
                if (currentIndex != 0 && callLiveState.rxQuality == 1 && callLiveState.txQuality == 1) {
                    if (System.currentTimeMillis() - callLiveState.lastUpCheckTime > 7000L) {
                        callLiveState.resolutionSwitchable = false
                        callLiveState.lastUpCheckTime = System.currentTimeMillis()
                        currentCall.resolutionState.postValue(ResolutionState.ResolutionUp)
                    }
                } else {
                    callLiveState.lastUpCheckTime = System.currentTimeMillis()
                }
            }
        }

        // Forwards engine log reports unchanged to MonitorUtils.monitorCommonLog.
        override fun onLogReport(logType: String?, logExtr: JSONObject?) {
            MonitorUtils.monitorCommonLog(logType, logExtr)
        }

        // Error-level engine messages are logged as errors with their throwable; all other levels
        // are logged as info with the level prefixed.
        override fun onLoggerMessage(
            level: IRtcEngineEventHandler.RtcLogLevel?,
            msg: String?,
            throwable: Throwable?
        ) {
            if (level == IRtcEngineEventHandler.RtcLogLevel.RTC_LOG_LEVEL_ERROR) {
                HLogger.tag("NEW_RTC_CALL_BACK").e(throwable, msg)
            } else {
                HLogger.tag("NEW_RTC_CALL_BACK").i("$level: $msg")
            }
        }

        override fun onWarning(warn: Int) {
            callTrackReporter.trackWarning(warn)
        }

        // Engine errors are only logged on the main thread; they do not end the call.
        override fun onError(err: Int) {
            HExecutors.main().post {
                HLogger.tag("NEW_RTC_CORE").e { "NewRtcManager onError: err=$err" }
            }
        }
    }

    /**
     * True only while joining with a call present on the caller side.
     */
    fun isCallerJoining(): Boolean {
        if (RtcStateMachine.isInJoining()) {
            val call = currentCall
            if (call != null && call.isCaller) {
                return true
            }
        }
        return false
    }

    /**
     * A missing call counts as the callee side, so this is true while joining whenever the caller
     * check above is false.
     */
    fun isCalleeJoining(): Boolean {
        if (RtcStateMachine.isInJoining()) {
            val call = currentCall
            if (call == null || !call.isCaller) {
                return true
            }
        }
        return false
    }

    fun isInIdle(): Boolean = RtcStateMachine.isInIdle()

    fun isInOther(): Boolean = RtcStateMachine.isInOther()

    fun isInAnswered(): Boolean = RtcStateMachine.isInAnswered()

    fun isInCalling(): Boolean = RtcStateMachine.isInCalling()

    fun isInJoining(): Boolean = RtcStateMachine.isInJoining()

    fun isInCall(): Boolean = RtcStateMachine.isInCall()

    /**
     * Reads the system telephony state; off-hook or ringing counts as busy and makes incoming
     * calls be refused as busy.
     */
    fun isTelCalling(): Boolean {
        val app: Application = AppUtils.getApp()
        val manager = app.applicationContext
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val callState = manager.callState
        return callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING
    }

    /**
     * True for a voice call; otherwise, including when no call exists, the result is whether the
     * state machine is idle.
     */
    fun isMediaCalling(): Boolean {
        val call = currentCall
        if (call != null && !call.isVideoCall) {
            return true
        }
        return isInIdle()
    }

    /**
     * Reads liveSwitchOn from callLiveState. The caller needs verification allowed and
     * toUserSupportLive; the callee needs verification allowed and fromUserSupportLive. With no
     * call or no switch data the result is false.
     */
    private fun isTeacherOnLive(): Boolean {
        val call = currentCall
        if (call != null && call.isCaller
            && callLiveState?.liveSwitchOn?.allowLiveVerification == true
            && callLiveState?.liveSwitchOn?.toUserSupportLive == true
        ) {
            return true
        }
        val callSession = currentCall
        return callSession != null && !callSession.isCaller
                && callLiveState?.liveSwitchOn?.allowLiveVerification == true
                && callLiveState?.liveSwitchOn?.fromUserSupportLive == true
    }

    val currentState: RtcState?
        get() = RtcStateMachine.currentState

    val lastState: RtcState?
        get() = RtcStateMachine.lastState

    /**
     * Called by makeCall and receivedCall only from idle. Models are built first, then listeners
     * and the state log subscription, then the repository listener is set, and finally the
     * lifecycle is resumed and transition 1001 fires. Each call replaces the previous session
     * objects.
     */
    fun onInstall() {
        initModel()
        registerListeners()
        addObservers()
        callRepository.setListener(this)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        RtcStateMachine.transition(1001)
    }

    private fun initModel() {
        currentCall = CallSession()
        remoteUser = RtcAccount()
        callLiveState = CallLiveState()
        rtcEngine = RtcEngineWrapper()
    }

    /**
     * Backed by lifecycleRegistry, whose state onInstall and release switch.
     */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Passes straight through to RtcStateMachine; the optional scheduler and filter are applied
     * there.
     */
    fun subscribeRtcStateEvent(
        scheduler: Scheduler? = null,
        filter: ((CallStateEvent) -> Boolean)? = null
    ): Observable<CallStateEvent> {
        return RtcStateMachine.subscribeEvent(scheduler, filter)
    }

    /** The call's progress as the call pages hear it: answered is CallAnswered, joining the room is Connecting. */
    fun observeCallState(scheduler: Scheduler? = null): Observable<RtcEvent> =
        subscribeRtcStateEvent(scheduler) { it.to == RtcState.Answered || it.to == RtcState.Joining }
            .map<RtcEvent> { if (it.to == RtcState.Answered) RtcEvent.CallAnswered else RtcEvent.Connecting }

    /**
     * Each install adds a subscription that logs every state event on the main thread; release
     * disposes the latest one.
     */
    private fun addObservers() {
        stateDisposable = subscribeRtcStateEvent(AndroidSchedulers.mainThread())
            .subscribe { event ->
                HLogger.tag("NEW_RTC_CORE").i("NewRtcManager state event: $event")
            }
    }

    /**
     * Makes registerListeners run once for the life of the process, across calls.
     */
    private var networkListenerRegistered = false

    /**
     * The network listener only logs changes; it does not affect call state.
     */
    private fun registerListeners() {
        if (networkListenerRegistered) {
            return
        }
        networkListenerRegistered = true
        NetworkUtils.registerNetworkChangListener(object : NetworkUtils.NetworkChangeListener {
            override fun onNetworkChanged(
                currentNetworkState: NetworkUtils.Network?,
                lastNetworkState: NetworkUtils.Network?,
                networkTypeChanged: Boolean
            ) {
                HLogger.tag("NEW_RTC_CORE").i("NewRtcManager network changed: $currentNetworkState")
            }
        })
    }

    /**
     * Must run before any call can start. It installs the idle listener that calls release, so
     * reaching idle tears down the call. A null isStarted() counts as not started.
     */
    fun startRtcDetector() {
        if (RtcStateMachine.isStarted() != true) {
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager RtcStateMachine start")
            RtcStateMachine.setListener(object : RtcStateListener {
                override fun onIdle() {
                    release()
                }
            })
            RtcStateMachine.start()
        }
    }

    /**
     * From idle with a started machine, this sets up fresh models, marks this side as caller and
     * returns the repository's observable; the outcome also arrives through onMakeCallSuccess,
     * onMakeCallFailed or onMakeCallError. In any other state it returns false without touching
     * the current call.
     */
    fun makeCall(
        isVideoCall: Boolean,
        userDevice: Model_User.UserDevice,
        fromSource: String
    ): Observable<Boolean> {
        HLogger.tag(logTag).i("makeCall")
        if (isInIdle() && RtcStateMachine.isStarted() == true) {
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager makeCall: isVideoCall=$isVideoCall,current state=${RtcStateMachine.currentState.toLog()}")
            onInstall()
            currentCall?.let {
                it.isCaller = true
                it.isVideoCall = isVideoCall
            }
            remoteUser?.setUserDevice(userDevice)
            callSource = fromSource
            return callRepository.makeCall(userDevice, isVideoCall)
        }
        return Observable.just(false)
    }

    /**
     * The room id and token come from the response. The local video choice follows the call type
     * when preview is disabled, and otherwise the choice endCall saved from the last connected
     * call. Then transition 1002, engine setup with engineEventHandler and preview start, a wait
     * timeout, an Answer status update and answer polling run in that order.
     */
    override fun onMakeCallSuccess(resp: PB_RTC.RtcMakeCallResp) {
        HLogger.tag(logTag).i("onMakeCallSuccess")
        HLogger.tag("NEW_RTC_CORE").i("NewRtcManager makeCallConfigureEngine with roomId:${resp.roomId}")
        currentCall?.let {
            it.roomId = resp.roomId
            it.token = resp.token
            if (HSettings.memorySettings().disableCallPreview()) {
                it.localVideoEnable = it.isVideoCall
            } else {
                it.localVideoEnable = ImHelper.isLastCallVideoEnable()
            }
        }
        linkTracker.report(EHLinkEvent.EHRTC_11, resp.roomId, true)
        RtcStateMachine.transition(1002)
        currentCall?.let {
            rtcEngine?.configureEngine(engineEventHandler, it.isVideoCall)
        }
        rtcEngine?.startPreview()
        endCallIfWaitTimeOut()
        callRepository.updateCallStatus(
            Model_Rtc.RtcCallStatus.Answer,
            Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED,
            currentCall?.roomId
        )
        makeCallPollingAnswerStatus()
    }

    /**
     * Ends with RtcCallResult_NOT_USED, so no terminate status is sent and the state transition
     * happens immediately.
     */
    override fun onMakeCallFailed(code: Int) {
        HLogger.tag(logTag).i("onMakeCallFailed")
        linkTracker.report(EHLinkEvent.EHRTC_11, "", false, EHLinkResultReason.EHLinkMakeCallFailed)
        currentCall?.let {
            linkTracker.reportFailure("", it.isVideoCall, EHLinkResultReason.EHLinkMakeCallFailed, code)
        }
        callTrackReporter.trackError(code, ErrorSource.MAKE_CALL)
        callTrackReporter.trackMakeCallFailed(code)
        callTrackReporter.trackCallResult("fail")
        HToast.show(R.string.plugin_rtc_retry_later)
        endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
    }

    /**
     * Only an RpcException carries an error code to track; other throwables are tracked as a
     * failed result without one. No toast is shown here.
     */
    override fun onMakeCallError(throwable: Throwable) {
        linkTracker.report(EHLinkEvent.EHRTC_11, "", false, EHLinkResultReason.EHLinkMakeCallFailed)
        (throwable as? RpcException)?.let { e ->
            val errorCode = e.code
            callTrackReporter.trackError(errorCode, ErrorSource.MAKE_CALL)
            currentCall?.let {
                linkTracker.reportFailure(
                    "", it.isVideoCall,
                    EHLinkResultReason.EHLinkMakeCallFailed, errorCode
                )
            }
        }
        callTrackReporter.trackCallResult("fail")
        endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
    }

    /**
     * If the state is no longer calling the call is ended, but polling is still started with
     * period 5 through RtcManagerPollingStarter.
     */
    private fun makeCallPollingAnswerStatus() {
        if (!isInCalling()) {
            endCall(Model_Rtc.RtcCallResult.Failed)
        }
        callTimer.startPolling(5L, RtcManagerPollingStarter)
    }

    /** The placed call's answer polling; the answer handler stops it once the call left calling. */
    class AnswerPolling {
        fun stop() = callTimer.cancelPolling()
    }

    /**
     * Single shared instance handed to the polling code.
     */
    val answerPolling = AnswerPolling()

    /** The polling's call info requests. */
    val callInfoRequester: CallRepository
        get() = callRepository

    /** The polling saw the placed call answered: the caller joins the room, as on the inbox answer. */
    fun onCallAnswered() {
        joinRoom()
    }

    /**
     * If already answered, shows a toast, reports EHRTC_33_Close and ends the call. While calling
     * and only for the current room, it copies the live switch flags, resolution and emoji support
     * from the status, tracks the answer and joins. In other states, or for another room, it does
     * nothing.
     */
    fun answerFromInbox(videoCallStatus: VideoCallStatus) {
        HLogger.tag(logTag).i("answerFromInbox")
        if (isInAnswered()) {
            HToast.show(R.string.plugin_rtc_call_already_answered)
            linkTracker.report(EHLinkEvent.EHRTC_33_Close, videoCallStatus.roomId, true, EHLinkResultReason.EHLinkAnsweredByOthers)
            endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
        } else if (isInCalling()) {
            val roomId = videoCallStatus.roomId
            if (roomId == currentCall?.roomId) {
                val callLiveSwitchOn = Model_Rtc.RtcLiveSwitchOn()
                callLiveSwitchOn.allowLiveVerification = videoCallStatus.allowLiveVerification
                callLiveSwitchOn.fromUserSupportLive = videoCallStatus.fromUserSupportLive
                callLiveSwitchOn.toUserSupportLive = videoCallStatus.toUserSupportLive
                currentCall?.callInfoResolution = videoCallStatus.callInfoResolution
                currentCall?.supportEmoji = videoCallStatus.rtcSupportEmoji
                callLiveState?.liveSwitchOn = callLiveSwitchOn
                callTrackReporter.trackCallResult("answer", isTeacherOnLive())
                linkTracker.report(EHLinkEvent.EHRTC_41, roomId, true, EHLinkResultReason.EHLinkInbox)
                joinRoom()
            }
        }
    }

    /**
     * While busy with a different room, the new room is refused as Busy and the current call is
     * left untouched; the same room falls through. A phone call in progress also refuses as Busy.
     * Otherwise receivedCall starts the callee flow, with callType 2 meaning video.
     */
    fun incomingCall(videoCallStatus: VideoCallStatus) {
        HLogger.tag(logTag).i("incomingCall \u6765\u7535")
        callTrackReporter.trackIncomingCall(videoCallStatus.roomId)
        if (!isInIdle() && !isInOther()) {
            if (videoCallStatus.roomId != currentCall?.roomId) {
                callRepository.updateCallStatus(
                    Model_Rtc.RtcCallStatus.Terminated,
                    Model_Rtc.RtcCallResult.Busy,
                    videoCallStatus.roomId
                )
                linkTracker.report(EHLinkEvent.EHRTC_32, videoCallStatus.roomId, true, EHLinkResultReason.EHLinkIsBusy)
                return
            }
        }
        if (isTelCalling()) {
            callTrackReporter.trackCallResult("reject")
            linkTracker.report(EHLinkEvent.EHRTC_32, videoCallStatus.roomId, true, EHLinkResultReason.EHLinkIsBusy)
            callRepository.updateCallStatus(
                Model_Rtc.RtcCallStatus.Terminated,
                Model_Rtc.RtcCallResult.Busy,
                videoCallStatus.roomId
            )
        } else {
            receivedCall(
                videoCallStatus.roomId,
                videoCallStatus.callType == 2,
                videoCallStatus
            ).subscribe { success ->
                HLogger.tag("NEW_RTC_CORE").i("NewRtcManager receivedCall result=$success")
            }
        }
    }

    /**
     * Same gate as makeCall: idle, a non-null room and a started machine. It installs fresh
     * models, copies hints from the optional status, marks the callee side and returns the
     * repository's call-info observable; the response goes to onReceivedCallSuccess.
     */
    fun receivedCall(
        roomId: String?,
        isVideoCall: Boolean,
        videoCallStatus: VideoCallStatus? = null
    ): Observable<Boolean> {
        HLogger.tag(logTag).i("receivedCall ")
        if (isInIdle() && roomId != null && RtcStateMachine.isStarted() == true) {
            onInstall()
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager receivedCall\uff1a roomId=$roomId isVideoCall=$isVideoCall,current state:${currentState?.toLog()}")
            if (videoCallStatus != null) {
                remoteUser?.nickName = videoCallStatus.nickName
                remoteUser?.deviceUniqCode = videoCallStatus.deviceUniqCode
                currentCall?.supportEmoji = videoCallStatus.rtcSupportEmoji
                currentCall?.supportSwitchType = videoCallStatus.supportSwitch
            }
            currentCall?.let {
                it.roomId = roomId
                it.isVideoCall = isVideoCall
                it.isCaller = false
            }
            return callRepository.getCallInfo(roomId)
        }
        return Observable.just(false)
    }

    /**
     * Returns true only when the call is still ringing (answerTime and stopTime both at most 0)
     * and no phone call is active; then it fires transition 1003 and starts the wait timeout. The
     * response room id is used only when the session's is empty, and an empty one ends the call.
     * isVideoCall is overwritten from callType. Example: answerTime 0 and stopTime 1 count as
     * already stopped.
     */
    override fun onReceivedCallSuccess(resp: PB_RTC.RtcCallInfoResp): Boolean {
        HLogger.tag(logTag).i("onReceivedCallSuccess ")
        isFirstCall = resp.callInfo.isFirstCall
        val fromUser = resp.callInfo.fromUser
        remoteUser?.setUserInfo(fromUser.nickName, fromUser.icon, fromUser.deviceUniqCode, fromUser.userId)
        currentCall?.let {
            if (it.roomId.isEmpty()) {
                val roomId = resp.callInfo.roomId
                if (roomId.isNullOrEmpty()) {
                    HLogger.tag("NEW_RTC_CORE").i { "NewRtcManager onReceivedCallSuccess: roomId is empty" }
                    endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
                    return false
                }
                it.roomId = roomId
            }
            it.supportSwitchType = resp.callInfo.supportSwitchType
            it.isVideoCall = resp.callInfo.callType == 2
            it.supportEmoji = resp.callInfo.supportEmoji
        }
        callLiveState?.liveSwitchOn = resp.callInfo.liveSwitchOn

        if (resp.callInfo.answerTime <= 0L && resp.callInfo.stopTime <= 0L) {
            if (isTelCalling()) {
                HLogger.tag("NEW_RTC_CORE").i { "NewRtcManager onReceivedCallSuccess: telephone is calling" }
                callTrackReporter.trackCallResult("reject")
                endCall(Model_Rtc.RtcCallResult.Busy)
            } else {
                RtcStateMachine.transition(1003)
                endCallIfWaitTimeOut()
                return true
            }
        } else {
            HLogger.tag("NEW_RTC_CORE").i { "NewRtcManager onReceivedCallSuccess: call already answered or stopped" }
            endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
        }
        return false
    }

    /**
     * Tracks and link-reports the call info failure with its code, then ends without sending a
     * terminate status.
     */
    override fun onReceivedCallFailed(code: Int) {
        HLogger.tag(logTag).i("onReceivedCallFailed ")
        HLogger.tag("NEW_RTC_CORE").e { "NewRtcManager onReceivedCallFailed: code=$code" }
        callTrackReporter.trackError(code, ErrorSource.GET_CALL_INFO)
        currentCall?.let {
            linkTracker.report(EHLinkEvent.EHRTC_32, it.roomId, false, EHLinkResultReason.EHLinkGetCallInfoFailed)
            linkTracker.reportFailure(it.roomId, it.isVideoCall, EHLinkResultReason.EHLinkGetCallInfoFailed, code)
        }
        endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
    }

    /**
     * The link report needs a room id; the code is tracked only for an RpcException. Always ends
     * with NOT_USED.
     */
    override fun onReceivedCallError(throwable: Throwable) {
        HLogger.tag(logTag).i("onReceivedCallError ")
        currentCall?.roomId?.let {
            linkTracker.report(EHLinkEvent.EHRTC_32, it, false, EHLinkResultReason.EHLinkGetCallInfoFailed)
        }
        (throwable as? RpcException)?.let { e ->
            val errCode = e.code
            callTrackReporter.trackError(errCode, ErrorSource.GET_CALL_INFO)
            currentCall?.let {
                linkTracker.reportFailure(it.roomId, it.isVideoCall, EHLinkResultReason.EHLinkGetCallInfoFailed, errCode)
            }
        }
        endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
    }

    /**
     * A voice answer downgrades the session to voice before the token request, so the engine is
     * later set up for audio only. Answering is announced only when preview is enabled. The token
     * request is made only when a call exists; its result arrives in onGetTokenSuccess.
     */
    fun answerCall(answerWithVoice: Boolean) {
        HLogger.tag(logTag).i("answerCall ")
        HLogger.tag("NEW_RTC_CORE").i { "NewRtcManager answerCall: answerWithVoice=$answerWithVoice" }
        if (answerWithVoice) {
            currentCall?.isVideoCall = false
            callTrackReporter.trackAnswerWithVoice()
        }
        if (!HSettings.memorySettings().disableCallPreview()) {
            callRepository.notifyAnswering(currentCall?.roomId)
        }
        currentCall?.answeredByVoice = answerWithVoice
        currentCall?.roomId?.let {
            callRepository.getToken(it)
        }
        callTrackReporter.trackCallResult("answer", isTeacherOnLive())
    }

    /**
     * The engine is configured with the possibly downgraded call type. With preview enabled, local
     * video is switched off and preview stopped before joining. After the join, an Answer status
     * is sent with empty callbacks.
     */
    override fun onGetTokenSuccess(resp: PB_RTC.RtcGetTokenResp) {
        currentCall?.token = resp.token
        currentCall?.let {
            rtcEngine?.configureEngine(engineEventHandler, it.isVideoCall)
        }
        if (!HSettings.memorySettings().disableCallPreview()) {
            currentCall?.localVideoEnable = false
            rtcEngine?.stopPreview()
        }
        joinRoom()
        callRepository.updateCallStatus(
            Model_Rtc.RtcCallStatus.Answer,
            Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED,
            currentCall?.roomId,
            {},
            {},
            {}
        )
    }

    /**
     * Reports the token failure with its code and ends with Failed, which sends a terminate
     * status.
     */
    override fun onGetTokenFailed(code: Int) {
        HLogger.tag("NEW_RTC_CORE").e { "NewRtcManager onGetTokenFailed: code=$code" }
        currentCall?.let {
            linkTracker.report(EHLinkEvent.EHRTC_33_Accept, it.roomId, false, EHLinkResultReason.EHLinkGetTokenFailed)
            linkTracker.reportFailure(it.roomId, it.isVideoCall, EHLinkResultReason.EHLinkGetTokenFailed, code)
        }
        callTrackReporter.trackError(code, ErrorSource.GET_TOKEN)
        callTrackReporter.trackCallResult("fail")
        endCall(Model_Rtc.RtcCallResult.Failed)
    }

    /**
     * Code 1303 on the callee side shows the remote-in-call toast and ends with NOT_USED, so no
     * terminate status is sent. Every other case, and any non-RpcException, ends with Failed.
     */
    override fun onGetTokenError(throwable: Throwable) {
        (throwable as? RpcException)?.let { e ->
            val code = e.code
            currentCall?.let {
                linkTracker.report(EHLinkEvent.EHRTC_33_Accept, it.roomId, false, EHLinkResultReason.EHLinkGetTokenFailed)
                linkTracker.reportFailure(it.roomId, it.isVideoCall, EHLinkResultReason.EHLinkGetTokenFailed, code)
            }
            callTrackReporter.trackError(code, ErrorSource.GET_TOKEN)
            if (code == 1303 && currentCall?.isCaller != true) {
                HLogger.tag("NEW_RTC_CORE").e { "NewRtcManager onGetTokenError: remote in call, code=$code" }
                HToast.show(R.string.plugin_rtc_remote_incall)
                endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
                return
            }
        }
        callTrackReporter.trackCallResult("fail")
        HLogger.tag("NEW_RTC_CORE").e(throwable) { "NewRtcManager onGetTokenError" }
        endCall(Model_Rtc.RtcCallResult.Failed)
    }

    /**
     * Repository-requested end, passed on unchanged.
     */
    override fun onEndCall(rtcCallResult: Model_Rtc.RtcCallResult) {
        endCall(rtcCallResult)
    }

    /**
     * Ignores statuses for other rooms and does nothing while idle. Every branch ends with
     * HangedUp, which sends a terminate status and defers the transition. Branch 1 behaves by
     * state: already answered shows one toast, calling or joining shows another, and any other
     * state returns without ending.
     */
    fun parseTerminateType(status: VideoCallStatus) {
        if (status.roomId != currentCall?.roomId) {
            return
        }
        if (isInIdle()) {
            return
        }
        HLogger.tag("NEW_RTC_CORE").i { "NewRtcManager parseTerminateType: resultType=${status.resultType}" }
        HLogger.tag(logTag)
            .i("parseTerminateType resultType=${Model_Rtc.RtcCallResult.findByValue(status.resultType)}")
        when (status.resultType) {
            1 -> {
                if (isInAnswered()) {
                    HToast.show(R.string.plugin_rtc_call_already_rejected)
                    endCall(Model_Rtc.RtcCallResult.HangedUp)
                    return
                }
                if (!isInCalling() && !isInJoining()) {
                    return
                }
                HToast.show(R.string.plugin_rtc_remote_rejected)
                callTrackReporter.trackCallResult("reject")
                endCall(Model_Rtc.RtcCallResult.HangedUp)
            }
            2 -> {
                callTrackReporter.trackCallResult("cancel")
                HToast.show(R.string.plugin_rtc_remote_call_cancel)
                HLogger.tag("NEW_RTC_CORE").i("cancel")
                endCall(Model_Rtc.RtcCallResult.HangedUp)
            }
            // Call length is tracked and the toast shown only while in call; the call ends either
            // way.
            3 -> {
                if (isInCall()) {
                    currentCall?.let {
                        callTrackReporter.trackCallEnd(it.callStartTime, false, false)
                    }
                    HToast.show(R.string.plugin_rtc_call_ended)
                }
                endCall(Model_Rtc.RtcCallResult.HangedUp, {}, {})
            }
            4, 14 -> {
                callTrackReporter.trackCallResult("hardware_busy")
                HToast.show(R.string.plugin_rtc_remote_in_call)
                HLogger.tag("NEW_RTC_CORE").i("busy")
                endCall(Model_Rtc.RtcCallResult.HangedUp)
            }
            5 -> {
                HToast.show(R.string.plugin_rtc_call_unabled_temporarily)
                HLogger.tag("NEW_RTC_CORE").i("fail")
                endCall(Model_Rtc.RtcCallResult.HangedUp)
            }
            // Unlike branch 3, the toast is shown in every state; only the call-end tracking needs
            // the in-call state.
            6 -> {
                if (isInCall()) {
                    currentCall?.let {
                        callTrackReporter.trackCallEnd(it.callStartTime, false, false)
                    }
                }
                HToast.show(R.string.plugin_rtc_call_ended)
                HLogger.tag("NEW_RTC_CORE").i("hanged up")
                endCall(Model_Rtc.RtcCallResult.HangedUp)
            }
            // The toast and the no_response result depend on whether this side placed the call.
            7 -> {
                if (!isInIdle()) {
                    if (currentCall?.isCaller == true) {
                        HToast.show(R.string.plugin_rtc_local_timeout)
                        callTrackReporter.trackCallResult("no_response")
                    } else {
                        HToast.show(R.string.plugin_rtc_remote_timeout)
                        callTrackReporter.trackCallResult("no_response")
                    }
                }
                HLogger.tag("NEW_RTC_CORE").i("timeout")
                endCall(Model_Rtc.RtcCallResult.HangedUp)
            }
            else -> {
                HToast.show(R.string.plugin_rtc_call_ended)
                HLogger.tag("NEW_RTC_CORE").i("else")
                endCall(Model_Rtc.RtcCallResult.HangedUp)
            }
        }
    }

    /**
     * The wait timer's callback ends the call with NOT_USED; joinRoom cancels this timer.
     */
    private fun endCallIfWaitTimeOut() {
        HLogger.tag("NEW_RTC_CORE").i("NewRtcManager endCallIfWaitTimeOut start")
        callTimer.startWaitTimer {
            HLogger.tag("NEW_RTC_CORE").e { "NewRtcManager endCallIfWaitTimeOut" }
            callTrackReporter.trackCallResult("no_response")
            endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
        }
    }

    /**
     * Started by joinRoom; when it fires, the call ends with NOT_USED.
     */
    private fun endCallIfConnectTimeOut() {
        HLogger.tag(logTag).i("endCallIfConnectTimeOut")
        HLogger.tag("NEW_RTC_CORE").i("NewRtcManager endCallIfConnectTimeOut start")
        callTimer.startConnectTimer {
            HLogger.tag("NEW_RTC_CORE").e { "NewRtcManager endCallIfConnectTimeOut" }
            callTrackReporter.trackCallResult("no_response")
            endCall(Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED)
        }
    }

    /**
     * Proceeds only from Answered or Calling. The wait timer is cancelled first so the ringing
     * timeout cannot end a call that is joining. Then the engine joins with the live mode flag,
     * transition 1004 fires, the role-specific link event is reported and the connect timeout
     * starts. The join room timer's callback only logs.
     */
    private fun joinRoom() {
        HLogger.tag(logTag).i("joinRoom")
        HLogger.tag("NEW_RTC_CORE").i("NewRtcManager start joinRoom with roomId: ${currentCall?.roomId}")
        if (!isInAnswered() && !isInCalling()) {
            return
        }
        callTimer.cancelWaitTimer()
        currentCall?.let {
            callTrackReporter.trackJoinRoom(it.isCaller)
            rtcEngine?.joinRoom(isTeacherOnLive(), it.roomId, it.token, currentCall?.isVideoCall == true)
        }
        RtcStateMachine.transition(1004)
        if (currentCall?.isCaller == true) {
            currentCall?.roomId?.let {
                linkTracker.report(EHLinkEvent.EHRTC_42, it, true)
            }
        } else {
            currentCall?.roomId?.let {
                linkTracker.report(EHLinkEvent.EHRTC_34, it, true)
            }
        }
        endCallIfConnectTimeOut()
        callTimer.startJoinRoomTimer {
            HLogger.tag("NEW_RTC_CORE").i("NewRtcManager joinRoom timer fired")
        }
    }

    /**
     * A connected call saves whether local video stayed open, which onMakeCallSuccess reads when
     * preview is enabled. Any result other than NOT_USED sends a Terminated status with the given
     * callbacks and defers transition 1006 to the end-call timer; NOT_USED transitions at once
     * with no request. Example: hangup sends Hangup, while onMakeCallFailed ends immediately.
     */
    fun endCall(
        exitType: Model_Rtc.RtcCallResult,
        onSuccess: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        HLogger.tag(logTag).i("endCall")
        HLogger.tag("NEW_RTC_CORE").i("NewRtcManager endCall with exitType:$exitType")
        if (callLiveState?.isConnected == true) {
            ImHelper.saveLastCallVideoEnable(!(currentCall?.isLocalVideoClosed ?: false))
            HLogger.tag(logTag).i("saveLastCall")
        }
        if (exitType != Model_Rtc.RtcCallResult.RtcCallResult_NOT_USED) {
            callRepository.updateCallStatus(
                Model_Rtc.RtcCallStatus.Terminated,
                exitType,
                currentCall?.roomId,
                { onSuccess?.invoke() },
                { onFailed?.invoke() }
            )
            callTimer.startEndCallTimer {
                RtcStateMachine.transition(1006)
            }
        } else {
            RtcStateMachine.transition(1006)
        }
    }

    /**
     * Runs from the idle listener. The engine release reads callLiveState.joined, so it must come
     * before callLiveState is nulled below. Timers are cancelled before the models are cleared, so
     * no timer callback sees a released call.
     */
    private fun release() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        callTimer.cancelAll()
        rtcEngine?.release(callLiveState?.joined)
        callRepository.clear()
        stateDisposable?.dispose()
        currentCall = null
        remoteUser = null
        callLiveState = null
        speakOn = true
    }

    /**
     * Stores the resolution info that checkNetworkPoorLow needs before it switches resolution.
     */
    override fun onUserStatusSuccess(
        callState: Model_Rtc.RtcCallStatus,
        resp: PB_RTC.RtcUserStatusResp
    ) {
        callTrackReporter.trackUserStatus(callState, "success", 0)
        currentCall?.callInfoResolution = resp.resolution
    }

    /**
     * The code stays 0 unless the throwable is an RpcException.
     */
    override fun onUserStatusError(
        callState: Model_Rtc.RtcCallStatus,
        throwable: Throwable
    ) {
        var code = 0
        (throwable as? RpcException)?.let {
            code = it.code
        }
        currentCall?.let {
            linkTracker.reportFailure(it.roomId, it.isVideoCall, EHLinkResultReason.EHLinkUserStatusFailed, code)
        }
        callTrackReporter.trackUserStatus(callState, "failed", code)
    }

    /**
     * Does nothing once the call is in progress; before that it refuses with Refused and shows a
     * toast.
     */
    fun refuseInCall() {
        HLogger.tag(logTag).i("refuseInCall")
        if (!isInCall()) {
            callTrackReporter.trackCallResult("reject")
            endCall(Model_Rtc.RtcCallResult.Refused, {}, {})
            HToast.show(R.string.plugin_rtc_local_rejected)
        }
    }

    /**
     * No state check: it always tracks a cancel and ends with Cancelled.
     */
    fun cancelCallOut() {
        callTrackReporter.trackCallResult("cancel")
        endCall(Model_Rtc.RtcCallResult.Cancelled, {}, {})
        HToast.show(R.string.plugin_rtc_local_call_cancel)
    }

    /**
     * Call length is tracked only while in call; the Hangup end and the toast always follow.
     */
    fun hangup() {
        if (isInCall()) {
            currentCall?.let {
                callTrackReporter.trackCallEnd(it.callStartTime, true, false)
            }
        }
        endCall(Model_Rtc.RtcCallResult.Hangup, {}, {})
        HToast.show(R.string.plugin_rtc_call_ended)
    }

    /**
     * The flag is flipped first so the engine and the tracker get the new side; without live state
     * nothing happens.
     */
    fun switchCamera() {
        callLiveState?.let {
            it.frontCamera = !it.frontCamera
        }
        callLiveState?.let {
            val front = it.frontCamera
            rtcEngine?.switchCamera(front)
            callTrackReporter.trackSwitchCamera(front)
        }
    }

    /**
     * Pausing also disables the resolution checks, which skip paused calls. Resuming restarts both
     * 7000 ms windows, so a switch needs a fresh streak. The server is told only when a room and a
     * remote user exist.
     */
    fun pauseVideo(pause: Boolean) {
        if (!pause) {
            // Restart the resolution check windows after resuming
            callLiveState?.lastUpCheckTime = System.currentTimeMillis()
            callLiveState?.lastDownCheckTime = System.currentTimeMillis()
        }
        currentCall?.videoPaused = pause
        callTrackReporter.trackVideoPause(pause)
        currentCall?.roomId?.let { roomId ->
            remoteUser?.let {
                callRepository.updateVideoPause(roomId, pause, it.deviceUniqCode, it.deviceUserId)
            }
        }
    }

    /**
     * The view is stored even before a remote uid is known, so onUserJoined can bind it later;
     * binding happens only once a uid exists.
     */
    fun setRemoteVideo(view: TextureView) {
        currentCall?.remoteView = view
        callLiveState?.remoteUid?.let {
            rtcEngine?.setupRemoteVideo(view, it)
        }
    }

    /**
     * Passes the view straight to the engine; nothing is stored here.
     */
    fun setLocalVideo(view: TextureView) {
        rtcEngine?.setupLocalVideo(view)
    }

    /**
     * Stores the flag, applies it on the engine and posts LocalVideoOn or LocalVideoOff to the
     * call pages.
     */
    fun controlLocalVideo(enable: Boolean) {
        HLogger.tag(logTag).i("controlLocalVideo $enable")
        currentCall?.localVideoEnable = enable
        rtcEngine?.enableLocalVideo(enable)
        currentCall?.sessionState?.postValue(if (enable) CallSessionState.LocalVideoOn else CallSessionState.LocalVideoOff)
    }

    /**
     * Stores the flag and applies it on the engine; nothing is posted.
     */
    fun controlLocalAudio(enable: Boolean) {
        currentCall?.localAudioEnable = enable
        rtcEngine?.enableLocalAudio(enable)
    }

    /**
     * Skips when the value already matches, unless forced. Enabling prepares the speakerphone, but
     * only a forced call sets the engine route, and the flag is always stored. With no call the
     * early return never applies. Example: onFirstRemoteAudioFrame forces it, while
     * onAudioRouteChanged does not.
     */
    fun openSpeaker(enable: Boolean, force: Boolean) {
        val call = currentCall
        if (call != null && enable == call.speakerEnable && !force) {
            return
        }
        if (enable) {
            rtcEngine?.prepareSpeakerphone()
        }
        if (force) {
            rtcEngine?.setSpeakerphone(enable)
        }
        currentCall?.speakerEnable = enable
    }

    /**
     * Sent only when a room, a remote device code and a remote user all exist; otherwise nothing
     * happens.
     */
    fun sendAck(value: Long) {
        currentCall?.roomId?.let { roomId ->
            remoteUser?.deviceUniqCode?.let { deviceUniqCode ->
                remoteUser?.let {
                    callRepository.sendAck(roomId, deviceUniqCode, it.deviceUserId, value)
                }
            }
        }
    }

    /**
     * Flips the swapped flag and posts ViewSwitched even when no call exists.
     */
    fun switchView() {
        currentCall?.let {
            it.viewSwapped = !it.viewSwapped
        }
        currentCall?.sessionState?.postValue(CallSessionState.ViewSwitched)
    }

    /**
     * Next link in the track-handler chain, set by setNextHandler and cleared by clearNextHandler.
     */
    override fun getNextHandler(): ITrackHandler? {
        return nextTrackHandler
    }

    /**
     * Adds call-wide parameters to every tracked event through putAllWithReplace: call_method is
     * video or voice, call_type is launch for the caller and receive otherwise. Between calls the
     * session values are null, so call_type then reads receive.
     */
    override fun handleTrackEvent(event: Event) {
        val params = event.params
        params.putAllWithReplace(LogParams().apply {
            put("call_id", currentCall?.roomId)
            put("uid", AppLog.getUserId())
            put("device_user_id", remoteUser?.deviceUserId)
            put("device_unique_code", remoteUser?.deviceUniqCode)
            put("call_method", if (currentCall?.isVideoCall == true) "video" else "voice")
            put("call_type", if (currentCall?.isCaller == true) "launch" else "receive")
            put("open_live_mode", rtcEngine?.isOpenLiveMode())
        })
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        nextTrackHandler = nextHandler
    }

    /**
     * Drops the chain link so later events are not passed on from here.
     */
    fun clearNextHandler() {
        nextTrackHandler = null
    }
}
