package com.tt.option.net;

import com.bytedance.bdp.serviceapi.defaults.network.BdpResponse;

/**
 * The host network's response to an {@link HttpRequest}.
 */
public class HttpResponse extends BdpResponse {
    public HttpResponse(BdpResponse response) {
        super(response);
    }
}
