/*
 * Converts the engine's remote video stats data into a RemoteVideoStats by copying fields
 * positionally.
 */
package com.ss.video.rtc.oner.Byte.stats;

import com.ss.video.rtc.engine.handler.EngineCallback;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;

public class OnerByteRemoteVideoStats {
    public static RemoteVideoStats getRemoteVideoStats(EngineCallback.RemoteVideoStatsData in){
        // Two positional slots are filled with the constant 0 and the final one with false, not
        // from the input.
        return new RemoteVideoStats(in.uid, in.width, in.height,
                in.packetLoss, in.bitrate,
                in.frameRate, in.rendered,
                0, in.frozenTime,
                0, in.delay, false);
    }
}
