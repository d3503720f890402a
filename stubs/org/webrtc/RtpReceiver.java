// Stand-in for WebRTC's RTP receiver (org.webrtc, not served as a Java library; a device with no real media): its track.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    public RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
