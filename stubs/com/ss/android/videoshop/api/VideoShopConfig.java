// Stand-in for the video-shop player framework's set-up (com.ss.android.videoshop.api): the player
// framework is not rebuilt; it keeps the context that the app gives it.
package com.ss.android.videoshop.api;

import android.content.Context;

public final class VideoShopConfig {
    private static volatile Context context;

    private VideoShopConfig() {
    }

    public static void init(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }
}
