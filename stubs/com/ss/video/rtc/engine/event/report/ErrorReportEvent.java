// Stand-in for the RTC SDK's error event (com.ss.video.rtc.engine, the maker's RTC engine, not
// served): an error of the room's signalling, its code, the user and what went wrong.
package com.ss.video.rtc.engine.event.report;

public class ErrorReportEvent {
    public enum EventType {
        ERROR_JOIN_ROOM,
        ERROR_LEAVE_ROOM,
    }

    public final EventType type;
    public final int code;
    public final String userId;
    public final String errorInfo;

    public ErrorReportEvent(EventType type, int code, String userId, String errorInfo) {
        this.type = type;
        this.code = code;
        this.userId = userId;
        this.errorInfo = errorInfo;
    }

    @Override
    public String toString() {
        return "ErrorReportEvent{" + type + ", code=" + code + ", user=" + userId + ", " + errorInfo + "}";
    }
}
