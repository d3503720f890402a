// Stand-in for the network library's parameters (com.bytedance.frameworks.baselib.network.http):
// the cookie flag and the host's API and monitor hooks that TTNetInit is given.
package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

public final class NetworkParams {
    private static volatile boolean cookieMgrInited;
    private static volatile ApiProcessHook<?> apiProcessHook;
    private static volatile MonitorProcessHook<?> monitorProcessHook;

    public interface ApiProcessHook<T> {
        String addCommonParams(String url, boolean needCommonParams);

        void putCommonParams(Map<String, String> commonParamsMap, boolean post);

        void onTryInit();

        String addRequestVertifyParams(String host, boolean needHost, Object... args);

        void handleApiOk(String url, long time, T requestInfo);

        void handleApiError(String url, Throwable error, long time, T requestInfo);
    }

    public interface MonitorProcessHook<T> {
        void monitorApiError(long timeStamp, long reqFlags, String url, String monitorName, T requestInfo, Throwable e);

        void monitorApiOk(long timeStamp, long reqFlags, String url, String monitorName, T requestInfo);
    }

    /** The user agent that requests send: the platform's own. */
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public static void setApiProcessHook(ApiProcessHook<?> hook) {
        apiProcessHook = hook;
    }

    public static ApiProcessHook<?> getApiProcessHook() {
        return apiProcessHook;
    }

    public static void setMonitorProcessHook(MonitorProcessHook<?> hook) {
        monitorProcessHook = hook;
    }

    public static MonitorProcessHook<?> getMonitorProcessHook() {
        return monitorProcessHook;
    }

    private NetworkParams() {
    }

    public static void setCookieMgrInited(boolean inited) {
        cookieMgrInited = inited;
    }
}
