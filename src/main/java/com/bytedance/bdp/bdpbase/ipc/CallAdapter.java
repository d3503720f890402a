package com.bytedance.bdp.bdpbase.ipc;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Turns a call into what an IPC interface's method returns (the Call itself, or its result).
 */
public interface CallAdapter<R, T> {
    /** The type of the result that the other side sends back. */
    Type responseType();

    T adapt(Call<R> call);

    abstract class Factory {
        /** The adapter for a method returning returnType, or null when this factory has none. */
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations);
    }
}
