// Stand-in for the RTC SDK's network quality event (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.event.network;

public class NetworkQualityEvent {
    public final String userId;
    public final int txQuality;
    public final int rxQuality;

    public NetworkQualityEvent(String userId, int txQuality, int rxQuality) {
        this.userId = userId;
        this.txQuality = txQuality;
        this.rxQuality = rxQuality;
    }

    @Override
    public String toString() {
        return "NetworkQualityEvent{user=" + userId + ", tx=" + txQuality + ", rx=" + rxQuality + "}";
    }
}
