// Stand-in for WebRTC's GL context (org.webrtc, not served as a Java library; a device with no real media): no GL is made.
package org.webrtc;

public class EglBase {
    /** The GL context that renderers and encoders would share: none here. */
    public static class Context {
    }

    private final Context context = new Context();

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
