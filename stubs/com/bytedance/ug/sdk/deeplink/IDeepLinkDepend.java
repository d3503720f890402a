// Stand-in for the deep-link SDK's host dependency (com.bytedance.ug.sdk.deeplink, not served): what
// the host app tells the SDK and the clipboard handler it offers.
package com.bytedance.ug.sdk.deeplink;

import java.util.List;

import org.json.JSONObject;

public interface IDeepLinkDepend {
    List<String> getMonitorConfigUrl();

    List<String> getMonitorReportUrl();

    void monitorStatusAndDuration(String serviceName, int status, JSONObject duration, JSONObject logExtra);

    void onEvent(String eventName, JSONObject params);

    void logD(String tag, String msg);

    void logE(String tag, String msg, Throwable tr);

    List<String> getSchemeList();

    boolean dealWithClipboard(boolean checkedClipboard, String clipboard);

    boolean processCustomParameter(JSONObject zlinkData);

    String getAppVersion();

    String getAppId();

    String getDeviceId();

    String getUpdateVersionCode();

    long delayMillis();
}
