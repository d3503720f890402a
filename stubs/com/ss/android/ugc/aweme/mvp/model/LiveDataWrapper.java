// Stand-in for the camera SDK's loading wrapper (com.ss.android.ugc.aweme.mvp): a status with the
// data or the error that came with it.
package com.ss.android.ugc.aweme.mvp.model;

public class LiveDataWrapper<T> {
    public enum STATUS { LOADING, SUCCESS, ERROR }

    public STATUS status;
    public T data;
    public Throwable error;

    public LiveDataWrapper(STATUS status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }
}
