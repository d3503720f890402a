// Stand-in for the network library's parameters (com.bytedance.frameworks.baselib.network.http).
package com.bytedance.frameworks.baselib.network.http;

public final class NetworkParams {
    private static volatile boolean cookieMgrInited;

    private NetworkParams() {
    }

    public static void setCookieMgrInited(boolean inited) {
        cookieMgrInited = inited;
    }
}
