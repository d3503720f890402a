// Stand-in for WebRTC's audio mix observer holder (org.webrtc, not served as a Java library; a device with no real media): keeps the observer.
package org.webrtc.audio;

public class WebRtcAudioMixObserver {
    final AudioMixObserver observer;

    public WebRtcAudioMixObserver(AudioMixObserver observer) {
        this.observer = observer;
    }
}
