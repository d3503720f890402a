// Stand-in for the TTNet library's set-up (com.bytedance.ttnet.TTNetInit). The network engine is
// not rebuilt: the app's HTTP goes through the OkHttp-based stand-ins (RetrofitUtils, the rpc
// client); here the host's depend and hooks are kept and the library counts as set up.
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;

public final class TTNetInit {
    private static volatile ITTNetDepend depend;
    private static volatile boolean initialized;

    private TTNetInit() {
    }

    public static void setTTNetDepend(ITTNetDepend ttNetDepend) {
        depend = ttNetDepend;
    }

    public static ITTNetDepend getTTNetDepend() {
        return depend;
    }

    public static void tryInitTTNet(Context context, Application application,
                                    NetworkParams.ApiProcessHook<?> apiProcessHook,
                                    NetworkParams.MonitorProcessHook<?> monitorProcessHook,
                                    Object commandListener, boolean mainProcess) {
        NetworkParams.setApiProcessHook(apiProcessHook);
        NetworkParams.setMonitorProcessHook(monitorProcessHook);
        initialized = true;
    }

    /** The host's addresses, as the system resolver gives them. */
    public static java.util.List<java.net.InetAddress> dnsLookup(String host) throws java.net.UnknownHostException {
        return java.util.Arrays.asList(java.net.InetAddress.getAllByName(host));
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
