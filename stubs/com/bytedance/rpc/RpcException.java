// Stand-in for the rpc client's failure: the HTTP status of an answer that is not 2xx, or -1 when
// no answer came or it could not be read.
package com.bytedance.rpc;

public class RpcException extends RuntimeException {
    private final int code;

    public RpcException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The innermost cause of a failure: the failure itself when it has none. */
    public static Throwable getFinalCause(Throwable t) {
        Throwable cause = t;
        while (cause != null && cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }
}
