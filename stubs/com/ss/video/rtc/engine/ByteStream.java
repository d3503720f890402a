// Stand-in for the RTC SDK's stream description (com.ss.video.rtc.engine, the maker's RTC engine,
// not rebuilt): a remote stream that the engine reports as added or removed.
package com.ss.video.rtc.engine;

public class ByteStream {
    public String userId;
    public String streamId;
}
