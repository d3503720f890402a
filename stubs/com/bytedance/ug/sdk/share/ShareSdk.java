// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the share panels and channels are not rebuilt; init keeps the host's configuration.
package com.bytedance.ug.sdk.share;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.config.ShareConfig;

public final class ShareSdk {
    private static volatile ShareConfig config;

    private ShareSdk() {
    }

    public static void init(Context context, ShareConfig c) {
        config = c;
    }

    public static ShareConfig getConfig() {
        return config;
    }
}
