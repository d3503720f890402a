// Stand-in for the RTC SDK's screen and external-frame capturer (com.ss.video.rtc.engine, the maker's RTC SDK, not served; a device): frames pushed by the app go to its observer.
package com.ss.video.rtc.engine.client;

import android.content.Context;

import com.ss.video.rtc.engine.capture.VideoCapturer;
import com.ss.video.rtc.engine.utils.ExtVideoFrame;
import com.ss.video.rtc.engine.video.VideoEncoderParams;

import org.webrtc.CapturerObserver;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScreenCapturer implements VideoCapturer {
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();
    private volatile CapturerObserver source;
    private volatile boolean muted;
    private volatile boolean capturing;

    public ScreenCapturer(Context context) {
    }

    @Override
    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    @Override
    public void attachVideoSource(CapturerObserver source, boolean muted) {
        this.source = source;
        this.muted = muted;
    }

    public void setVideoSource(CapturerObserver source) {
        this.source = source;
    }

    @Override
    public void muteVideo(CapturerObserver source, boolean muted) {
        this.muted = muted;
    }

    @Override
    public void startCapture(int cameraId, VideoEncoderParams params) {
        capturing = true;
    }

    @Override
    public void stopCapture() {
        capturing = false;
    }

    @Override
    public void pause() {
        capturing = false;
    }

    /** A frame of the app goes to the renderers, and to the published stream unless muted. */
    @Override
    public void pushFrame(ExtVideoFrame frame) {
        if (!capturing) {
            return;
        }
        VideoFrame videoFrame = new VideoFrame(frame.stride, frame.height, frame.rotation, frame.timeStamp * 1000000L);
        for (VideoSink sink : sinks) {
            sink.onFrame(videoFrame);
        }
        CapturerObserver observer = source;
        if (observer != null && !muted) {
            observer.onFrameCaptured(videoFrame);
        }
    }

    @Override
    public void release() {
        capturing = false;
        sinks.clear();
        source = null;
    }
}
