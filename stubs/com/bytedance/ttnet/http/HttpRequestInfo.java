// Stand-in for the network library's request timing record (com.bytedance.ttnet.http): the type
// that image trace callbacks name; no request made here records one.
package com.bytedance.ttnet.http;

public class HttpRequestInfo {
}
