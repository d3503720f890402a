// Stand-in for the video engine SDK's stream description (com.ss.ttvideoengine.model): one
// definition of a video, its bitrate, file hash and resolution.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class VideoInfo {
    public int mBitrate;
    public String mDefinition;
    public String mFileHash;
    private Resolution resolution;

    public Resolution getResolution() {
        return resolution;
    }
}
