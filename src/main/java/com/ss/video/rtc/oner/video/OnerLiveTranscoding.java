package com.ss.video.rtc.oner.video;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The layout of a live transcoding that the engine is asked to push: the mixed stream's settings,
 * its images and its users, as the Agora engine hands them on.
 */
public class OnerLiveTranscoding {
    public enum AudioSampleRateType { TYPE_32000, TYPE_44100, TYPE_48000 }

    public enum VideoCodecProfileType { BASELINE, MAIN, HIGH }

    public static class Image {
        public String url;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public float alpha;
        public int zOrder;
        public int audioChannel;
    }

    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public boolean lowLatency;
    public int videoGop;
    public int audioBitrate;
    public int audioChannels;
    public String metadata;
    public String userConfigExtraInfo;
    public Image watermark = new Image();
    public Image backgroundImage = new Image();
    public AudioSampleRateType audioSampleRate = AudioSampleRateType.TYPE_44100;
    public VideoCodecProfileType videoCodecProfile = VideoCodecProfileType.HIGH;
    private final Map<Integer, TranscodingUser> transcodingUsers = new LinkedHashMap<>();

    public Map<Integer, TranscodingUser> getTranscodingUsers() {
        return transcodingUsers;
    }
}
