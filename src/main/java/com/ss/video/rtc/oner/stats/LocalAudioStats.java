/*
 * Plain holder for one local audio sample, with loss rate, sent bitrate and interval set by the
 * constructor.
 */
package com.ss.video.rtc.oner.stats;

public class LocalAudioStats {
    public float audioLossRate;
    public float sentBitrate;
    public int statsInterval;

    public LocalAudioStats(float audioLossRate, float sentBitrate, int statsInterval) {
        this.audioLossRate = audioLossRate;
        this.sentBitrate = sentBitrate;
        this.statsInterval = statsInterval;
    }
}
