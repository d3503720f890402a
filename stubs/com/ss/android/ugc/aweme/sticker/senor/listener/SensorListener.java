// Stand-in for the sticker SDK's sensor listener (com.ss.android.ugc.aweme.sticker.senor, the
// maker's SDK, not served).
package com.ss.android.ugc.aweme.sticker.senor.listener;

public interface SensorListener {
    void disable();
}
