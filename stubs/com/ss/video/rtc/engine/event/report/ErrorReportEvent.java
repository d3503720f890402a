// Stand-in for the RTC SDK's error event (com.ss.video.rtc.engine, the maker's RTC engine, not
// served): an error or warning of the room's signalling or of the engine, its code, the user and
// what went wrong.
package com.ss.video.rtc.engine.event.report;

public class ErrorReportEvent {
    public enum EventType {
        ERROR_JOIN_ROOM,
        ERROR_LEAVE_ROOM,
        ERROR_UNDEFINED,
        WARNING_UNDEFINED,
        ERROR_PERMISSION,
        ERROR_SO_LIB_LOAD,
        ERROR_CAMERA_FAILED,
        ERROR_SETUP_VIDEO,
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
