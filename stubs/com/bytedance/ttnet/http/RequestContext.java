// Stand-in for the network library's per-request settings (com.bytedance.ttnet.http, not served):
// timeouts in milliseconds (0 keeps the default), and whether a non-2xx answer is handed back as a
// response rather than thrown.
package com.bytedance.ttnet.http;

public class RequestContext {
    public int cdn_request_num;
    public int https_to_http;
    public long timeout_connect;
    public long timeout_read;
    public long timeout_write;
    public boolean force_handle_response;
}
