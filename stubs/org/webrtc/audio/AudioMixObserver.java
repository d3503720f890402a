// Stand-in for WebRTC's audio mix observer (org.webrtc, not served as a Java library; a device with no real media): called by no mixer here.
package org.webrtc.audio;

public interface AudioMixObserver {
    void onAudioMixingFinish();

    void onAudioEffectFinish(int soundId);

    void onAudioLoopbackStart();

    void onAudioLoopbackFinish();
}
