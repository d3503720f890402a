// Stand-in for the network library's call (com.bytedance.retrofit2, not served): one HTTP exchange,
// run on the caller's thread or queued, and cancellable.
package com.bytedance.retrofit2;

public interface Call<T> {
    SsResponse<T> execute() throws Exception;

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();
}
