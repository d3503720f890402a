// Stand-in for the RTC SDK's stream sizes (com.ss.video.rtc.engine, the maker's RTC SDK, not served): the video streams that a publisher sends.
package com.ss.video.rtc.engine.config;

import com.ss.video.rtc.engine.VideoStreamDescription;

public class VideoStreamManager {
    private static final VideoStreamManager INSTANCE = new VideoStreamManager();
    private volatile VideoStreamDescription[] descriptions;

    public static VideoStreamManager getInstance() {
        return INSTANCE;
    }

    public VideoStreamDescription[] getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(VideoStreamDescription[] descriptions) {
        this.descriptions = descriptions;
    }
}
