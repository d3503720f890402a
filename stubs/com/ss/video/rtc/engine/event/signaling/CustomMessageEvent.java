// Stand-in for the RTC SDK's custom message event (com.ss.video.rtc.engine, the maker's RTC engine,
// not served): a message that another client of the room sent through the signalling server.
package com.ss.video.rtc.engine.event.signaling;

import org.json.JSONObject;

public class CustomMessageEvent {
    public final JSONObject message;

    public CustomMessageEvent(JSONObject message) {
        this.message = message;
    }
}
