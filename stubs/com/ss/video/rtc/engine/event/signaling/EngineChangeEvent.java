// Stand-in for the RTC SDK's engine change event (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.event.signaling;

import org.json.JSONObject;

public class EngineChangeEvent {
    public String clientId;
    public String streamId;
    public JSONObject attributes;
}
