// Stand-in for the RTC SDK's runtime info (com.ss.video.rtc.base, the maker's RTC engine, not
// rebuilt): the name of the engine in use.
package com.ss.video.rtc.base.info;

public class RtcInfo {
    private static final RtcInfo INSTANCE = new RtcInfo();

    public String engineName;

    public static RtcInfo getInstance() {
        return INSTANCE;
    }
}
