// Stand-in for the RTC SDK's publish event (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.event.stream;

public class StreamPublishEvent {
    /** What became of the publish ("publish_succeed"). */
    public String action;
    public String streamId;

    @Override
    public String toString() {
        return "StreamPublishEvent{" + action + ", stream=" + streamId + "}";
    }
}
