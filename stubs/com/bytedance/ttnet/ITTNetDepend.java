// Stand-in for the TTNet library's host callbacks (com.bytedance.ttnet.ITTNetDepend): the members
// that the app's TTNetDepend overrides.
package com.bytedance.ttnet;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public interface ITTNetDepend {
    void mobOnEvent(Context context, String s, String s1, JSONObject jsonObject);

    void monitorLogSend(String logType, JSONObject logJson);

    String getProviderString(Context context, String key, String defaultValue);

    Map<String, String> getHostReverseMap();

    String[] getConfigServers();

    String getCdnHostSuffix();

    String getHostSuffix();

    String getApiIHostPrefix();

    Map<String, String> getTTNetServiceDomainMap();
}
