// Stand-in for the media library's track parameters (com.bytedance.webrtc, the maker's WebRTC build, not served).
package com.bytedance.webrtc;

import java.util.ArrayList;
import java.util.List;

public class TrackInitParameters {
    public enum ScaleMode { AUTO, STRETCH, FIT_WITH_FILLING, FIT_WITH_CROPPING }

    public static class Encoding {
        public int width;
        public int height;
        public int maxFramerate;
        public int maxBitrateBps;
        public ScaleMode scaleMode = ScaleMode.AUTO;
    }

    public final List<Encoding> encodings = new ArrayList<>();
}
