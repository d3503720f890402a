// Stand-in for the RTC SDK's video profiles (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.video;

public class VideoProfiles {
    /**
     * The size, frame rate (15) and kbit/s of a profile number: its tens give the size (0 120p, 1
     * 180p, 2 240p, 3 360p, 4 480p, 5 720p, 6 1080p, 66 1440p, 7 4K), as the oner engine numbers them.
     */
    public static VideoEncoderParams getProfile(int profile) {
        if (profile >= 66 && profile < 70) {
            return new VideoEncoderParams(2560, 1440, 15, 4850);
        }
        switch (profile / 10) {
            case 0:
                return new VideoEncoderParams(160, 120, 15, 65);
            case 1:
                return new VideoEncoderParams(320, 180, 15, 140);
            case 2:
                return new VideoEncoderParams(320, 240, 15, 200);
            case 4:
                return new VideoEncoderParams(640, 480, 15, 500);
            case 5:
                return new VideoEncoderParams(1280, 720, 15, 1130);
            case 6:
                return new VideoEncoderParams(1920, 1080, 15, 2080);
            case 7:
                return new VideoEncoderParams(3840, 2160, 15, 8000);
            default:
                return new VideoEncoderParams(640, 360, 15, 400);
        }
    }
}
