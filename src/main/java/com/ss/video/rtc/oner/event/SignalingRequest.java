/*
 * Bundles a signaling name, its JSON message and a socket ack callback, stamped with a creation
 * time. Instances come from Builder, which copies its fields into the request and sets the time at
 * build().
 */
package com.ss.video.rtc.oner.event;

import com.ss.video.rtc.base.socket.client.SocketAck;

import org.json.JSONObject;

public class SignalingRequest {

    public String signaling;
    public JSONObject message;
    public SocketAck ack;
    public long time;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Prints signaling, message and time, but leaves out ack.
     */
    @Override
    public String toString() {
        return "SignalingRequest{" +
            "signaling='" + signaling + '\'' +
            ", message=" + message +
            ", time=" + time +
            '}';
    }

    public static class Builder {

        private String signaling;
        private JSONObject message;
        private SocketAck ack;

        public Builder setSignaling(String signaling) {
            this.signaling = signaling;
            return this;
        }

        public Builder setMessage(JSONObject message) {
            this.message = message;
            return this;
        }

        public Builder setAck(SocketAck ack) {
            this.ack = ack;
            return this;
        }

        /**
         * Each call makes a new request, so one Builder can produce several requests that share
         * the same message and ack objects but carry their own timestamps.
         */
        public SignalingRequest build() {
            SignalingRequest request = new SignalingRequest();
            request.signaling = this.signaling;
            request.message = this.message;
            request.ack = this.ack;
            // Wall-clock milliseconds taken when build() runs.
            request.time = System.currentTimeMillis();
            return request;
        }
    }
}
