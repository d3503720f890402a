// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the SDK's configuration: the host's adapters.
package com.bytedance.ug.sdk.share.api.config;

import com.bytedance.ug.sdk.share.api.a.a_2;
import com.bytedance.ug.sdk.share.api.a.c_2;
import com.bytedance.ug.sdk.share.api.a.d_2;
import com.bytedance.ug.sdk.share.api.a.e;
import com.bytedance.ug.sdk.share.api.a.g;
import com.bytedance.ug.sdk.share.api.a.h;
import com.bytedance.ug.sdk.share.api.a.i;
import com.bytedance.ug.sdk.share.api.a.j;

public final class ShareConfig {
    public a_2 hostAdapter;
    public e imageLoader;
    public g channelConfig;
    public i networkClient;
    public c_2 downloader;
    public d_2 eventLogger;
    public h activityProvider;
    public j permissionHandler;

    public static final class Builder {
        private final ShareConfig c = new ShareConfig();

        public Builder setHostAdapter(a_2 v) { c.hostAdapter = v; return this; }
        public Builder setImageLoader(e v) { c.imageLoader = v; return this; }
        public Builder setChannelConfig(g v) { c.channelConfig = v; return this; }
        public Builder setNetworkClient(i v) { c.networkClient = v; return this; }
        public Builder setDownloader(c_2 v) { c.downloader = v; return this; }
        public Builder setEventLogger(d_2 v) { c.eventLogger = v; return this; }
        public Builder setActivityProvider(h v) { c.activityProvider = v; return this; }
        public Builder setPermissionHandler(j v) { c.permissionHandler = v; return this; }
        public ShareConfig build() { return c; }
    }
}
