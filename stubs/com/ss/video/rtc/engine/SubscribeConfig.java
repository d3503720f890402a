// Stand-in for the RTC SDK's subscribe options (com.ss.video.rtc.engine, the maker's RTC engine,
// not rebuilt): what to receive of a remote stream, and which of its video layers.
package com.ss.video.rtc.engine;

public class SubscribeConfig {
    public boolean audioEnabled = true;
    public boolean videoEnabled = true;
    public int spatialLayer;

    public SubscribeConfig() {
    }

    public SubscribeConfig(SubscribeConfig other) {
        audioEnabled = other.audioEnabled;
        videoEnabled = other.videoEnabled;
        spatialLayer = other.spatialLayer;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SubscribeConfig)) {
            return false;
        }
        SubscribeConfig other = (SubscribeConfig) o;
        return audioEnabled == other.audioEnabled && videoEnabled == other.videoEnabled && spatialLayer == other.spatialLayer;
    }

    @Override
    public int hashCode() {
        return (audioEnabled ? 1 : 0) + (videoEnabled ? 2 : 0) + 4 * spatialLayer;
    }

    @Override
    public String toString() {
        return "SubscribeConfig{audio=" + audioEnabled + ", video=" + videoEnabled + ", layer=" + spatialLayer + "}";
    }
}
