/*
 * Public, mutable holder for one remote user's audio receive figures, filled by one of two
 * constructors; each zeroes the fields that the other one sets.
 */
package com.ss.video.rtc.oner.stats;

public class RemoteAudioStats {
    public String uid;
    public float  audioLossRate;
    public float  receivedKBitrate;
    public int    stallCount;
    public int    stallDuration;
    public long   e2eDelay;
    public int    statsInterval;
    public int    jitterBufferDelay;
    public int    networkTransportDelay;
    public int    quality;

    public RemoteAudioStats(String uid, float audioLossRate, float receivedKBitrate, int stallCount, int stallDuration, long e2eDelay, int statsInterval) {

        this.uid = uid;
        this.audioLossRate = audioLossRate;
        this.receivedKBitrate = receivedKBitrate;
        this.stallCount = stallCount;
        this.stallDuration = stallDuration;
        this.e2eDelay = e2eDelay;
        this.statsInterval = statsInterval;
        this.quality = 0;
        this.networkTransportDelay = 0;
        jitterBufferDelay = 0;
    }

    /**
     * Takes the loss rate as an int and widens it to float, so 5 becomes 5.0f. It fills quality
     * and the two delay fields and zeroes the bitrate, stalls, e2eDelay and interval.
     */
    public RemoteAudioStats(String inUid, int inAudioLossRate, int inQuality, int inDelay, int inJitterBufferDelay){
        uid = inUid;
        quality = inQuality;

        networkTransportDelay = inDelay;
        jitterBufferDelay = inJitterBufferDelay;
        audioLossRate = (float) inAudioLossRate;
        receivedKBitrate = 0;
        stallCount = 0;
        stallDuration = 0;
        e2eDelay = 0;
        statsInterval = 0;
    }

    /**
     * Quotes every value and leaves out quality, both delay fields and statsInterval, so those
     * never appear in text built from it.
     */
    @Override
    public String toString() {
        return "RemoteAudioStats{" +
                "uid='" + uid + '\'' +
                ", audioLossRate='" + audioLossRate + '\'' +
                ", receivedKBitrate='" + receivedKBitrate + '\'' +
                ", stallCount='" + stallCount + '\'' +
                ", stallDuration='" + stallDuration + '\'' +
                ", e2eDelay='" + e2eDelay + '\'' +
                '}';
    }
}
