/*
 * Carries one stream's statistics for a single batch sent by OnerStreamStasticsReport. The fields
 * are boxed, so null marks a value that was never set. setDeaultValue in the reporter turns most
 * of those nulls into zeros before sending. Stall values are narrowed copies of StallInfo figures,
 * and direction marks the local stream "up" and remote streams "down".
 */
package com.ss.video.rtc.oner.report;

public class StreamInfo {
    public String stream_user_id;
    public Integer audio_kbitrate;
    public Float audio_lost;
    public Integer video_kbitrate;
    public Integer video_frame;
    public Integer width;
    public Integer height;
    /**
     * Video stall count and duration are copied from StallInfo for remote streams; for the local
     * stream they stay null until zeroed.
     */
    public Integer video_stall_count;
    public Integer video_stall_duration;
    /**
     * Interval in milliseconds taken from StallInfo, or 0 when the user has none.
     */
    public Integer stats_interval;
    public Integer video_network_elapse;
    public Integer audio_network_elapse;
    public Float video_lost;
    /**
     * "up" for the local user's stream, "down" for every other one.
     */
    public String direction;
    /**
     * Set only when an audio StallInfo exists for the user, otherwise left null, since the
     * defaults do not cover it.
     */
    public Integer audio_stall_count;
    public Integer audio_stall_duration;


    public String getStream_user_id() {
        return stream_user_id;
    }

    public void setStream_user_id(String stream_user_id) {
        this.stream_user_id = stream_user_id;
    }

    public Integer getVideo_kbitrate() {
        return video_kbitrate;
    }

    public void setVideo_kbitrate(Integer video_kbitrate) {
        this.video_kbitrate = video_kbitrate;
    }

    public Integer getVideo_frame() {
        return video_frame;
    }

    public void setVideo_frame(Integer video_frame) {
        this.video_frame = video_frame;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Float getAudio_lost() {
        return audio_lost;
    }

    public void setAudio_lost(Float audio_lost) {
        this.audio_lost = audio_lost;
    }

    public Float getVideo_lost() { return video_lost; }

    public void setVideo_lost(Float video_lost) {
        this.video_lost = video_lost;
    }

    /**
     * Returns a long by unboxing the Integer field, so calling it while the field is null throws
     * NullPointerException.
     */
    public long getVideo_stall_count() {
        return video_stall_count;
    }

    public void setVideo_stall_count(Integer video_stall_count) {
        this.video_stall_count = video_stall_count;
    }

    public Integer getVideo_stall_duration() {
        return video_stall_duration;
    }

    public void setVideo_stall_duration(Integer video_stall_duration) {
        this.video_stall_duration = video_stall_duration;
    }

    public Integer getStats_interval() {
        return stats_interval;
    }

    public void setStats_interval(Integer stats_interval) {
        this.stats_interval = stats_interval;
    }

    public Integer getVideo_network_elapse() {
        return video_network_elapse;
    }

    public void setVideo_network_elapse(Integer video_network_elapse) {
        this.video_network_elapse = video_network_elapse;
    }

    public Integer getAudio_network_elapse() {
        return audio_network_elapse;
    }

    public void setAudio_network_elapse(Integer audio_network_elapse) {
        this.audio_network_elapse = audio_network_elapse;
    }

    public Integer getAudio_kbitrate() {
        return audio_kbitrate;
    }

    public void setAudio_kbitrate(Integer audio_kbitrate) {
        this.audio_kbitrate = audio_kbitrate;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Integer getAudio_stall_count() {
        return audio_stall_count;
    }

    /**
     * These accessors are the only way besides direct field access to fill the audio stall values,
     * which the reporter otherwise copies from userAudioStallMap.
     */
    public void setAudio_stall_count(Integer audio_stall_count) {
        this.audio_stall_count = audio_stall_count;
    }

    public Integer getAudio_stall_duration() {
        return audio_stall_duration;
    }

    public void setAudio_stall_duration(Integer audio_stall_duration) {
        this.audio_stall_duration = audio_stall_duration;
    }
}
