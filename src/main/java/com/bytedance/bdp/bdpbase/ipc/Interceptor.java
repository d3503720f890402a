package com.bytedance.bdp.bdpbase.ipc;

/**
 * Sees each request of an IPC connection before it is sent, and may refuse it by throwing.
 */
public interface Interceptor {
    void intercept(Request request) throws Exception;
}
