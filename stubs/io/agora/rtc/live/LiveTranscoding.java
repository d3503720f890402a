// Stand-in for the Agora RTC SDK's live transcoding (io.agora.rtc, not served in this version):
// the mixed stream's settings, its images and its users.
package io.agora.rtc.live;

import java.util.ArrayList;
import java.util.List;

/**
 * Every number here starts at zero, unlike the SDK, whose defaults give a usable size, bitrate and
 * frame rate, so set each field that matters.
 */
public class LiveTranscoding {
    public enum AudioSampleRateType { TYPE_32000, TYPE_44100, TYPE_48000 }

    public enum VideoCodecProfileType { BASELINE, MAIN, HIGH }

    public static class AgoraImage {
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
    public AgoraImage watermark = new AgoraImage();
    public AgoraImage backgroundImage = new AgoraImage();
    public AudioSampleRateType audioSampleRate = AudioSampleRateType.TYPE_44100;
    public VideoCodecProfileType videoCodecProfile = VideoCodecProfileType.HIGH;
    public final List<TranscodingUser> users = new ArrayList<>();

    public void addUser(TranscodingUser user) {
        users.add(user);
    }
}
