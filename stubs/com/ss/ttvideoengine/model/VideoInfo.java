// Stand-in for the video engine SDK's stream description (com.ss.ttvideoengine.model): one
// definition of a video, its bitrate, file hash, size and resolution.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class VideoInfo {
    public int mBitrate;
    public String mDefinition;
    public String mFileHash;
    public long mSize;
    private Resolution resolution;

    /** The level whose definition name is this stream's definition ("480p" is High). */
    public Resolution getResolution() {
        if (resolution == null && mDefinition != null) {
            for (Resolution level : Resolution.getAllResolutions()) {
                if (level.toString(VideoRef.TYPE_VIDEO).equals(mDefinition)) {
                    resolution = level;
                }
            }
        }
        return resolution;
    }

    /** A field by the engine's key: 15 is the stream's file hash, the cache key of its preload. */
    public String getValueStr(int key) {
        return key == 15 ? mFileHash : null;
    }
}
