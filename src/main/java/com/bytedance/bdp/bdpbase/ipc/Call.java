package com.bytedance.bdp.bdpbase.ipc;

/**
 * One call of an IPC interface's method: run it here and now (execute, which blocks until the
 * other side answers, and gives its response) or on the dispatcher with the answer handed to a
 * callback (enqueue).
 */
public interface Call<T> {
    Response<T> execute();

    void enqueue(Callback<T> callback);

    boolean isExecuted();
}
