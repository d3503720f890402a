// Stand-in for WebRTC's data channel (org.webrtc, not served as a Java library; a device with no real media): keeps its label.
package org.webrtc;

public class DataChannel {
    private final String label;

    public DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
