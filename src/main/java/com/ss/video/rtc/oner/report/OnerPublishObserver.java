/*
 * Reports when local video and audio publishing first starts in a room, and how long it takes
 * until a nonzero bitrate follows. Each setter samples the publish predicate before and after
 * changing its flag, and hands both values to the begin-stat method, which reports only on a
 * false-to-true change while in the room. setState catches up if publishing conditions already
 * held before entering the room. Bitrate setters then report success once, timed from the begin
 * report. reset clears only the per-session report flags and timestamps, not role, enable or mute
 * settings.
 */
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.engine.StateEnum;

public class OnerPublishObserver {

    /**
     * Starts null, so nothing counts as published until setClientRole sets the broadcaster role.
     */
    private OnerDefines.ClientRole mClientRole;
    private boolean        mEnableVideo = true;
    private boolean        mEnableLocalVideo = true;
    private boolean        mMuteLocalVideoStream = false;
    private boolean        mEnableAudio = true;
    private boolean        mEnableLocalAudio = true;
    private boolean        mMuteLocalAudioStream  = false;
    private StateEnum      state = StateEnum.IDLE;

    /**
     * The once flags stop duplicate begin and success reports; only reset clears them.
     */
    private boolean        hasReportBeginVideoOnce = false;
    private boolean        hasReportSuccessVideoOnce = false;
    private long           mBeginVideoTime = 0;
    private boolean        hasReportBeginAudioOnce = false;
    private boolean        hasReportSuccessAudioOnce = false;
    private long           mBeginAudioTime = 0;

    public void enableVideo(boolean enabled) {
        // The old value must be taken before the field changes, or the transition check would
        // compare the new state with itself.
        boolean state = isPublishVideoStat();
        mEnableVideo = enabled;
        beginPublishVideoStat(state, isPublishVideoStat());
    }

    public void enableLocalVideo(boolean enabled) {
        boolean state = isPublishVideoStat();
        mEnableLocalVideo = enabled;
        beginPublishVideoStat(state, isPublishVideoStat());
    }


    public void muteLocalVideoStream(boolean muted) {
        boolean state = isPublishVideoStat();
        mMuteLocalVideoStream = muted;
        beginPublishVideoStat(state, isPublishVideoStat());
    }
    public void enableAudio(boolean enabled) {
        boolean state = isPublishAudioStat();
        mEnableAudio = enabled;
        beginPublishAudioStat(state, isPublishAudioStat());
    }
    public void enableLocalAudio(boolean enabled) {
        boolean state = isPublishAudioStat();
        mEnableLocalAudio = enabled;
        beginPublishAudioStat(state, isPublishAudioStat());
    }
    public void muteLocalAudioStream(boolean muted) {
        boolean state = isPublishAudioStat();
        mMuteLocalAudioStream = muted;
        beginPublishAudioStat(state, isPublishAudioStat());
    }

    private boolean isPublisher() {
        return mClientRole == OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER;
    }

    /**
     * Video counts as published only for a broadcaster with both video switches on and the stream
     * unmuted; any one false blocks it.
     */
    private boolean isPublishVideoStat() {
        return isPublisher() && mEnableVideo && mEnableLocalVideo && !mMuteLocalVideoStream;
    }

    private boolean isPublishAudioStat() {
        return isPublisher() && mEnableAudio && mEnableLocalAudio && !mMuteLocalAudioStream;
    }

    public void beginPublishVideoStat(boolean oldState, boolean newState) {
        // Transitions seen outside IN_ROOM are dropped here; setState reports them later if
        // conditions still hold on entering the room.
        if (inRoom() && stateHasChangedToPublish(oldState, newState) && !hasReportBeginVideoOnce) {
            hasReportBeginVideoOnce = true;
            OnerReport.beginPublishMedia(OnerReport.EVENT.BEGIN_PUBLISH_VIDEO);
            // The timestamp is stored after the report call and is the start point for the success
            // cost time.
            mBeginVideoTime = System.currentTimeMillis();
        }
    }

    public void beginPublishAudioStat(boolean oldState, boolean newState) {
        if (inRoom() && stateHasChangedToPublish(oldState, newState) && !hasReportBeginAudioOnce) {
            hasReportBeginAudioOnce = true;
            OnerReport.beginPublishMedia(OnerReport.EVENT.BEGIN_PUBLISH_AUDIO);
            mBeginAudioTime = System.currentTimeMillis();
        }
    }

    public void setState(StateEnum value) {
        state = value;
        // No transition check here, so entering the room while already publishing still reports
        // begin once, since nothing was reported while outside the room.
        if (inRoom() && isPublishVideoStat() && !hasReportBeginVideoOnce) {
            hasReportBeginVideoOnce = true;
            OnerReport.beginPublishMedia(OnerReport.EVENT.BEGIN_PUBLISH_VIDEO);
            mBeginVideoTime = System.currentTimeMillis();
        }
        if (inRoom() && isPublishAudioStat() && !hasReportBeginAudioOnce) {
            hasReportBeginAudioOnce = true;
            OnerReport.beginPublishMedia(OnerReport.EVENT.BEGIN_PUBLISH_AUDIO);
            mBeginAudioTime = System.currentTimeMillis();
        }
    }

    private boolean inRoom() {
        return state == StateEnum.IN_ROOM;
    }

    public void setVideoBitrate(float value) {
        // Zero or near-zero bitrates are ignored, so only real media flow counts, and nothing is
        // reported before a begin report.
        if (hasReportBeginVideoOnce && !hasReportSuccessVideoOnce && Math.abs(value) > 0.000001) {
            // Example: begin stamped at 1000 ms and a bitrate of 12.5 at 1450 ms gives a cost of
            // 450 ms.
            long costTime = System.currentTimeMillis() - mBeginVideoTime;
            OnerReport.publishMediaSuccess(OnerReport.EVENT.PUBLISH_VIDEO_SUCCESS, costTime);
            hasReportSuccessVideoOnce = true;
        }
    }

    public void setAudioBitrate(float value) {
        if (hasReportBeginAudioOnce && !hasReportSuccessAudioOnce && Math.abs(value) > 0.000001) {
            long costTime = System.currentTimeMillis() - mBeginAudioTime;
            OnerReport.publishMediaSuccess(OnerReport.EVENT.PUBLISH_AUDIO_SUCCESS, costTime);
            hasReportSuccessAudioOnce = true;
        }
    }

    /**
     * Both media are checked because the role feeds both publish predicates.
     */
    public void setClientRole(OnerDefines.ClientRole role) {
        boolean videoState = isPublishVideoStat();
        boolean audioState = isPublishAudioStat();
        mClientRole = role;
        beginPublishVideoStat(videoState, isPublishVideoStat());
        beginPublishAudioStat(audioState, isPublishAudioStat());
    }

    public void reset() {
        // State drops to IDLE, so no begin report can happen until setState moves back to IN_ROOM.
        state = StateEnum.IDLE;
        hasReportBeginVideoOnce = false;
        hasReportSuccessVideoOnce = false;
        mBeginVideoTime = 0;
        hasReportBeginAudioOnce = false;
        hasReportSuccessAudioOnce = false;
        mBeginAudioTime = 0;
    }

    private boolean stateHasChangedToPublish(boolean oldState, boolean newState) {
        return !oldState && newState;
    }
}
