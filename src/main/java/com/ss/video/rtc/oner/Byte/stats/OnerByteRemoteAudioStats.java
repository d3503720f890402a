/*
 * Converts the engine's remote audio stats data into a RemoteAudioStats, copying loss, jitter,
 * channel, sample-rate, bitrate and frozen-time values positionally.
 */
package com.ss.video.rtc.oner.Byte.stats;

import com.ss.video.rtc.engine.handler.EngineCallback;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;

public class OnerByteRemoteAudioStats {
    public static RemoteAudioStats getRemoteAudioStats(EngineCallback.RemoteAudioStatsData in) {
       return new RemoteAudioStats(in.packetLoss, in.jitter,
               in.audioLossRate, in.numChannels,
               in.receivedSampleRate, in.receivedBitrate, in.totalFrozenTime);
    }
}
