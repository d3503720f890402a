package com.ss.video.rtc.oner.Agora.stats;

import com.ss.video.rtc.oner.stats.RtcStats;

import io.agora.rtc.IRtcEngineEventHandler;

public class OnerAgoraRtcStats {
    /**
     * Converts Agora call statistics into the SDK's own type; a null input (a leave that reports
     * none) yields a default-constructed RtcStats.
     */
    public static RtcStats getRtcStats(IRtcEngineEventHandler.RtcStats in) {
        RtcStats stats = new RtcStats();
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
