/*
 * Pairs a WebSocket event type with its arguments, both kept as plain strings, and toString prints
 * both.
 */
package com.ss.video.rtc.oner.event;

public class WebSocketEvent {

    public String type;
    public String args;

    public WebSocketEvent(String type, String args) {
        this.type = type;
        this.args = args;
    }

    @Override
    public String toString() {
        return "WebSocketEvent{" +
            "type='" + type + '\'' +
            ", args='" + args + '\'' +
            '}';
    }
}
