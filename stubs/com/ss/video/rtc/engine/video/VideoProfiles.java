// Stand-in for the RTC SDK's video profiles (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.video;

public class VideoProfiles {
    /** The size, frame rate and kbit/s of a profile number (tens: the size; 360p unless known). */
    public static VideoEncoderParams getProfile(int profile) {
        switch (profile / 10) {
            case 1:
                return new VideoEncoderParams(320, 180, 15, 140);
            case 2:
                return new VideoEncoderParams(320, 240, 15, 200);
            case 4:
                return new VideoEncoderParams(640, 480, 15, 500);
            case 5:
                return new VideoEncoderParams(1280, 720, 15, 1130);
            default:
                return new VideoEncoderParams(640, 360, 15, 400);
        }
    }
}
