// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the host's channel names, icons and
// settings. No host configuration is given here: the channels keep their own names and icons,
// and no share info is asked of a server.
package com.bytedance.ug.sdk.share.impl.config;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public final class ShareConfigManager {
    private static final ShareConfigManager INSTANCE = new ShareConfigManager();

    public static ShareConfigManager getInstance() {
        return INSTANCE;
    }

    public String getChannelName(ShareChannelType type) {
        return null;
    }

    public int getChannelIconResId(ShareChannelType type) {
        return 0;
    }

    public boolean isShareInfoRequestEnabled() {
        return false;
    }
}
