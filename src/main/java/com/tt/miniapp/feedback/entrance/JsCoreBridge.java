package com.tt.miniapp.feedback.entrance;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.bdp.appbase.core.AppInfo;
import com.tt.miniapp.base.MiniAppContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The FAQ page's "ttJSCore" object: answers the page's questions about the running app and the
 * user's open id in it from its screen.
 */
public class JsCoreBridge {
    private final MiniAppInfoHost infoHost;

    public JsCoreBridge(MiniAppContext appContext, WebView webView, Activity activity, MiniAppInfoHost infoHost) {
        this.infoHost = infoHost;
    }

    /** The app's id, name and version as JSON; "{}" when the screen has no app. */
    @JavascriptInterface
    public String getAppInfo() throws JSONException {
        JSONObject json = new JSONObject();
        AppInfo appInfo = infoHost.getAppInfo();
        if (appInfo != null) {
            json.put("appId", appInfo.getAppId());
            json.put("appName", appInfo.getAppName());
            json.put("version", appInfo.getVersion());
        }
        return json.toString();
    }

    @JavascriptInterface
    public String getOpenId() {
        return infoHost.getOpenId();
    }
}
