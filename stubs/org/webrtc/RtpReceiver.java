// Stand-in for WebRTC's RTP receiver (org.webrtc, not served as a Java library; a device with no real media): no remote track arrives here.
package org.webrtc;

public class RtpReceiver {
}
