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

    /** The innermost cause of this failure: itself when it has none. */
    public Throwable getLastCause() {
        return getFinalCause(this);
    }

    /** A failure made from another throwable (code -1 unless it is an RpcException), built by build(). */
    public static Builder from(Throwable cause) {
        if (cause instanceof RpcException) {
            return new Builder(((RpcException) cause).getCode(), cause.getMessage(), cause);
        }
        return new Builder(-1, String.valueOf(cause), cause);
    }

    /** A failure that the app's own code raises, with its code and message, built by Builder.a() or build(). */
    public static Builder fromNew(int code, String message) {
        return new Builder(code, message);
    }

    public static final class Builder {
        private final int code;
        private final String message;
        private final java.util.Map<Class<?>, Object> extras = new java.util.HashMap<>();

        private final Throwable cause;

        Builder(int code, String message) {
            this(code, message, null);
        }

        Builder(int code, String message, Throwable cause) {
            this.code = code;
            this.message = message;
            this.cause = cause;
        }

        /** Keeps a value of the given type with the failure. */
        public <T> Builder a(Class<T> type, T value) {
            extras.put(type, value);
            return this;
        }

        public RpcException a() {
            RpcException error = new RpcException(code, message, cause);
            error.extras.putAll(extras);
            return error;
        }

        public RpcException build() {
            return a();
        }
    }

    private final java.util.Map<Class<?>, Object> extras = new java.util.HashMap<>();

    /** The innermost cause of a failure: the failure itself when it has none. */
    public static Throwable getFinalCause(Throwable t) {
        Throwable cause = t;
        while (cause != null && cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }
}
