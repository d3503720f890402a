// Stand-in for the channel reader (com.bytedance.reader_apk, not served), which reads the channel
// name that a distribution build stamps into the APK's signing block. Nothing stamps one here, so
// there is no channel: null.
package com.bytedance.reader_apk;

import android.content.Context;

public final class ChannelReader {
    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
