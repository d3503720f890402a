// Stand-in for the RTC SDK's channel configuration (com.ss.video.rtc.engine, the maker's RTC
// engine, not served): the channel control event only carries it.
package com.ss.video.rtc.engine.config;

public class ChannelConfig {
}
