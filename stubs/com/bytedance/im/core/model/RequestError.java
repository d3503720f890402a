// Stand-in for the IM SDK's request error (com.bytedance.im.core.model.RequestError): what failed.
package com.bytedance.im.core.model;

public class RequestError {
    private final String message;

    public RequestError(String message) { this.message = message; }

    @Override
    public String toString() { return message; }
}
