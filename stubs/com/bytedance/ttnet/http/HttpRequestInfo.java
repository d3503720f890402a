// Stand-in for the network library's request timing record (com.bytedance.ttnet.http): the type
// that image trace callbacks name and the fields that the monitor hook reads; no request made here
// records one.
package com.bytedance.ttnet.http;

public class HttpRequestInfo {
    public String remoteIp;
    public Object reqContext;
    public Object extraInfo;
    public String requestLog;
    public boolean downloadFile;
    public boolean isSocketReused;
    public int httpClientType;
    public int recycleCount;
    public long appLevelRequestStart;
    public long beforeAllInterceptors;
    public long requestStart;
    public long responseBack;
    public long completeReadResponse;
    public long requestEnd;
    public long dnsTime;
    public long connectTime;
    public long sslTime;
    public long sendTime;
    public long ttfbMs;
    public long receiveTime;
    public long totalTime;
    public long sentByteCount;
    public long receivedByteCount;
}
