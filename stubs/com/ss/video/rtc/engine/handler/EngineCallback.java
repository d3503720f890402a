// Stand-in for the RTC SDK's engine callback data (com.ss.video.rtc.engine, the maker's RTC engine,
// not rebuilt): the statistics and volumes that the engine hands to its event handler. The stand-in engine
// measures no media, so nothing fills them but the handler's own types.
package com.ss.video.rtc.engine.handler;

public class EngineCallback {

    public static class VolumeInfo {
        public String uid;
        public int volume;

        public VolumeInfo(String uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }
    }

    public static class RtcStatsData {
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

    public static class LocalVideoStatsData {
        public float encodedBitrate;
        public int encodedFrameWidth;
        public int encodedFrameHeight;
        public int encodedFrameCount;
        public int sentBitrate;
        public int sentFrameRate;
        public int targetBitrate;
    }

    public static class LocalAudioStatsData {
        public int numChannels;
        public int sentSampleRate;
        public int sentBitrate;
    }

    public static class RemoteVideoStatsData {
        public String uid;
        public int width;
        public int height;
        public int frameRate;
        public float bitrate;
        public float packetLoss;
        public int frozenTime;
        public int rendered;
        public int delay;
    }
}
