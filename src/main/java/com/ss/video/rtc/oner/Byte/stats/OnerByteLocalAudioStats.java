/*
 * Converts the engine's local audio stats data into a LocalAudioStats from its channel count, sent
 * sample rate and sent bitrate.
 */
package com.ss.video.rtc.oner.Byte.stats;

import com.ss.video.rtc.engine.handler.EngineCallback;
import com.ss.video.rtc.oner.stats.LocalAudioStats;

public class OnerByteLocalAudioStats {
    public static LocalAudioStats getLocalAudioStats(EngineCallback.LocalAudioStatsData in) {
        return new LocalAudioStats(in.numChannels, in.sentSampleRate, in.sentBitrate);
    }
}
