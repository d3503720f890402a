// Stand-in for the rpc client's request-body builder under its short name (com.bytedance.rpc.e):
// a(bytes, contentType) sets the raw body and its type, a() builds the body that
// com.bytedance.rpc.b.a_2.b(url, body, type) posts.
package com.bytedance.rpc;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class e {
    private byte[] bytes = new byte[0];
    private String contentType;

    public e a(byte[] bytes, String contentType) {
        this.bytes = bytes;
        this.contentType = contentType;
        return this;
    }

    public RequestBody a() {
        return RequestBody.create(contentType == null ? null : MediaType.parse(contentType), bytes);
    }
}
