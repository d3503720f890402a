/*
 * Public, mutable holder for one remote video stream's receive figures. The field initializers run
 * before either constructor body, so any field a constructor skips stays 0 or false.
 */
package com.ss.video.rtc.oner.stats;

public class RemoteVideoStats {
    public String uid;
    public int    width;
    public int    height;
    public float  videoLossRate                    = 0;
    public float  receivedKBitrate;
    public int    decoderOutputFrameRate           = 0;
    public int    rendererOutputFrameRate          = 0;
    public int    stallCount                       = 0;
    public int    stallDuration                    = 0;
    public int    statsInterval                    = 0;
    public long   e2eDelay                         = 0;
    public boolean isScreen                         = false;
    /**
     * Set only by the short constructor; the full constructor leaves it at 0.
     */
    @Deprecated
    public int     delay                           = 0;
    public int    rxStreamType                     = 0;
    /**
     * Does not touch delay or rxStreamType, which keep their initial 0.
     */
    public RemoteVideoStats(String uid,
                            int width,
                            int height,
                            float videoLossRate,
                            float receivedKBitrate,
                            int decoderOutputFrameRate,
                            int rendererOutputFrameRate,
                            int stallCount,
                            int stallDuration,
                            int statsInterval,
                            long e2eDelay,
                            boolean isScreen) {

        this.uid = uid;
        this.width = width;
        this.height = height;
        this.videoLossRate = videoLossRate;
        this.receivedKBitrate = receivedKBitrate;
        this.decoderOutputFrameRate = decoderOutputFrameRate;
        this.rendererOutputFrameRate = rendererOutputFrameRate;
        this.stallCount = stallCount;
        this.stallDuration = stallDuration;
        this.statsInterval = statsInterval;
        this.e2eDelay = e2eDelay;
        this.isScreen = isScreen;
    }


    /**
     * Has no loss, stall, interval, e2e or screen inputs, so those keep their defaults. The
     * decoder frame rate is also copied into rendererOutputFrameRate, so an input of 30 gives 30
     * for both.
     */
    public RemoteVideoStats(
            String inUid,
            int inDelay,
            int inWidth,
            int inHeight,
            float inReceivedKBitRate,
            int inDecoderFrameRate,
            int inRxStreamType
    ) {
        uid = inUid;
        delay = inDelay;
        width = inWidth;
        height = inHeight;
        receivedKBitrate = inReceivedKBitRate;
        decoderOutputFrameRate = inDecoderFrameRate;
        rendererOutputFrameRate = inDecoderFrameRate;
        rxStreamType = inRxStreamType;
    }
}
