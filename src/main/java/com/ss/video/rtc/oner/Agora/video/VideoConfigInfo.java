/*
 * Holds four values fixed at construction, with the frame rate as the Agora encoder's enum rather
 * than a number.
 */
package com.ss.video.rtc.oner.Agora.video;

import io.agora.rtc.video.VideoEncoderConfiguration;

/** The size, frame rate and bitrate that a video profile stands for. */
public class VideoConfigInfo {
    private final int width;
    private final int height;
    private final VideoEncoderConfiguration.FRAME_RATE frameRate;
    private final int bitrate;

    /**
     * Stores the values as given, without any range check.
     */
    public VideoConfigInfo(int width, int height, VideoEncoderConfiguration.FRAME_RATE frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public VideoEncoderConfiguration.FRAME_RATE getFrameRate() {
        return frameRate;
    }
}
