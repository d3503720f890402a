// Stand-in for the RTC SDK's subscribe options (com.ss.video.rtc.engine, the maker's RTC engine,
// not rebuilt): what to receive of a remote stream.
package com.ss.video.rtc.engine;

public class SubscribeConfig {
    public boolean subscribeAudio = true;
    public boolean subscribeVideo = true;

    @Override
    public String toString() {
        return "SubscribeConfig{audio=" + subscribeAudio + ", video=" + subscribeVideo + "}";
    }
}
