// Stand-in for WebRTC's track base (org.webrtc, not served as a Java library; a device with no real media): its id and state.
package org.webrtc;

public class MediaStreamTrack {
    public enum State { LIVE, ENDED }

    private final String id;
    private boolean enabled = true;
    private final State state = State.LIVE;

    protected MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return true;
    }

    public State state() {
        return state;
    }
}
