// Stand-in for the RTC SDK's video settings (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.video;

import com.ss.video.rtc.engine.VideoStreamDescription;
import com.ss.video.rtc.engine.config.VideoStreamManager;

public class VideoConfigs {
    /** The capture size of the first stream layer that the app set, else 640x360 at 15 fps. */
    public static VideoEncoderParams getCurrent() {
        VideoStreamDescription[] descriptions = VideoStreamManager.getInstance().getDescriptions();
        if (descriptions != null && descriptions.length > 0 && descriptions[0].isValid()) {
            VideoStreamDescription first = descriptions[0];
            return new VideoEncoderParams(first.videoSize.first, first.videoSize.second, first.frameRate, first.maxKbps);
        }
        return VideoProfiles.getProfile(30);
    }
}
