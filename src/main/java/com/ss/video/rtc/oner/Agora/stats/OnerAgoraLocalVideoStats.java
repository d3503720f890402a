/*
 * Builds the engine-neutral LocalVideoStats from an Agora local video stats object, keeping only
 * its sent bitrate and sent frame rate.
 */
package com.ss.video.rtc.oner.Agora.stats;

import com.ss.video.rtc.oner.stats.LocalVideoStats;

import io.agora.rtc.IRtcEngineEventHandler;

public class OnerAgoraLocalVideoStats {

    public static LocalVideoStats getLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats in){
        LocalVideoStats out = new LocalVideoStats(in.sentBitrate, in.sentFrameRate);
        return out;
    }

}
