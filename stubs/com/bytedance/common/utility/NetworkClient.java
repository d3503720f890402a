// Stand-in for the network library's NetworkClient (com.bytedance.common.utility, not served): GET
// and POST over the plain HTTP helper of com.ss.android.common.util; the response body as text.
package com.bytedance.common.utility;



import java.util.Map;

public class NetworkClient {
    private static volatile NetworkClient sDefault = new NetworkClient();

    public static NetworkClient getDefault() {
        return sDefault;
    }

    /** The client that getDefault answers from now on. */
    public static void setDefault(NetworkClient client) {
        if (client != null) sDefault = client;
    }

    public static class ReqContext {
        public boolean addCommonParams;
    }

    public String get(String url, Map<String, String> headers, ReqContext context) throws java.io.IOException {
        return com.ss.android.common.util.NetworkUtils.executeGet(0, url);
    }

    /** POST with the caller's headers; the content type is taken from them. */
    public String post(String url, byte[] body, Map<String, String> headers, ReqContext context)
            throws CommonHttpException {
        String contentType = headers == null ? null : headers.get("Content-Type");
        return post(url, body, false, contentType, context != null && context.addCommonParams);
    }

    public String post(String url, byte[] body, boolean isGzip, String contentType, boolean addCommonParams)
            throws CommonHttpException {
        try {
            return com.ss.android.common.util.NetworkUtils.executePost(0, url, body,
                    isGzip ? com.bytedance.common.utility.NetworkUtils.CompressType.GZIP : com.bytedance.common.utility.NetworkUtils.CompressType.NONE, contentType);
        } catch (java.io.IOException e) {
            throw new CommonHttpException(0, e.getMessage());
        }
    }
}
