// Stand-in for the deep-link SDK's network hook (com.bytedance.ug.sdk.deeplink, not served): the
// host app's HTTP client, which the SDK would use for its link look-ups.
package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.Map;

public interface INetwork {
    String get(String url, Map<String, String> headers, boolean addCommonParams, long maxLength);

    String post(String url, Map<String, String> params, boolean addCommonParams) throws Exception;

    String post(String url, Map<String, String> headers, byte[] body, boolean isGzip, String contentType,
            boolean addCommonParams);
}
