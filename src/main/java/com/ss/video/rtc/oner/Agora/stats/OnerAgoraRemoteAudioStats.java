/*
 * Converts Agora remote audio stats into a RemoteAudioStats tagged with the caller's streambuyid,
 * keeping loss rate, quality, network transport delay and jitter buffer delay.
 */
package com.ss.video.rtc.oner.Agora.stats;

import com.ss.video.rtc.oner.stats.RemoteAudioStats;

import io.agora.rtc.IRtcEngineEventHandler;

public class OnerAgoraRemoteAudioStats {

    public static RemoteAudioStats getRemoteAudioStats(String streambuyid, IRtcEngineEventHandler.RemoteAudioStats in){
        RemoteAudioStats out = new RemoteAudioStats(streambuyid,in.audioLossRate,in.quality,in.networkTransportDelay,in.jitterBufferDelay);
        return out;
    }
}
