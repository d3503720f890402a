// Stand-in for the effect platform SDK's error with a server status code.
package com.ss.android.ugc.effectmanager.common.exception;

public class StatusCodeException extends Exception {
    private final int statusCode;

    public StatusCodeException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
