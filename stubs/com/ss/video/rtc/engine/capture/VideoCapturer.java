// Stand-in for the RTC SDK's video capturer (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.capture;

import com.ss.video.rtc.engine.utils.ExtVideoFrame;
import com.ss.video.rtc.engine.video.VideoEncoderParams;

import org.webrtc.CapturerObserver;

public interface VideoCapturer {
    /** A renderer of the captured frames. */
    void addSink(org.webrtc.VideoSink sink);

    /** The published stream's source, which gets the frames unless muted. */
    void attachVideoSource(CapturerObserver source, boolean muted);

    void muteVideo(CapturerObserver source, boolean muted);

    void startCapture(int cameraId, VideoEncoderParams params);

    void stopCapture();

    void pause();

    void pushFrame(ExtVideoFrame frame);

    void release();
}
