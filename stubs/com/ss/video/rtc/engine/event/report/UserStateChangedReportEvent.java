// Stand-in for the RTC SDK's user join/leave event (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.event.report;

public class UserStateChangedReportEvent {
    public enum EventType { JOIN_IN, LEAVE }

    public final EventType type;
    public final String userId;
    public final String sessionId;

    public UserStateChangedReportEvent(EventType type, String userId, String sessionId) {
        this.type = type;
        this.userId = userId;
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "UserStateChangedReportEvent{" + type + ", user=" + userId + ", session=" + sessionId + "}";
    }
}
