/*
 * Translates an OnerLiveTranscoding layout into a new Agora LiveTranscoding object and returns it.
 * Scalar settings and the watermark and background image fields are copied one by one, the sample
 * rate and codec profile enums are mapped case by case, and each transcoding user becomes a fresh
 * Agora TranscodingUser. The input is only read, and each call builds a separate result.
 */
package com.ss.video.rtc.oner.Agora.video;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.oner.video.OnerLiveTranscoding;

import io.agora.rtc.live.LiveTranscoding;

public class OnerAgoraLiveTranscoding {

    /**
     * OnerLiveTranscoding 转换到 AgoraRTC liveTranscoding
     */
    public static LiveTranscoding getAgoraLiveTranscoding(OnerLiveTranscoding in) {
        LiveTranscoding inner = new LiveTranscoding();
        inner.audioChannels = in.audioChannels;
        inner.audioBitrate = in.audioBitrate;
        inner.height = in.height;
        inner.width = in.width;
        inner.lowLatency = in.lowLatency;
        inner.videoBitrate = in.videoBitrate;
        inner.metadata = in.metadata;
        inner.videoFramerate = in.videoFramerate;
        inner.videoGop = in.videoGop;
        inner.userConfigExtraInfo = in.userConfigExtraInfo;

        // Writes into the watermark object reached through inner rather than assigning a new one,
        // and the background image block below does the same, so a null image object on either
        // side throws NullPointerException.
        inner.watermark.url = in.watermark.url;
        inner.watermark.height = in.watermark.height;
        inner.watermark.width = in.watermark.width;
        inner.watermark.x = in.watermark.x;
        inner.watermark.y = in.watermark.y;

        inner.backgroundImage.url = in.backgroundImage.url;
        inner.backgroundImage.height = in.backgroundImage.height;
        inner.backgroundImage.width = in.backgroundImage.width;
        inner.backgroundImage.x = in.backgroundImage.x;
        inner.backgroundImage.y = in.backgroundImage.y;

        // Switching on a null enum throws NullPointerException. A value with no matching case is
        // only logged, which leaves inner's sample rate as the new LiveTranscoding had it.
        switch (in.audioSampleRate){
            case TYPE_32000:
                inner.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_32000;
                break;
            case TYPE_44100:
                inner.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
                break;
            case TYPE_48000:
                inner.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_48000;
                break;
            default:
                LogUtil.b("OnerAgoraLiveTranscoding","agora set audio sample rate error type:" + in.audioSampleRate);
                break;
        }

        // Same pattern as the sample rate: an unmatched profile is logged and the field is left
        // unchanged.
        switch (in.videoCodecProfile) {
            case BASELINE:
                inner.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.BASELINE;
                break;

            case HIGH:
                inner.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.HIGH;
                break;

            case MAIN:
                inner.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.MAIN;
                break;

            default:
                LogUtil.b("OnerAgoraLiveTranscoding","agora set video codec profile error type:" + in.videoCodecProfile);
                break;
        }

        // Users are added in the iteration order of the map returned by getTranscodingUsers. Each
        // one gets position, size, alpha, z-order and audio channel copied, and an empty map gives
        // a layout with no users.
        for(OnerLiveTranscoding.TranscodingUser user: in.getTranscodingUsers().values()) {
            LiveTranscoding.TranscodingUser innerUser = new LiveTranscoding.TranscodingUser();
            innerUser.uid = user.uid;
            innerUser.x = user.x;
            innerUser.y = user.y;
            innerUser.width  = user.width;
            innerUser.height = user.height;
            innerUser.alpha = user.alpha;
            innerUser.zOrder = user.zOrder;
            innerUser.audioChannel = user.audioChannel;
            inner.addUser(innerUser);
        }

        return inner;
    }

}
