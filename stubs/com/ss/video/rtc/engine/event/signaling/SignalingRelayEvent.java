// Stand-in for the RTC SDK's relayed signalling event (com.ss.video.rtc.engine, the maker's RTC
// engine, not served): a peer's message for one stream, relayed by the server, with the stream it
// is meant for and the peer connection's session; null when it names no stream.
package com.ss.video.rtc.engine.event.signaling;

import org.json.JSONObject;

public class SignalingRelayEvent {
    public String streamId;
    public JSONObject message;
    public String targetStreamId;
    public String peerSessionId;

    public static SignalingRelayEvent parse(JSONObject json) {
        String streamId = json.optString("streamId", json.optString("peerStreamId", null));
        if (streamId == null) {
            return null;
        }
        SignalingRelayEvent event = new SignalingRelayEvent();
        event.streamId = streamId;
        event.message = json;
        event.targetStreamId = json.optString("targetStreamId", null);
        event.peerSessionId = json.optString("peerSessionId", null);
        return event;
    }
}
