// Stand-in for the RTC SDK's video stream description (com.ss.video.rtc.engine, the maker's RTC
// engine, not served): the fields that the signalling events fill, and how a layer is scaled.
package com.ss.video.rtc.engine;

import android.util.Pair;

public class VideoStreamDescription {
    public enum ScaleMode { Auto, Stretch, FitWithFilling, FitWithCropping }

    public int maxKbps;
    public int frameRate;
    public Pair<Integer, Integer> videoSize;
    public ScaleMode scaleMode = ScaleMode.Auto;

    /** A size, a frame rate and a bit rate are given. */
    public boolean isValid() {
        return videoSize != null && videoSize.first > 0 && videoSize.second > 0 && frameRate > 0 && maxKbps > 0;
    }
}
