/*
 * Holds one user's stall figures for one reporting interval. OnerStallReport fills the video
 * fields into userVideoStallMap, and OnerStreamStasticsReport copies them, together with the audio
 * fields from userAudioStallMap, into StreamInfo after narrowing them to int.
 */
package com.ss.video.rtc.oner.report;

public class StallInfo {
    public long video_stall_count;
    /**
     * Stall time in milliseconds within the interval, including the per-pair 600 added by
     * OnerStallReport.
     */
    public long video_stall_duration;
    /**
     * Length of the interval in milliseconds, cast from a long difference of clock readings.
     */
    public int stats_interval;
    public String uid;
    public long audio_stall_count;
    public long audio_stall_duration;



    public long getVideo_stall_count() {
        return video_stall_count;
    }

    public void setVideo_stall_count(long video_stall_count) {
        this.video_stall_count = video_stall_count;
    }

    public long getVideo_stall_duration() {
        return video_stall_duration;
    }

    public void setVideo_stall_duration(long video_stall_duration) {
        this.video_stall_duration = video_stall_duration;
    }

    public int getStats_interval() {
        return stats_interval;
    }

    public void setStats_interval(int stats_interval) {
        this.stats_interval = stats_interval;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getAudio_stall_count() {
        return audio_stall_count;
    }

    public void setAudio_stall_count(long audio_stall_count) {
        this.audio_stall_count = audio_stall_count;
    }

    public long getAudio_stall_duration() {
        return audio_stall_duration;
    }

    public void setAudio_stall_duration(long audio_stall_duration) {
        this.audio_stall_duration = audio_stall_duration;
    }
}
