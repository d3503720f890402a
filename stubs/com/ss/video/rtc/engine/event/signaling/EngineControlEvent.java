// Stand-in for the RTC SDK's engine control event (com.ss.video.rtc.engine, the maker's RTC engine,
// not served): a control message for the engine, its name and where it came from.
package com.ss.video.rtc.engine.event.signaling;

import org.json.JSONObject;

public class EngineControlEvent {
    public final String name;
    public final JSONObject message;
    public final String source;

    public EngineControlEvent(String name, JSONObject message, String source) {
        this.name = name;
        this.message = message;
        this.source = source;
    }
}
