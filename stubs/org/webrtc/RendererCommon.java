// Stand-in for WebRTC's renderer types (org.webrtc, not served as a Java library; a device with no real media): scaling types.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
