// Stand-in for the network library's HttpResponseException (com.bytedance.frameworks, not served):
// an HTTP answer outside 2xx, with its status code.
package com.bytedance.frameworks.baselib.network.http.exception;

public class HttpResponseException extends java.io.IOException {
    private final int statusCode;

    public HttpResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
