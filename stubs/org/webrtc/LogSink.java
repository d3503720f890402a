// Stand-in for WebRTC's log sink (org.webrtc, not served as a Java library; a device with no real media): the library logs nothing here.
package org.webrtc;

public interface LogSink {
    void onLogMessage(String message);
}
