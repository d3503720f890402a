// Stand-in for WebRTC's SDP observer (org.webrtc, not served as a Java library; a device with no real media): told what became of an offer or answer.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
