/*
 * Reports audio volume in one of two forms, and the constructor used sets the event type. One form
 * covers all speakers at once, as an array of VolumeInfo with an overall volume. The other covers
 * a single user.
 */
package com.ss.video.rtc.engine.event.report;

import com.ss.video.rtc.engine.handler.EngineCallback;

import java.util.Arrays;

public class AudioVolumeReportEvent {
    public enum EventType {
        VOLUME_TOTAL,
        VOLUME_SINGLE
    }

    public EventType eventType;
    public String user;
    public EngineCallback.VolumeInfo[] volumeInfos;
    public int volume;

    /**
     * VOLUME_TOTAL form. user is set to an empty string, so it is not null in this form.
     */
    public AudioVolumeReportEvent(EngineCallback.VolumeInfo[] volumeInfos, int volume) {
        this.eventType = EventType.VOLUME_TOTAL;
        this.volumeInfos = volumeInfos;
        this.volume = volume;
        this.user = "";
    }

    /**
     * VOLUME_SINGLE form. volumeInfos is null here, which toString prints as an empty string.
     */
    public AudioVolumeReportEvent(String user, int volume) {
        this.eventType = EventType.VOLUME_SINGLE;
        this.user = user;
        this.volume = volume;
        this.volumeInfos = null;
    }

    @Override
    public String toString() {
        return "AudioVolumeReportEvent{" +
                "eventType='" + eventType + '\'' +
                "user='" + user + '\'' +
                "volume='" + volume + '\'' +
                ", arrays='" + (volumeInfos == null ? "" : Arrays.toString(volumeInfos)) + '\'' +
                '}';
    }
}
