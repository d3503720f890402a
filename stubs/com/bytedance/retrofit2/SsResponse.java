// Stand-in for the network library's response type (com.bytedance.retrofit2, not served): what the
// interceptor chain hands back.
package com.bytedance.retrofit2;

public final class SsResponse<T> {
}
