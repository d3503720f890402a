package com.bytedance.b;

import android.view.View;

/**
 * Makes the platform channel that a bridge talks over.
 */
public interface a_2 {
    c_2 createMethodChannel(String channelName, View view);
}
