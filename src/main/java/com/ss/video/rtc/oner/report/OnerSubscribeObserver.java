/*
 * Decides when to report that subscribing to a remote user's video or audio began and when it
 * succeeded. Video and audio each keep their own per-user SubscribeStats map, fed by the remote
 * enable, local enable and mute callbacks. A begin event is reported when a callback leaves all
 * three conditions favourable and the matching local switch is on. Success is reported on the
 * first remote frame for the "byte" provider, timed from the begin event. For the "agora"
 * provider, begin and success are reported together with duration 0. setProvider must be called
 * before any first-frame callback, since the provider checks call equals on it.
 */
package com.ss.video.rtc.oner.report;

import java.util.Hashtable;

public class OnerSubscribeObserver {

    private Hashtable<String, SubscribeStats> subscribeVideoMap = new Hashtable<>();
    private Hashtable<String, SubscribeStats> subscribeAudioMap = new Hashtable<>();
    private String mProvider;
    private boolean mEnableVideo = true;
    private boolean mEnableAudio = true;

    /**
     * Sets the provider string that decides which first-frame callbacks report success.
     */
    public void setProvider(String provider) {
        mProvider = provider;
    }

    public void enableVideo(boolean enableVideo) {
        mEnableVideo = enableVideo;
    }

    public void enableAudio(boolean enableAudio) {
        mEnableAudio = enableAudio;
    }

    /**
     * A newly created entry has all flags false, so no begin event fires here. Only an entry
     * already prepared by earlier enable and mute callbacks can report at join.
     */
    public void onUserJoined(String uid) {
        SubscribeStats videoSubscribeState = getSubscribeStats(uid, subscribeVideoMap);
        reportBeginSubscribeVideo(uid, videoSubscribeState);

        SubscribeStats audioSubscribeState = getSubscribeStats(uid, subscribeAudioMap);
        reportBeginSubscribeAudio(uid, audioSubscribeState);
    }

    /**
     * Dropping the entries means a returning user starts again with every flag false.
     */
    public void onUserOffline(String uid) {
        subscribeVideoMap.remove(uid);
        subscribeAudioMap.remove(uid);
    }

    /**
     * Returns the user's entry, creating and storing an empty one on first access, so callers
     * never get null.
     */
    private SubscribeStats getSubscribeStats(String uid, Hashtable<String, SubscribeStats> subscribeMap) {
        SubscribeStats subscribeStats;
        if (!subscribeMap.containsKey(uid)) {
            subscribeStats = new SubscribeStats();
            subscribeMap.put(uid, subscribeStats);
        } else {
            subscribeStats = subscribeMap.get(uid);
        }

        return subscribeStats;
    }

