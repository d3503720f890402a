// Stand-in for WebRTC's logging (org.webrtc, not served as a Java library; a device with no real media): its log levels.
package org.webrtc;

public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }
}
