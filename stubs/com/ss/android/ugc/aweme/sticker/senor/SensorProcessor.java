// Stand-in for the sticker SDK's sensor processor (com.ss.android.ugc.aweme.sticker.senor, the
// maker's SDK, not served): it holds the sensor data that it fills.
package com.ss.android.ugc.aweme.sticker.senor;

public class SensorProcessor {
    private final SensorData sensorData = new SensorData();

    public SensorData getSensorData() {
        return sensorData;
    }
}
