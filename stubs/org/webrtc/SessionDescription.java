// Stand-in for WebRTC's session description (org.webrtc, not served as a Java library; a device with no real media): its type and text.
package org.webrtc;

public class SessionDescription {
    public enum Type { OFFER, PRANSWER, ANSWER }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
