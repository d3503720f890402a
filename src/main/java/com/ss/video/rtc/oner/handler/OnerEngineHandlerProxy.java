/*
 * Relays callbacks from an RTC engine to an application OnerEngineHandler held through a weak
 * reference, records most of them with OnerReport.sdkOnerAPICallback, and feeds some of them to an
 * OnerReportObserver. Most callbacks are queued on OnerWorkerThread and dropped while a provider
 * switch is in progress, that is, while mStage is not NONE. During the JOIN_NEW_ENGINE stage, a
 * join success or an error is turned into a switch success or switch error. An
 * UpdateRtcProviderResultEvent is then posted with 0 or 1, and the stage goes back to NONE. Remote
 * users seen through join and offline callbacks are kept in a set, so makeAllUsersOffline can
 * later replay an offline callback for each of them.
 */
package com.ss.video.rtc.oner.handler;

import android.graphics.Rect;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.SubscribeState;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.event.UpdateRtcProviderResultEvent;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.utils.OnerWorkerThread;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OnerEngineHandlerProxy {

    /**
     * Stages of replacing the RTC provider, driven from outside through setRtcStage. NONE means
     * normal delivery. In either other stage, every worker callback that tests mStage != NONE
     * drops its event. In RELEASE_ORIGINAL_ENGINE, onError neither forwards nor posts a result,
     * because its switch has no case for that stage.
     */
    public enum UpdateRtcStage {
        NONE,
        RELEASE_ORIGINAL_ENGINE,
        JOIN_NEW_ENGINE
    }

    /**
     * Dereferenced without a null check in onJoinChannelSuccess, onLeaveChannel, the user and
     * first-frame callbacks and the stats callbacks. setOnerReportObserver must therefore run
     * before any of those tasks executes.
     */
    private OnerReportObserver mOnerReportObserver;

    private String mAppId;
    /**
     * Weak, so this proxy does not keep the handler reachable. Once the referent is collected,
     * get() returns null and events are silently dropped. The constructor always assigns a
     * WeakReference and setHandler rejects null, so the field itself is never null in the shown
     * code.
     */
    private WeakReference<OnerEngineHandler> mHandler;

    /**
     * Written by setRtcStage from the caller's thread, and reset to NONE by onError and
     * onJoinChannelSuccess on the worker thread. Queued tasks read it when they run, not when the
     * event arrived.
     */
    private UpdateRtcStage mStage = UpdateRtcStage.NONE;
    /**
     * Synchronized because it is changed on the worker thread and copied from whatever thread
     * calls makeAllUsersOffline. A set means a uid that joins twice is stored once.
     */
    private Set<String> mChannelUsers = Collections.synchronizedSet(new HashSet<>());

    /**
     * Wall-clock milliseconds from System.currentTimeMillis. Zero means unset: the
     * first-remote-frame callbacks then pass through the engine's own elapsed value.
     */
    private long mJoinChannelTime = 0;

    /**
     * appId is kept only for building the join-room signaling payload.
     */
    public OnerEngineHandlerProxy(String appId, OnerEngineHandler handler) {
        mAppId = appId;
        mHandler = new WeakReference<>(handler);
    }

    public void setOnerReportObserver(OnerReportObserver observer) {
        mOnerReportObserver = observer;
    }

    public void setJoinChannelTime(long time) {
        mJoinChannelTime = time;
    }

    /**
     * Runs synchronously on the caller's thread and ignores mStage, so it is delivered even while
     * a switch is already under way. It is reported before the handler is told.
     */
    public void onRtcProviderSwitchStart() {
        if (mHandler == null) {
            return;
        }

        OnerEngineHandler handler = mHandler.get();
        if (handler == null) {
            return;
        }

        OnerReport.sdkOnerAPICallback(0, "", "onRtcProviderSwitchStart");
        handler.onRtcProviderSwitchStart();
    }

    /**
     * Synchronous as well, and neither reported nor gated by the stage, unlike the queued
     * callbacks.
     */
    public void onStreamPublishSucceed(String streamPath) {
        if (mHandler == null) {
            return;
        }
        OnerEngineHandler handler = mHandler.get();
        if (handler == null) {
            return;
        }
        handler.onStreamPublishSucceed(streamPath);
    }

    /**
     * A null argument is ignored, so the previous handler, if still reachable, keeps receiving
     * events. Tasks already queued call get() when they run, so they see the new handler.
     */
    public void setHandler(OnerEngineHandler handler) {
        if (handler == null) {
            return;
        }
        mHandler = new WeakReference<>(handler);
    }

    /**
     * Setting JOIN_NEW_ENGINE makes the next onJoinChannelSuccess or onError act as the switch
     * result. Any stage other than NONE also mutes the gated callbacks.
     */
    public void setRtcStage(UpdateRtcStage stage) {
        mStage = stage;
    }

    /**
     * This is the pattern most callbacks below follow. Queue the work, drop it if a switch is in
     * progress, then report and forward only when the handler is still reachable. The report
     * carries the warning code, for example "warn:17" for 17.
     */
    public void onWarning(int warn) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("warn:%d", warn), "onWarning");
                    handler.onWarning(warn);
                }
            }
        });
    }

    /**
     * Not gated by the stage, because an error is how a switch failure is detected. With NONE the
     * error code is forwarded. With JOIN_NEW_ENGINE the handler gets onRtcProviderSwitchError
     * instead, and err itself is not passed on.
     */
    public void onError(int err) {
        OnerWorkerThread.execute(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    // RELEASE_ORIGINAL_ENGINE has no case, so an error in that stage reaches
                    // neither handler callback.
                    switch (mStage) {
                        case NONE:
                            OnerReport.sdkOnerAPICallback(0, "stage : null", "onError");
                            handler.onError(err);
                            break;
                        case JOIN_NEW_ENGINE:
                            OnerReport.sdkOnerAPICallback(0, "stage : join_in_room", "onRtcProviderSwitchError");
                            handler.onRtcProviderSwitchError();
                            break;
                    }
                }
            }
            // Outside the handler checks, so the switch is concluded even when the handler has
            // been collected. Result code 1 marks failure. The event is posted before the stage
            // resets; onJoinChannelSuccess does these in the opposite order.
            if(mStage == UpdateRtcStage.JOIN_NEW_ENGINE) {
                OnerEventDispatcher.post(new UpdateRtcProviderResultEvent(1));
                mStage = UpdateRtcStage.NONE;
            }
        });
    }

    public void onApiCallExecuted(int err, String api, String result) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("err:%d, api:%s, result:%s", err, api, result), "onApiCallExecuted");
                    handler.onApiCallExecuted(err, api, result);
                }
            }
        });
    }

    /**
     * Not gated, mirroring onError. With NONE the join is forwarded. With JOIN_NEW_ENGINE, joining
     * the new provider's channel counts as switch success, and channel, uid and elapsed are not
     * passed on.
     */
    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
        OnerWorkerThread.execute(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    switch (mStage) {
                        case NONE:
                            OnerReport.sdkOnerAPICallback(0, "stage : null", "onJoinChannelSuccess");
                            handler.onJoinChannelSuccess(channel, uid, elapsed);
                            break;
                        case JOIN_NEW_ENGINE:
                            OnerReport.sdkOnerAPICallback(0, "stage : join_in_room", "onRtcProviderSwitchSuccess");
                            handler.onRtcProviderSwitchSuccess();
                            break;
                    }
                }
            }
            // Result code 0 marks success. The stage is cleared first, so tasks queued behind this
            // one are delivered normally again.
            if(mStage == UpdateRtcStage.JOIN_NEW_ENGINE) {
                mStage = UpdateRtcStage.NONE;
                OnerEventDispatcher.post(new UpdateRtcProviderResultEvent(0));
            }
            // Runs for both normal joins and switch completions, and even without a handler, so
            // the observer's state follows the engine.
            mOnerReportObserver.setState(StateEnum.IN_ROOM);
        });
    }

    /**
     * Builds a joinRoom signaling request with appID, roomID and userID keys and posts it through
     * the event dispatcher. The ack only logs the returned array.
     */
    private void sendJoinRoomSignaling(String roomId, String userId) {
        JSONObject object = new JSONObject();
        try {
            object.put("appID", mAppId);
            object.put("roomID", roomId);
            object.put("userID", userId);
        } catch (JSONException e) {
            LogUtil.c("OnerEngineHandlerProxy", "failed to build join room request");
            return;
        }
        OnerEventDispatcher.post(SignalingRequest.builder().setSignaling("joinRoom").setMessage(object).setAck(result -> {
            LogUtil.b("OnerEngineHandlerProxy", "recv join room ack:" + Arrays.toString(result));
        }).build());
    }

    /**
     * Reports the channel, uid and elapsed time before forwarding. For example, ("room1", "42",
     * 300) is reported as "channel:room1, uid:42, elapsed:300".
     */
    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("channel:%s, uid:%s, elapsed:%d", channel, uid, elapsed), "onRejoinChannelSuccess");
                    handler.onRejoinChannelSuccess(channel, uid, elapsed);
                }
            }
        });
    }

    /**
     * Because of the early return, the observer is only set to IDLE outside a switch. A leave that
     * happens while the old engine is released does not change the observer state.
     */
    public void onLeaveChannel(RtcStats stats) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onLeaveChannel");
                    handler.onLeaveChannel(stats);
                }
            }
            mOnerReportObserver.setState(StateEnum.IDLE);
        });
    }

    /**
     * Reports both roles as integers, for example "oldRole:1, newRole:2", then forwards them.
     */
    public void onClientRoleChanged(int oldRole, int newRole) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("oldRole:%d, newRole:%d", oldRole, newRole), "onClientRoleChanged");
                    handler.onClientRoleChanged(oldRole, newRole);
                }
            }
        });
    }

    /**
     * The uid is recorded before the handler check, so it is tracked even when no handler is
     * reachable. A user who joins during a switch is dropped by the stage check and never enters
     * mChannelUsers.
     */
    public void onUserJoined(String uid, int elapsed) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            mChannelUsers.add(uid);
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, elapsed:%d", uid, elapsed), "onUserJoined");
                    handler.onUserJoined(uid, elapsed);
                }
            }
            // The observer is told regardless of whether a handler exists.
            mOnerReportObserver.onUserJoined(uid);
        });
    }

    /**
     * Removes the uid first; removing a uid that was never added has no effect. The reason code is
     * forwarded unchanged and the observer is notified even without a handler.
     */
    public void onUserOffline(String uid, int reason) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            mChannelUsers.remove(uid);
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, reason:%d", uid, reason), "onUserOffline");
                    handler.onUserOffline(uid, reason);
                }
            }
            mOnerReportObserver.onUserOffline(uid);
        });
    }

    /**
     * Forwards the quality value unchanged; it is also embedded in the report as "quality:%d".
     */
    public void onLastmileQuality(int quality) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("quality:%d", quality), "onLastmileQuality");
                    handler.onLastmileQuality(quality);
                }
            }
        });
    }

    /**
     * Interruption, loss and ban notices carry no arguments, so each reports an empty detail
     * string.
     */
    public void onConnectionInterrupted() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onConnectionInterrupted");
                    handler.onConnectionInterrupted();
                }
            }
        });
    }

    /**
     * Same shape as onConnectionInterrupted. It is suppressed during a switch like the others.
     */
    public void onConnectionLost() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onConnectionLost");
                    handler.onConnectionLost();
                }
            }
        });
    }

    /**
     * Same shape. A ban during the JOIN_NEW_ENGINE stage reaches the handler only if the engine
     * also raises onError.
     */
    public void onConnectionBanned() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onConnectionBanned");
                    handler.onConnectionBanned();
                }
            }
        });
    }

    /**
     * Unlike its neighbours, this runs synchronously on the caller's thread and is not gated by
     * mStage, so network changes are delivered even mid-switch.
     */
    public void onNetworkTypeChanged(int type) {
        LogUtil.b("OnerEngineHandlerProxy", String
                .format("agora rtc engine on network type changed type:%d",
                        type));
        if (mHandler.get() != null) {
            OnerEngineHandler handler = mHandler.get();
            // get() is called again because the referent may be collected between the outer check
            // and this call.
            if (handler != null) {
                OnerReport.sdkOnerAPICallback(0, "NetWork type : " + type, "onNetworkTypeChanged");
                handler.onNetworkTypeChanged(type);
            }
        }
    }

    /**
     * The token itself is not written to the report, which carries an empty detail string; only
     * the handler receives it.
     */
    public void onTokenPrivilegeWillExpire(String token) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onTokenPrivilegeWillExpire");
                    handler.onTokenPrivilegeWillExpire(token);
                }
            }
        });
    }

    /**
     * No argument; it is reported with an empty detail and forwarded.
     */
    public void onRequestToken() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onRequestToken");
                    handler.onRequestToken();
                }
            }
        });
    }

    /**
     * Reported as "enabled:true" or "enabled:false" through the %b format.
     */
    public void onMicrophoneEnabled(boolean enabled) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("enabled:%b", enabled), "onMicrophoneEnabled");
                    handler.onMicrophoneEnabled(enabled);
                }
            }
        });
    }

    /**
     * Forwarded without an OnerReport call, unlike most callbacks. The speakers array is handed
     * over as received.
     */
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onAudioVolumeIndication(speakers, totalVolume);
                }
            }
        });
    }

    /**
     * Reports the uid and forwards it; no speaker state is kept here.
     */
    public void onActiveSpeaker(String uid) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s", uid), "onActiveSpeaker");
                    handler.onActiveSpeaker(uid);
                }
            }
        });
    }

    /**
     * The local first-frame elapsed value is forwarded as is. Only remote first-frame callbacks
     * substitute the time measured from mJoinChannelTime.
     */
    public void onFirstLocalAudioFrame(int elapsed) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("elapsed:%d", elapsed), "onFirstLocalAudioFrame");
                    handler.onFirstLocalAudioFrame(elapsed);
                }
            }
        });
    }

    /**
     * Example of the measured delay: with mJoinChannelTime = 1000 and the clock at 3500,
     * reportElapsed becomes 2500, replacing the engine's value. The same value goes to the
     * first-audio report, the API report and the handler.
     */
    public void onFirstRemoteAudioFrame(String uid, int elapsed) {
        OnerWorkerThread.execute(() -> {
            // Copied into a local because the lambda cannot reassign the captured parameter.
            int reportElapsed = elapsed;
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    // measure from the recorded join time when it is known
                    if (mJoinChannelTime != 0) {
                        // The difference is cast to int, so a join time far in the past can wrap
                        // the result.
                        reportElapsed = (int) (System.currentTimeMillis() - mJoinChannelTime);
                    }

                    OnerReport.onerFirstRemoteAudioReport(uid, reportElapsed);
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, elapsed:%d", uid, reportElapsed), "onFirstRemoteAudioFrame");
                    handler.onFirstRemoteAudioFrame(uid, reportElapsed);
                }
            }
            // Outside the handler check, so the observer learns of the first remote audio frame
            // even without a handler.
            mOnerReportObserver.onFirstRemoteAudioFrame(uid);
        });
    }

    /**
     * Uses the same join-time substitution as onFirstRemoteAudioFrame. There is no first-audio
     * report call and no observer notification.
     */
    public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
        OnerWorkerThread.execute(() -> {
            int reportElapsed = elapsed;
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    if (mJoinChannelTime != 0) {
                        reportElapsed = (int) (System.currentTimeMillis() - mJoinChannelTime);
                    }
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, elapsed:%d", uid, reportElapsed), "onFirstRemoteAudioDecoded");
                    handler.onFirstRemoteAudioDecoded(uid, reportElapsed);
                }
            }
        });
    }

    /**
     * No argument; reported with an empty detail and forwarded.
     */
    public void onVideoStopped() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onVideoStopped");
                    handler.onVideoStopped();
                }
            }
        });
    }

    /**
     * Width, height and elapsed are forwarded unchanged and included in the report.
     */
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("width:%d, height:%d, elapsed:%d", width, height, elapsed), "onFirstLocalVideoFrame");
                    handler.onFirstLocalVideoFrame(width, height, elapsed);
                }
            }
        });
    }

    /**
     * Passes the engine's elapsed value through unchanged, unlike the first-remote-frame
     * callbacks. The observer is notified of the decode even without a handler.
     */
    public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, width:%d, height:%d, elapsed:%d", uid, width, height, elapsed), "onFirstRemoteVideoDecoded");
                    handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                }
            }
            mOnerReportObserver.onFirstRemoteVideoDecode(uid);
        });
    }

    /**
     * Uses the same join-time substitution. For example, joining at 10000 and the frame at 10750
     * gives 750. Width and height pass through unchanged.
     */
    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
        OnerWorkerThread.execute(() -> {
            int reportElapsed = elapsed;
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    if (mJoinChannelTime != 0) {
                        reportElapsed = (int) (System.currentTimeMillis() - mJoinChannelTime);
                    }

                    OnerReport.onerFirstRemoteVideoReport(uid, reportElapsed);
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, width:%d, height:%d, elapsed:%d", uid, width, height, reportElapsed), "onFirstRemoteVideoFrame");
                    handler.onFirstRemoteVideoFrame(uid, width, height, reportElapsed);
                }
            }
            // Observer notification happens whether or not a handler is reachable.
            mOnerReportObserver.onFirstRemoteVideoFrame(uid);
        });
    }

    /**
     * Mute, enable and local-enable callbacks all forward to both the handler and the observer.
     * The observer call sits outside the handler check.
     */
    public void onUserMuteAudio(String uid, boolean muted) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, muted:%b", uid, muted), "onUserMuteAudio");
                    handler.onUserMuteAudio(uid, muted);
                }
            }
            mOnerReportObserver.onUserMuteAudio(uid, muted);
        });
    }

    /**
     * Same shape as onUserMuteAudio, for video mute.
     */
    public void onUserMuteVideo(String uid, boolean muted) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, muted:%b", uid, muted), "onUserMuteVideo");
                    handler.onUserMuteVideo(uid, muted);
                }
            }
            mOnerReportObserver.onUserMuteVideo(uid, muted);
        });
    }

    /**
     * Same shape; the observer receives the uid and the enabled flag.
     */
    public void onUserEnableVideo(String uid, boolean enabled) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, enabled:%b", uid, enabled), "onUserEnableVideo");
                    handler.onUserEnableVideo(uid, enabled);
                }
            }
            mOnerReportObserver.onUserEnableVideo(uid, enabled);
        });
    }

    /**
     * Same shape, for a remote user's local video capture.
     */
    public void onUserEnableLocalVideo(String uid, boolean enabled) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, enabled:%b", uid, enabled), "onUserEnableLocalVideo");
                    handler.onUserEnableLocalVideo(uid, enabled);
                }
            }
            mOnerReportObserver.onUserEnableLocalVideo(uid, enabled);
        });
    }

    /**
     * Same shape, for audio enable.
     */
    public void onUserEnableAudio(String uid, boolean enabled) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, enabled:%b", uid, enabled), "onUserEnableAudio");
                    handler.onUserEnableAudio(uid, enabled);
                }
            }
            mOnerReportObserver.onUserEnableAudio(uid, enabled);
        });
    }

    /**
     * Same shape, for a remote user's local audio capture.
     */
    public void onUserEnableLocalAudio(String uid, boolean enabled) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, enabled:%b", uid, enabled), "onUserEnableLocalAudio");
                    handler.onUserEnableLocalAudio(uid, enabled);
                }
            }
            mOnerReportObserver.onUserEnableLocalAudio(uid, enabled);
        });
    }

    /**
     * The state integer is forwarded and reported unchanged; it is not interpreted here.
     */
    public void onRemoteVideoStateChanged(String uid, int state) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, state:%d", uid, state), "onRemoteVideoStateChanged");
                    handler.onRemoteVideoStateChanged(uid, state);
                }
            }
        });
    }

    /**
     * Forwarded without an OnerReport call, like the other periodic stats callbacks.
     */
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRemoteAudioStats(stats);
                }
            }
        });
    }

    /**
     * The single flag covers both directions, falling back to audio only or recovering. It is
     * passed through unchanged.
     */
    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("isFallbackOrRecover:%b", isFallbackOrRecover), "onLocalPublishFallbackToAudioOnly");
                    handler.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
                }
            }
        });
    }

    /**
     * Same as the local fallback, with the remote uid added.
     */
    public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, isFallbackOrRecover:%b", uid, isFallbackOrRecover), "onRemoteSubscribeFallbackToAudioOnly");
                    handler.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
                }
            }
        });
    }

    /**
     * The routing code is reported and forwarded unchanged.
     */
    public void onAudioRouteChanged(int routing) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("routing:%d", routing), "onAudioRouteChanged");
                    handler.onAudioRouteChanged(routing);
                }
            }
        });
    }

    /**
     * No argument; reported with an empty detail and forwarded.
     */
    public void onCameraReady() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onCameraReady");
                    handler.onCameraReady();
                }
            }
        });
    }

    /**
     * The rectangle is not included in the report, only passed to the handler.
     */
    public void onCameraFocusAreaChanged(Rect rect) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onCameraFocusAreaChanged");
                    handler.onCameraFocusAreaChanged(rect);
                }
            }
        });
    }

    /**
     * delay and lost are shorts, and the %d format widens them in the report.
     */
    public void onAudioQuality(String uid, int quality, short delay, short lost) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, quality:%d, delay:%d, lost:%d", uid, quality, delay, lost), "onAudioQuality");
                    handler.onAudioQuality(uid, quality, delay, lost);
                }
            }
        });
    }

    /**
     * Not reported through OnerReport. stats must be non-null, since its txAudioKBitRate is read
     * for the observer after forwarding.
     */
    public void onRtcStats(RtcStats stats) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRtcStats(stats);
                }
            }
            mOnerReportObserver.setAudioBitrate(stats.txAudioKBitRate);
        });
    }

    /**
     * Forwarded without an OnerReport call.
     */
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onNetworkQuality(uid, txQuality, rxQuality);
                }
            }
        });
    }

    /**
     * The observer receives stats.sentKBitrate, so stats must be non-null. Unlike onRtcStats, this
     * one is reported.
     */
    public void onLocalVideoStats(LocalVideoStats stats) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onLocalVideoStats");
                    handler.onLocalVideoStats(stats);
                }
            }
            mOnerReportObserver.setVideoBitrate(stats.sentKBitrate);
        });
    }

    /**
     * Reported with an empty detail; the stats object goes only to the handler.
     */
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onRemoteVideoStats");
                    handler.onRemoteVideoStats(stats);
                }
            }
        });
    }

    /**
     * All four values are embedded in the report and forwarded unchanged.
     */
    public void onRemoteAudioTransportStats(String uid, int delay, int lost, int rxKBitRate) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, delay:%d, lost:%d, rxKBitRate:%d", uid, delay, lost, rxKBitRate), "onRemoteAudioTransportStats");
                    handler.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
                }
            }
        });
    }

    /**
     * Video counterpart of onRemoteAudioTransportStats, same handling.
     */
    public void onRemoteVideoTransportStats(String uid, int delay, int lost, int rxKBitRate) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, delay:%d, lost:%d, rxKBitRate:%d", uid, delay, lost, rxKBitRate), "onRemoteVideoTransportStats");
                    handler.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
                }
            }
        });
    }

    /**
     * No argument; reported with an empty detail and forwarded.
     */
    public void onAudioMixingFinished() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onAudioMixingFinished");
                    handler.onAudioMixingFinished();
                }
            }
        });
    }

    /**
     * The soundId is reported and forwarded so the handler can tell which effect ended.
     */
    public void onAudioEffectFinished(int soundId) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("soundId:%d", soundId), "onAudioEffectFinished");
                    handler.onAudioEffectFinished(soundId);
                }
            }
        });
    }

    /**
     * The error code is forwarded and reported alongside the url; neither is checked here.
     */
    public void onStreamPublished(String url, int error) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("url:%s, error:%d", url, error), "onStreamPublished");
                    handler.onStreamPublished(url, error);
                }
            }
        });
    }

    /**
     * Reports the url and forwards it.
     */
    public void onStreamUnpublished(String url) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("url:%s", url), "onStreamUnpublished");
                    handler.onStreamUnpublished(url);
                }
            }
        });
    }

    /**
     * No argument; reported with an empty detail and forwarded.
     */
    public void onTranscodingUpdated() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onTranscodingUpdated");
                    handler.onTranscodingUpdated();
                }
            }
        });
    }

    /**
     * The url, uid and status are reported and forwarded unchanged.
     */
    public void onStreamInjectedStatus(String url, String uid, int status) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("url:%s, uid:%s, status:%d", url, uid, status), "onStreamInjectedStatus");
                    handler.onStreamInjectedStatus(url, uid, status);
                }
            }
        });
    }

    /**
     * The payload bytes are not reported, only forwarded, and the same array reference is passed
     * on.
     */
    public void onStreamMessage(String uid, int streamId, byte[] data) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onStreamMessage");
                    handler.onStreamMessage(uid, streamId, data);
                }
            }
        });
    }

    /**
     * The ByteStream goes to the handler without being inspected; the report carries an empty
     * detail.
     */
    public void onStreamRemove(ByteStream bs) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onStreamRemove");
                    handler.onStreamRemove(bs);
                }
            }
        });
    }

    /**
     * Same shape as onStreamRemove.
     */
    public void onStreamAdd(ByteStream bs) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onStreamAdd");
                    handler.onStreamAdd(bs);
                }
            }
        });
    }

    /**
     * State, path and config are forwarded as received.
     */
    public void onStreamSubscribed(SubscribeState state, String streamPath, SubscribeConfig config) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onStreamSubscribed");
                    handler.onStreamSubscribed(state, streamPath, config);
                }
            }
        });
    }

    /**
     * All five values are reported and forwarded unchanged.
     */
    public void onStreamMessageError(String uid, int streamId, int error, int missed, int cached) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, streamId:%d, error:%d, missed:%d, cached:%d", uid, streamId, error, missed, cached), "onStreamMessageError");
                    handler.onStreamMessageError(uid, streamId, error, missed, cached);
                }
            }
        });
    }

    /**
     * No argument; reported with an empty detail and forwarded.
     */
    public void onMediaEngineLoadSuccess() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onMediaEngineLoadSuccess");
                    handler.onMediaEngineLoadSuccess();
                }
            }
        });
    }

    /**
     * No argument; reported with an empty detail and forwarded.
     */
    public void onMediaEngineStartCallSuccess() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onMediaEngineStartCallSuccess");
                    handler.onMediaEngineStartCallSuccess();
                }
            }
        });
    }

    /**
     * Rotation is forwarded together with the new size.
     */
    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("uid:%s, width:%d, height:%d, rotation:%d", uid, width, height, rotation), "onVideoSizeChanged");
                    handler.onVideoSizeChanged(uid, width, height, rotation);
                }
            }
        });
    }

    /**
     * The only callback that logs when it cannot deliver. The two branches separate a null
     * reference from a cleared referent. It makes no OnerReport call, so log reports are not
     * themselves reported.
     */
    public void onLogReport(String format, JSONObject data) {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onLogReport(format, data);
                } else {
                    LogUtil.b("OnerEngineHandlerProxy", String.format("Watch warning: get = null, report:%s", data));
                }
            } else {
                LogUtil.b("OnerEngineHandlerProxy", String.format("Watch warning: handler = null, report:%s", data));
            }
        });
    }

    /**
     * No argument; reported with an empty detail and forwarded.
     */
    public void onConfigureEngineSuccess() {
        OnerWorkerThread.execute(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onConfigureEngineSuccess");
                    handler.onConfigureEngineSuccess();
                }
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread and ignores mStage. It sends onUserOffline with
     * reason 0 for every tracked uid. The set is not cleared and the observer is not told, so a
     * later call replays the same users.
     */
    public void makeAllUsersOffline() {
        if (mHandler == null) {
            return;
        }

        OnerEngineHandler handler = mHandler.get();
        if (handler == null) {
            return;
        }

        OnerReport.sdkOnerAPICallback(0, "", "makeAllUsersOffline");
        Set<String> users;
        // Iterating a synchronizedSet needs its lock, so the set is copied under the lock. The
        // handler callbacks then run without holding it, while worker tasks can still add and
        // remove users.
        synchronized (mChannelUsers) {
            users = new HashSet<>(mChannelUsers);
        }
        for (String uid : users) {
            handler.onUserOffline(uid, 0);
        }
    }
}
