/*
 * Gives the share SDK a fixed base host and performs its GET and POST requests through
 * NetworkUtils, passing the SDK's header mode through unchanged.
 */
package com.welsato.module.share.bridge;

import com.bytedance.ug.sdk.share.api.a.i;
import com.ss.android.common.util.NetworkUtils;

import org.json.JSONObject;

public class ShareNetworkClient implements i {
    @Override
    public String a() {
        return "https://share.host.example";
    }

    @Override
    public String a(int headerMode, String url) throws Exception {
        return NetworkUtils.executeGet(headerMode, url);
    }

    /**
     * body must be non-null because it is serialized directly; getBytes uses the platform default
     * charset, which is UTF-8 on Android.
     */
    @Override
    public String a(int headerMode, String url, JSONObject body) throws Exception {
        //请求体以gzip压缩，Content-Type为application/json; charset=utf-8
        return NetworkUtils.executePost(headerMode, url, body.toString().getBytes(),
                com.bytedance.common.utility.NetworkUtils.CompressType.GZIP, "application/json; charset=utf-8");
    }

    /**
     * Every throwable maps to 0, so the SDK never gets a distinct code for a particular failure.
     */
    @Override
    public int a(Throwable throwable) {
        return 0;
    }
}
