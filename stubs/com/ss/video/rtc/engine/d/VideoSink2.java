// Stand-in for the RTC SDK's app-side video renderer (com.ss.video.rtc.engine, short package d; the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.d;

import org.webrtc.VideoFrame;

public interface VideoSink2 {
    void onFrame(VideoFrame frame);
}
