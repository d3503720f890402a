/*
 * Records that the first local, remote or screen audio or video frame was seen for a user and
 * stream, with the frame size and elapsed time. Instances come from builder(frameType) and
 * build(), which copies each builder field onto a new event. Fields that are never set keep their
 * defaults: empty strings, zeros, and null for frameType.
 */
package com.ss.video.rtc.engine.event.report;

public class FirstFrameReportEvent {
    public enum FrameType {
        LOCAL_AUDIO,
        REMOTE_AUDIO,
        LOCAL_VIDEO,
        REMOTE_VIDEO,
        SCREEN_VIDEO
    }

    public FrameType frameType = null;
    public String user = "";
    public String stream = "";
    public int width = 0;
    public int height = 0;
    public long elapsed = 0;

    public static class Builder {
        public String user = "";
        public String stream = "";
        public int width = 0;
        public int height = 0;
        public long elapsed = 0;
        public FrameType frameType = null;

        public Builder(FrameType frameType) {
            this.frameType = frameType;
        }

        public Builder user(String user) {
            this.user = user;
            return this;
        }

        public Builder stream(String stream) {
            this.stream = stream;
            return this;
        }

        /**
         * Sets both dimensions in one call. If it is never called, the event reports a size of 0
         * by 0.
         */
        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder elapsed(long elapsed) {
            this.elapsed = elapsed;
            return this;
        }

        /**
         * Copies values into a new event rather than keeping the builder, so changing the builder
         * afterwards does not affect events already built.
         */
        public FirstFrameReportEvent build() {
            FirstFrameReportEvent t = new FirstFrameReportEvent();
            t.frameType = frameType;
            t.user = user;
            t.stream = stream;
            t.width = width;
            t.height = height;
            t.elapsed = elapsed;
            return t;
        }
    }

    public static Builder builder(FrameType frameType) {
        return new Builder(frameType);
    }

    @Override
    public String toString() {
        return "FirstFrameReportEvent{" +
                "frameType='" + frameType + '\'' +
                "user='" + user + '\'' +
                ", stream='" + stream + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", elapsed=" + elapsed +
                '}';
    }
}
