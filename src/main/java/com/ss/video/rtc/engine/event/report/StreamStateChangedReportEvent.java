/*
 * Describes a change to a stream (removed, added, subscribed or resized) for a user, room and
 * session. It carries the ByteStream, subscription state and config, and the video width, height
 * and rotation. Events are put together with builder(type), chained setters and build(), which
 * copies every builder field onto a new event with public fields. Which fields matter depends on
 * the type, but the builder does not check this: for example, a SIZE event built without width()
 * or height() carries zeros.
 */
package com.ss.video.rtc.engine.event.report;

import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.engine.SubscribeState;

public class StreamStateChangedReportEvent {
    public enum EvenType {
        REMOVE,
        ADD,
        SUBSCRIBED,
        SIZE
    }

    public EvenType eventType;
    public String user;
    public String room;
    public String session;
    public String streamId;

    /**
     * Indicate this stream is video or screen
     */
    public boolean isScreen;
    public ByteStream byteStream;
    public SubscribeState subscribeState;
    public SubscribeConfig subConfigInfo;

    public int width;
    public int height;
    public int rotation;

    /**
     * Its fields are private, unlike the other builders here, so setters are the only way to set
     * them. Strings default to empty, object references to null, isScreen to false and the three
     * ints to 0.
     */
    public static class Builder {
        public Builder(EvenType eventType) {
            this.eventType = eventType;
        }

        private EvenType eventType;

        private String user = "";
        private String room = "";
        private String session = "";
        private String streamId = "";
        private ByteStream byteStream = null;
        private SubscribeState subscribeState = null;
        private SubscribeConfig subConfigInfo = null;
        private boolean isScreen = false;
        private int width;
        private int height;
        private int rotation;

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public Builder room(String room) {
            this.room = room;
            return this;
        }

        public Builder session(String session) {
            this.session = session;
            return this;
        }

        public Builder streamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        /**
         * Defaults to false, so a screen stream must call this or it is reported as video.
         */
        public Builder isScreen(boolean isScreen) {
            this.isScreen = isScreen;
            return this;
        }

        public Builder byteStream(ByteStream byteStream) {
            this.byteStream = byteStream;
            return this;
        }


        public Builder subscribeState(SubscribeState subscribeState) {
            this.subscribeState = subscribeState;
            return this;
        }
        public Builder subConfigInfo(SubscribeConfig subConfigInfo) {
            this.subConfigInfo = subConfigInfo;
            return this;
        }
        /**
         * Width, height and rotation are set one at a time and stored as given, with no range
         * check or unit conversion.
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder rotation(int rotation) {
            this.rotation = rotation;
            return this;
        }
        /**
         * Each call yields a new event. The ByteStream, SubscribeState and SubscribeConfig
         * references are shared with the builder, not copied.
         */
        public StreamStateChangedReportEvent build() {
            StreamStateChangedReportEvent t = new StreamStateChangedReportEvent();
            t.eventType = eventType;
            t.user = user;
            t.room = room;
            t.session = session;
            t.streamId = streamId;
            t.isScreen = isScreen;
            t.byteStream = byteStream;
            t.subscribeState = subscribeState;
            t.subConfigInfo = subConfigInfo;
            t.width = width;
            t.height = height;
            t.rotation = rotation;
            return t;
        }
    }

    public static Builder builder(EvenType eventType) {
        return new Builder(eventType);
    }

    /**
     * Prints every field, using the toString of ByteStream, SubscribeState and SubscribeConfig.
     * Any of these left unset prints as null.
     */
    @Override
    public String toString() {
        return "StreamStateChangedReportEvent{" +
                "eventType=" + eventType +
                ", user='" + user + '\'' +
                ", room='" + room + '\'' +
                ", session='" + session + '\'' +
                ", streamId='" + streamId + '\'' +
                ", byteStream=" + byteStream +
                ", subscribeState=" + subscribeState +
                ", subConfigInfo=" + subConfigInfo +
                ", isScreen=" + isScreen +
                ", width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                '}';
    }
}
