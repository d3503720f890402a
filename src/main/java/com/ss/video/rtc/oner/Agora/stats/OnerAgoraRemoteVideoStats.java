/*
 * Converts Agora remote video stats into a RemoteVideoStats tagged with the caller's streamBuyid,
 * copying delay, frame size, received bitrate, decoder output frame rate and received stream type.
 */
package com.ss.video.rtc.oner.Agora.stats;

import com.ss.video.rtc.oner.stats.RemoteVideoStats;

import io.agora.rtc.IRtcEngineEventHandler;

public class OnerAgoraRemoteVideoStats {

    public static RemoteVideoStats getRemoteVideoStats(String streamBuyid, IRtcEngineEventHandler.RemoteVideoStats in){
        RemoteVideoStats out = new RemoteVideoStats(streamBuyid, in.delay,in.width,in.height,in.receivedBitrate,
            in.decoderOutputFrameRate, in.rxStreamType);
        return out;
    }
}
