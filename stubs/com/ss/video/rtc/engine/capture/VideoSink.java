// Stand-in for the RTC SDK's video sink (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.capture;

import org.webrtc.VideoFrame;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
