/*
 * Reports an interruption, loss, reconnect attempt or completed reconnection of a connection for a
 * room and session. Only room and session have builder setters, so message, time and elapse can
 * only be set through the builder's public fields. If time is left unset, it falls back to the
 * moment of build().
 */
package com.ss.video.rtc.engine.event.report;

public class WebSocketReportEvent {
    public enum EventType {
        CONNECTION_INTERRUPT,
        CONNECTION_LOST,
        RECONNECT,
        RECONNECTED
    }
    public EventType eventType = null;
    public String room = "";
    public String session = "";
    public String message = "";
    public long time = 0;
    public long elapse = 0;

    /**
     * Builder fields start as null or 0, unlike the event's own fields. An unset room, session or
     * message therefore reaches the event as null, not as an empty string.
     */
    public static class Builder {
        public Builder(EventType eventType) {
            this.eventType = eventType;
        }

        public EventType eventType;
        public String room;
        public String session;
        public String message;
        public long time;
        public long elapse;

        public Builder room(String room) {
            this.room = room;
            return this;
        }

        public Builder session(String session) {
            this.session = session;
            return this;
        }

        public WebSocketReportEvent build() {
            WebSocketReportEvent t = new WebSocketReportEvent();
            // Zero means unset. A time left at 0 becomes System.currentTimeMillis() at build,
            // while a preset value such as 1500 is kept as is.
            t.time = time == 0 ? System.currentTimeMillis() : time;
            t.elapse = elapse;
            t.message = message;
            t.room = room;
            t.session = session;
            t.eventType = eventType;
            return t;
        }
    }

    public static Builder builder(EventType eventType) {
        return new Builder(eventType);
    }

    @Override
    public String toString() {
        return "WebSocketReportEvent{" +
                "event='" + eventType + '\'' +
                ", elapse=" + elapse +
                ", message='" + message + '\'' +
                ", room='" + room + '\'' +
                ", session='" + session + '\'' +
                ", time=" + time +
                '}';
    }
}
