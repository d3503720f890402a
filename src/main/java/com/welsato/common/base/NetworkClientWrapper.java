/*
 * Forwards each GET and POST to the NetworkClient given at construction, with the same arguments,
 * return value and exceptions, so it can be installed wherever a NetworkClient is expected.
 */
package com.welsato.common.base;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.NetworkClient;

import java.io.IOException;
import java.util.Map;

/**
 * The default NetworkClient that AppLogInitializer installs: each request goes to the client that
 * it wraps.
 */
public class NetworkClientWrapper extends NetworkClient {
    /**
     * Every call goes here; the wrapper adds nothing to the request or the response.
     */
    private final NetworkClient client;

    public NetworkClientWrapper(NetworkClient client) {
        this.client = client;
    }

    @Override
    public String get(String url, Map<String, String> headers, ReqContext context) throws IOException {
        return client.get(url, headers, context);
    }

    @Override
    public String post(String url, byte[] body, boolean isGzip, String contentType, boolean addCommonParams)
            throws CommonHttpException {
        return client.post(url, body, isGzip, contentType, addCommonParams);
    }
}
