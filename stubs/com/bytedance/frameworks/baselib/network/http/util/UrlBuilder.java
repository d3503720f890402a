// Stand-in for TTNet's URL builder (com.bytedance.frameworks.baselib.network, the maker's network library, not served):
// appends query parameters, URL-encoded, to a base URL.
package com.bytedance.frameworks.baselib.network.http.util;

import android.net.Uri;

public class UrlBuilder {
    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        builder = Uri.parse(url == null ? "" : url).buildUpon();
    }

    public void addParam(String key, String value) {
        builder.appendQueryParameter(key, value);
    }

    public String build() {
        return builder.build().toString();
    }
}
