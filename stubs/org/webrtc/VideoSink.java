// Stand-in for WebRTC's video sink (org.webrtc, not served as a Java library; a device with no real media): frames go to it.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
