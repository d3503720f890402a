// Stand-in for the RTC SDK's signalling message (com.ss.video.rtc.engine, the maker's RTC engine,
// not served): one message to the signalling server (its event, which the media sessions call its
// type), its session, payload (message), the stream and user it concerns and the listener of the
// server's answer (callback).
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
    public String userId;
    public String roomId;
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

        public Builder type(String event) {
            return event(event);
        }

        public Builder message(JSONObject payload) {
            return payload(payload);
        }

        public Builder callback(AckListener ackListener) {
            return ackListener(ackListener);
        }

        public Builder streamId(String streamId) {
            message.streamId = streamId;
            return this;
        }

        public Builder userId(String userId) {
            message.userId = userId;
            return this;
        }

        public Builder roomId(String roomId) {
            message.roomId = roomId;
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
