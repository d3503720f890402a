// Stand-in for WebRTC's ICE candidate (org.webrtc, not served as a Java library; a device with no real media): none is gathered one by one here.
package org.webrtc;

public class IceCandidate {
}
