package com.bytedance.bdp.bdpbase.ipc;

/**
 * The answer of an enqueued call: its result, or why it failed.
 */
public interface Callback<T> {
    void onResponse(Call<T> call, T response);

    void onFailure(Call<T> call, Throwable throwable);
}
