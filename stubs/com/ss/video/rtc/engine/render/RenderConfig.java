// Stand-in for the RTC SDK's render binding (com.ss.video.rtc.engine, the maker's RTC SDK, not served): a sink, the stream it shows and whether it is a screen.
package com.ss.video.rtc.engine.render;

import com.ss.video.rtc.engine.capture.VideoSink;
import com.ss.video.rtc.engine.d.VideoSink2;

import org.webrtc.VideoFrame;

public class RenderConfig implements VideoSink {
    private final VideoSink2 sink;
    private final String uid;
    private final boolean screen;

    public RenderConfig(VideoSink2 sink, String uid, boolean screen) {
        this.sink = sink;
        this.uid = uid;
        this.screen = screen;
    }

    public String getUid() {
        return uid;
    }

    public boolean isScreen() {
        return screen;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        sink.onFrame(frame);
    }

    @Override
    public String toString() {
        return "RenderConfig{uid=" + uid + ", screen=" + screen + "}";
    }
}
