/*
 * Builds an RtcStats from the engine's session stats data, copying user count, duration, byte
 * totals, bitrates and CPU usage field by field.
 */
package com.ss.video.rtc.oner.Byte.stats;

import com.ss.video.rtc.engine.handler.EngineCallback;
import com.ss.video.rtc.oner.stats.RtcStats;

public class OnerByteRtcStats {
    public static RtcStats getRtcStats(EngineCallback.RtcStatsData in){
        RtcStats stats = new RtcStats();
        // A null input still returns an RtcStats, with every field left at its constructor value.
        if (in != null) {
            stats.users = in.users;
            stats.totalDuration = in.totalDuration;
            stats.txBytes = in.txBytes;
            stats.rxBytes = in.rxBytes;
            stats.txKBitRate = in.txKBitRate;
            stats.rxKBitRate = in.rxKBitRate;
            stats.txAudioKBitRate = in.txAudioKBitRate;
            stats.rxAudioKBitRate = in.rxAudioKBitRate;
            stats.txVideoKBitRate = in.txVideoKBitRate;
            stats.rxVideoKBitRate = in.rxVideoKBitRate;
            stats.cpuTotalUsage = in.cpuTotalUsage;
            stats.cpuAppUsage = in.cpuAppUsage;
        }
        return stats;
    }
}
