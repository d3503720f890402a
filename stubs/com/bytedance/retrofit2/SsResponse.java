// Stand-in for the network library's response type (com.bytedance.retrofit2, not served): what the
// interceptor chain hands back; the raw response, and its body (2xx) or error body.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.mime.TypedInput;

public final class SsResponse<T> {
    private final Response raw;
    private final T body;
    private final TypedInput errorBody;

    public SsResponse() {
        this(null, null, null);
    }

    public SsResponse(Response raw, T body, TypedInput errorBody) {
        this.raw = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public Response raw() {
        return raw;
    }

    public java.util.List<com.bytedance.retrofit2.client.Header> headers() {
        return raw == null ? null : raw.getHeaders();
    }

    public int code() {
        return raw == null ? -1 : raw.getStatus();
    }

    public boolean isSuccessful() {
        return code() >= 200 && code() < 300;
    }

    public T body() {
        return body;
    }

    public TypedInput errorBody() {
        return errorBody;
    }
}
