// Stand-in for the RTC SDK's signalling message (com.ss.video.rtc.engine, the maker's RTC engine,
// not served): one message to the signalling server, its session, payload and the listener of the
// server's answer.
package com.ss.video.rtc.engine.signaling;

import org.json.JSONObject;

public class SignalingMessage {
    public interface AckListener {
        void onAck(String event, JSONObject answer);
    }

    public String event;
    public JSONObject payload;
    public AckListener ackListener;
    public String sessionId;
    public Enum<?> type;
    public String streamId;
    public String algorithm;
    public boolean inRoom;
    public final long createTime = System.currentTimeMillis();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final SignalingMessage message = new SignalingMessage();

        public Builder sessionId(String sessionId) {
            message.sessionId = sessionId;
            return this;
        }

        public Builder event(String event) {
            message.event = event;
            return this;
        }

        public Builder payload(JSONObject payload) {
            message.payload = payload;
            return this;
        }

        public Builder ackListener(AckListener ackListener) {
            message.ackListener = ackListener;
            return this;
        }

        public SignalingMessage build() {
            return message;
        }
    }

    @Override
    public String toString() {
        return "SignalingMessage{" + event + ", session=" + sessionId + "}";
    }
}
