// Stand-in for the offline-package SDK's package record (com.bytedance.ies.geckoclient, not served): one channel's package.
package com.bytedance.ies.geckoclient.b;

public class a_2 {
    private final String channel;

    public a_2(String channel) {
        this.channel = channel;
    }

    /** The channel. */
    public String b() {
        return channel;
    }
}
