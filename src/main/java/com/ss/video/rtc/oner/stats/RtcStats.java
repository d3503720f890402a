package com.ss.video.rtc.oner.stats;

/** The call's statistics that an engine reports: the fields its callers read and fill. */
public class RtcStats {
    public int users;
    public int totalDuration;
    public long txBytes;
    public long rxBytes;
    public int txKBitRate;
    public int rxKBitRate;
    public int txAudioKBitRate;
    public int rxAudioKBitRate;
    public int txVideoKBitRate;
    public int rxVideoKBitRate;
    public double cpuTotalUsage;
    public double cpuAppUsage;
}
