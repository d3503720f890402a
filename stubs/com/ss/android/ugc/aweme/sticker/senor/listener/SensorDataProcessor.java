// Stand-in for the sticker SDK's sensor data processor (com.ss.android.ugc.aweme.sticker.senor,
// the maker's SDK, not served). convertTime gives a location time in milliseconds as seconds.
package com.ss.android.ugc.aweme.sticker.senor.listener;

public interface SensorDataProcessor {
    static double convertTime(long millis) {
        return millis / 1000.0;
    }
}
