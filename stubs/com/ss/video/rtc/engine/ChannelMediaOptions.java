// Stand-in for the RTC SDK's join options (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
}