    // local、remote enable video/audio and remote unmute video/audio
    private void reportBeginSubscribeVideo(String uid, SubscribeStats subscribeStats) {
        // This does not check whether begin was already reported. Each qualifying callback reports
        // again and restarts the timer.
        if (mEnableVideo&&subscribeStats.getSubscribeVideoState()) {
            OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_VIDEO, uid);
            subscribeStats.setBeginSubscribeVideo();
            subscribeStats.setBeginVideoTime(System.currentTimeMillis());
        }
    }

    private void reportBeginSubscribeAudio(String uid, SubscribeStats subscribeStats) {
        if (mEnableAudio&&subscribeStats.getSubscribeAudioState()) {
            OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_AUDIO, uid);
            subscribeStats.setBeginSubscribeAudio();
            subscribeStats.setBeginAudioTime(System.currentTimeMillis());
        }
    }

    /**
     * Each state callback updates one flag, then re-evaluates whether subscribing can begin.
     */
    public void onUserEnableVideo(String uid, boolean enabled) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeVideoMap);
        subscribeStats.setOnVideoEnabled(enabled);
        reportBeginSubscribeVideo(uid, subscribeStats);
    }

    public void onUserEnableAudio(String uid, boolean enabled) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeAudioMap);
        subscribeStats.setOnAudioEnabled(enabled);
        reportBeginSubscribeAudio(uid, subscribeStats);
    }

    public void onUserEnableLocalVideo(String uid, boolean enabled) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeVideoMap);
        subscribeStats.setOnLocalVideoEnabled(enabled);
        reportBeginSubscribeVideo(uid, subscribeStats);
    }

    public void onUserEnableLocalAudio(String uid, boolean enabled) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeAudioMap);
        subscribeStats.setOnLocalAudioEnabled(enabled);
        reportBeginSubscribeAudio(uid, subscribeStats);
    }

    public void onUserMuteVideo(String uid, boolean muted) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeVideoMap);
        subscribeStats.setOnVideoMute(muted);
        reportBeginSubscribeVideo(uid, subscribeStats);
    }

    public void onUserMuteAudio(String uid, boolean muted) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeAudioMap);
        subscribeStats.setOnAudioMute(muted);
        reportBeginSubscribeAudio(uid, subscribeStats);
    }

    private boolean isByte() {
        // Throws NullPointerException if setProvider was never called.
        return mProvider.equals("byte");
    }

    private boolean isAgora() {
        return mProvider.equals("agora");
    }

    public void onFirstRemoteVideoFrame(String uid) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeVideoMap);
        if (isByte()) {
            // Requires an earlier begin event. Example: begin at 1000 and first frame at 1350
            // gives a duration of 350.
            if (mEnableVideo&&subscribeStats.isBeginSubscribeVideo()) {
                long durationTime = System.currentTimeMillis() - subscribeStats.getBeginVideoTime();
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_VIDEO_SUCCESS, uid, durationTime);
            }
        }
    }

    public void onFirstRemoteVideoDecode(String uid) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeVideoMap);
        if (isAgora()) {
            // Reports only while no begin was recorded, and setting the flag makes this happen
            // once per entry. No begin time is stored, so success is sent with 0.
            if (mEnableVideo&&!subscribeStats.isBeginSubscribeVideo()) {
                // report begin subscribe video
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_VIDEO, uid);
                subscribeStats.setBeginSubscribeVideo();
                // report first remote video image
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_VIDEO_SUCCESS, uid, 0);
            }
        }
    }

    public void onFirstRemoteAudioFrame(String uid) {
        SubscribeStats subscribeStats = getSubscribeStats(uid, subscribeAudioMap);
        if (isByte()) {
            if (mEnableAudio&&subscribeStats.isBeginSubscribeAudio()) {
                long durationTime = System.currentTimeMillis() - subscribeStats.getBeginAudioTime();
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_AUDIO_SUCCESS, uid, durationTime);
            }
        }
        // Same once-only begin-plus-success pair as the agora video path, but here on the first
        // audio frame rather than on decode.
        if (isAgora()) {
            if (mEnableAudio&&!subscribeStats.isBeginSubscribeAudio()) {
                // report begin subscribe audio
                OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_AUDIO, uid);
                subscribeStats.setBeginSubscribeAudio();
                // report first remote audio frame
                OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_AUDIO_SUCCESS, uid, 0);
            }
        }
    }

    /**
     * Forgets every user, so later callbacks start from fresh entries.
     */
    public void reset() {
        subscribeVideoMap.clear();
        subscribeAudioMap.clear();
    }

    /**
     * Per-user flags and timestamps. Entries in the video map use only the video members, and
     * entries in the audio map only the audio members.
     */
    private class SubscribeStats {
        private boolean mOnVideoEnabled;
        private boolean mOnLocalVideoEnabled;
        private boolean mOnVideoMute;
        private boolean mOnAudioEnabled;
        private boolean mOnLocalAudioEnabled;
        private boolean mOnAudioMute;
        private long mBeginVideoTime = 0L;
        private long mBeginAudioTime = 0L;
        private boolean beginSubscribeVideo;
        /**
         * Once set, these flags are never cleared; only removing the entry resets them.
         */
        private boolean beginSubscribeAudio;

        long getBeginVideoTime() {
            return mBeginVideoTime;
        }
        void setBeginVideoTime(long beginVideoTime) {
            mBeginVideoTime = beginVideoTime;
        }

        long getBeginAudioTime() {
            return mBeginAudioTime;
        }
        void setBeginAudioTime(long beginAudioTime) {
            mBeginAudioTime = beginAudioTime;
        }

        /**
         * True only when the remote side enabled video, the remote device enabled local video, and
         * the video is not muted.
         */
        boolean getSubscribeVideoState() {
            return mOnVideoEnabled && mOnLocalVideoEnabled && !mOnVideoMute;
        }

        boolean getSubscribeAudioState() {
            return mOnAudioEnabled && mOnLocalAudioEnabled && !mOnAudioMute;
        }

        void setOnVideoEnabled(boolean enabled) {
            mOnVideoEnabled = enabled;
        }

        void setOnLocalVideoEnabled(boolean enabled) {
            mOnLocalVideoEnabled = enabled;
        }

        void setOnVideoMute(boolean muted) {
            mOnVideoMute = muted;
        }

        void setOnAudioEnabled(boolean enabled) {
            mOnAudioEnabled = enabled;
        }

        void setOnLocalAudioEnabled(boolean enabled) {
            mOnLocalAudioEnabled = enabled;
        }

        void setOnAudioMute(boolean muted) {
            mOnAudioMute = muted;
        }

        boolean isBeginSubscribeVideo() {
            return beginSubscribeVideo;
        }

        void setBeginSubscribeVideo() {
            beginSubscribeVideo = true;
        }

        boolean isBeginSubscribeAudio() {
            return beginSubscribeAudio;
        }

        void setBeginSubscribeAudio() {
            beginSubscribeAudio = true;
        }
    }
}
