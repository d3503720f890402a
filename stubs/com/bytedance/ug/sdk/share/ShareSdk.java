// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): init keeps the host's configuration and context; the panel and channels are in impl/.
package com.bytedance.ug.sdk.share;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.config.ShareConfig;
import com.bytedance.ug.sdk.share.impl.manager.ShareContext;

public final class ShareSdk {
    private static volatile ShareConfig config;

    private ShareSdk() {
    }

    public static void init(Context context, ShareConfig c) {
        config = c;
        ShareContext.getInstance().setContext(context);
    }

    public static ShareConfig getConfig() {
        return config;
    }
}
