/*
 * Public, mutable holder for local video send figures; the full constructor sets all seven fields,
 * the short one only two.
 */
package com.ss.video.rtc.oner.stats;

public class LocalVideoStats {
    public float sentKBitrate;
    public int sentFrameRate;
    public int encoderOutputFrameRate;
    public int rendererOutputFrameRate;
    public int targetKBitrate;
    public int targetFrameRate;
    public int statsInterval;

    public LocalVideoStats(float sentKBitrate, int sentFrameRate, int encoderOutputFrameRate,
                           int rendererOutputFrameRate, int targetKBitrate, int targetFrameRate, int statsInterval) {
        this.sentKBitrate = sentKBitrate;
        this.sentFrameRate = sentFrameRate;
        this.encoderOutputFrameRate = encoderOutputFrameRate;
        this.rendererOutputFrameRate = rendererOutputFrameRate;
        this.targetKBitrate = targetKBitrate;
        this.targetFrameRate = targetFrameRate;
        this.statsInterval = statsInterval;

    }

    /**
     * Only the bitrate and the send frame rate are known here; the other five fields are zeroed,
     * so a reader cannot tell an unknown value from a real 0.
     */
    public LocalVideoStats(float sentKBitrate, int sentFrameRate) {
        this.sentKBitrate = sentKBitrate;
        this.sentFrameRate = sentFrameRate;
        this.encoderOutputFrameRate = 0;
        this.rendererOutputFrameRate = 0;
        this.targetKBitrate = 0;
        this.targetFrameRate = 0;
        this.statsInterval = 0;
    }
}
