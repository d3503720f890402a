package com.bytedance.transbridgefluimpl.util;

/**
 * Callbacks through which a bridge method answers.
 */
public class Calls {
    public interface RCallBack<T> {
        void onResult(T result);

        void onError(Throwable e);
    }
}
