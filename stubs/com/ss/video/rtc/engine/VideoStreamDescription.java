// Stand-in for the RTC SDK's video stream description (com.ss.video.rtc.engine, the maker's RTC
// engine, not served): the fields that the signalling events fill.
package com.ss.video.rtc.engine;

import android.util.Pair;

public class VideoStreamDescription {
    public int maxKbps;
    public int frameRate;
    public Pair<Integer, Integer> videoSize;
}
