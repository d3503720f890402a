// Stand-in for the RTC SDK's stream attribute event (com.ss.video.rtc.engine, the maker's RTC SDK, not served): a user muted or enabled audio or video.
package com.ss.video.rtc.engine.event.report;

public class StreamAttributesChangedReportEvent {
    public enum EventType { MUTE_AUDIO, MUTE_VIDEO, ENABLE_LOCAL_AUDIO, ENABLE_LOCAL_VIDEO }

    public final EventType type;
    public final String userId;
    public final boolean value;

    public StreamAttributesChangedReportEvent(EventType type, String userId, boolean value) {
        this.type = type;
        this.userId = userId;
        this.value = value;
    }

    @Override
    public String toString() {
        return "StreamAttributesChangedReportEvent{" + type + ", user=" + userId + ", " + value + "}";
    }
}
