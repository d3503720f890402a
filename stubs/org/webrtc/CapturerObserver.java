// Stand-in for WebRTC's capturer observer (org.webrtc, not served as a Java library; a device with no real media): frames go to it.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
