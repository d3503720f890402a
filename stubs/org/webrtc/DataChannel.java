// Stand-in for WebRTC's data channel (org.webrtc, not served as a Java library; a device with no real media): none is opened here.
package org.webrtc;

public class DataChannel {
}
