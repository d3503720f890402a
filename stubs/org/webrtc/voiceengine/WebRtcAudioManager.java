// Stand-in for WebRTC's audio manager (org.webrtc, not served as a Java library; a device with no real media): its switches are kept.
package org.webrtc.voiceengine;

public class WebRtcAudioManager {
    private static volatile boolean openSlesBlacklisted;

    public static void setBlacklistDeviceForOpenSLESUsage(boolean blacklisted) {
        openSlesBlacklisted = blacklisted;
    }
}
