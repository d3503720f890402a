// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a channel's plug-in: its channel, name, icon, app and result handler; filtered when its app is missing.
package com.bytedance.ug.sdk.share.impl.share.channel;

import android.content.Context;

public interface ShareChannelProvider {
    ShareChannel getChannel(Context context);

    String getChannelName();

    ShareChannelHandler getChannelHandler();

    boolean needFiltered();

    int getChannelIcon();

    String getPackageName();
}
