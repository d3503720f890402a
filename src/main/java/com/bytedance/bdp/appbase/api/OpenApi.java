/*
 * Lazily created singleton that builds endpoint URLs by appending fixed paths to one base URL.
 * getInst uses double-checked locking on a volatile field so a single instance is published across
 * threads; the base URL has no setter, so each getter returns the same string every time, rebuilt
 * by concatenation on each call.
 */
package com.bytedance.bdp.appbase.api;

public class OpenApi {
    private static volatile OpenApi sInst;
    private String mCurrentBaseUrl = "https://developer.toutiao.com";

    public static OpenApi getInst() {
        if (sInst == null) {
            synchronized (OpenApi.class) {
                if (sInst == null) {
                    sInst = new OpenApi();
                }
            }
        }
        return sInst;
    }

    private OpenApi() {
    }

    public String getCurrentDomain() {
        return mCurrentBaseUrl;
    }

    // the caller appends the appid to this URL
    public String getLOGIN_URL() {
        return mCurrentBaseUrl + "/api/apps/v2/login?appid=";
    }

    public String getRECENT_URL() {
        return mCurrentBaseUrl + "/api/apps/history";
    }

    public String getOpenIdUrl() {
        return mCurrentBaseUrl + "/api/apps/user/openid";
    }

    public String getMicroApkUrl() {
        return mCurrentBaseUrl + "/api/apps/desktop_app/get_desktop_app";
    }
}
