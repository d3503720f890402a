// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the network client.
package com.bytedance.ug.sdk.share.api.a;

import org.json.JSONObject;

public interface i {
    String a();

    String a(int headerMode, String url) throws Exception;

    String a(int headerMode, String url, JSONObject body) throws Exception;

    int a(Throwable throwable);
}
