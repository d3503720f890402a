// Stand-in for the RTC SDK's capture handler (com.ss.video.rtc.engine, the maker's RTC SDK, not served): hands a stream's frames on to its sink.
package com.ss.video.rtc.engine.client;

import com.ss.video.rtc.engine.capture.VideoSink;
import com.ss.video.rtc.engine.event.EventCenter;
import com.ss.video.rtc.engine.event.report.FirstFrameReportEvent;

import org.webrtc.CapturerObserver;
import org.webrtc.VideoFrame;

/** The first frame is reported with the time since setStartTime; each frame goes to the sink. */
public class CaptureHandler {
    private final boolean local;
    private volatile VideoSink sink;
    private volatile String userId;
    private volatile String streamId;
    private volatile boolean screen;
    private volatile long startTime;
    private volatile boolean firstFrameSeen;

    private final org.webrtc.VideoSink videoSink = this::onFrame;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            onFrame(frame);
        }
    };

    public CaptureHandler(boolean local) {
        this.local = local;
    }

    private void onFrame(VideoFrame frame) {
        if (!firstFrameSeen) {
            firstFrameSeen = true;
            FirstFrameReportEvent.FrameType type = local ? FirstFrameReportEvent.FrameType.LOCAL_VIDEO
                    : screen ? FirstFrameReportEvent.FrameType.SCREEN_VIDEO : FirstFrameReportEvent.FrameType.REMOTE_VIDEO;
            EventCenter.post(FirstFrameReportEvent.builder(type).user(userId).stream(streamId)
                    .size(frame.getRotatedWidth(), frame.getRotatedHeight())
                    .elapsed(System.currentTimeMillis() - startTime).build());
        }
        VideoSink target = sink;
        if (target != null) {
            target.onFrame(frame);
        }
    }

    public org.webrtc.VideoSink getVideoSink() {
        return videoSink;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void setSink(VideoSink sink) {
        this.sink = sink;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setScreen(boolean screen) {
        this.screen = screen;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        this.firstFrameSeen = false;
    }

    public void release() {
        sink = null;
    }
}
