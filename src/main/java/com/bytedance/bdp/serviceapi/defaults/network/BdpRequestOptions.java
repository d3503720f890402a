package com.bytedance.bdp.serviceapi.defaults.network;

/**
 * Per-request settings that {@link BdpRequest#configRequest} copies onto a request.
 */
public class BdpRequestOptions {
    public boolean addCommonParams = true;
    public BdpCancelExecutor cancelExecutor;
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
}
