// Stand-in for the sticker SDK's sensor data holder (com.ss.android.ugc.aweme.sticker.senor, the
// maker's SDK, not served).
package com.ss.android.ugc.aweme.sticker.senor;

public class SensorData {
}
