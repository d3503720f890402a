// Stand-in for the RTC SDK's stream description (com.ss.video.rtc.engine, the maker's RTC engine,
// not rebuilt): a remote stream that the engine reports as added or removed, what it carries and its custom data.
package com.ss.video.rtc.engine;

public class ByteStream {
    public String userId;
    public String streamId;
    public boolean hasAudio;
    public boolean hasVideo;
    public boolean isScreen;
    public org.json.JSONObject extraInfo;
}
