// Stand-in for WebRTC's external audio device observer (org.webrtc, not served as a Java library; a device with no real media): called by no device here.
package org.webrtc.audio;

public interface AudioDeviceObserver {
}
