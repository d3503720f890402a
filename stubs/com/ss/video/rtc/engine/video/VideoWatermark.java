// Stand-in for the RTC SDK's watermark (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.video;

public class VideoWatermark {
    public String url;
}
