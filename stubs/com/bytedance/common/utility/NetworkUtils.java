// Stand-in for the utility library's network helper (com.bytedance.common.utility): how a request body is compressed,
// and the network types that a video player's configurer is asked about.
package com.bytedance.common.utility;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public enum CompressType {
        NONE,
        GZIP
    }

    public enum NetworkType {
        NONE,
        MOBILE,
        WIFI
    }
}
