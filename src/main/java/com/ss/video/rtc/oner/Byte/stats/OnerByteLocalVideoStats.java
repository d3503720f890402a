/*
 * Converts the engine's local video stats data into a LocalVideoStats, copying encode size, frame
 * count and the sent and target rates positionally.
 */
package com.ss.video.rtc.oner.Byte.stats;

import com.ss.video.rtc.engine.handler.EngineCallback;
import com.ss.video.rtc.oner.stats.LocalVideoStats;

public class OnerByteLocalVideoStats {
    public static LocalVideoStats getLocalVideoStats(EngineCallback.LocalVideoStatsData in) {
        return new LocalVideoStats(in.encodedBitrate, in.encodedFrameWidth, in.encodedFrameHeight,
                in.encodedFrameCount,in.sentBitrate,in.sentFrameRate, in.targetBitrate);
    }
}
