package com.tt.option.net;

import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;

/**
 * A mini-app script's HTTP request as the host network sends it: a BdpRequest that also says
 * whether the host's network parameters and login cookie go with it.
 */
public class HttpRequest extends BdpRequest {
    private final boolean withHostNetParamAndLoginCookie;

    public HttpRequest(String url, String method, boolean withHostNetParamAndLoginCookie) {
        setUrl(url);
        setMethod(method);
        this.withHostNetParamAndLoginCookie = withHostNetParamAndLoginCookie;
    }

    public boolean isWithHostNetParamAndLoginCookie() {
        return withHostNetParamAndLoginCookie;
    }

    /**
     * Replaces any Content-Type header that the request already has.
     */
    public void setContentType(String contentType) {
        replaceHeader("Content-Type", contentType);
    }
}
