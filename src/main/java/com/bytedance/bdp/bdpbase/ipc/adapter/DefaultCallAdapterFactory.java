/*
 * Supplies the fallback CallAdapter for each interface method's return type. get chooses by the
 * generic return type. A parameterized Call gets a pass-through adapter whose response type is
 * Call's type argument. Any other type gets an adapter that turns the Call into a plain value.
 * That adapter checks the method's annotations for @Event once, when it is made.
 */
package com.bytedance.bdp.bdpbase.ipc.adapter;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.ipc.Call;
import com.bytedance.bdp.bdpbase.ipc.CallAdapter;
import com.bytedance.bdp.bdpbase.ipc.Response;
import com.bytedance.bdp.bdpbase.ipc.annotation.Event;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The adapters every IPC connection has: a method returning Call gets the call itself; any other
 * method runs the call at once and returns its result (a one-way @Event method sends it on the
 * dispatcher and returns at once). A failed call gives null, or 0 / false for a primitive.
 */
public final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    public static final DefaultCallAdapterFactory INSTANCE = new DefaultCallAdapterFactory();

    private DefaultCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations) {
        if (returnType instanceof ParameterizedType
                && ((ParameterizedType) returnType).getRawType() == Call.class) {
            // For Call<String> the response type is String. A raw Call is not a ParameterizedType,
            // so it falls through to the value adapter below.
            final Type responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            return new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    // The caller chooses execute or enqueue on the Call it gets back.
                    return call;
                }
            };
        }
        boolean event = false;
        if (annotations != null) {
            for (Annotation annotation : annotations) {
                event |= annotation instanceof Event;
            }
        }
        final boolean isEvent = event;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return returnType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                if (isEvent) {
                    // With no callback, the result and any failure are dropped, and the method
                    // returns at once with its type's default.
                    call.enqueue(null);
                    return defaultValue(returnType);
                }
                // Blocks the calling thread until the other side answers.
                Response<Object> response = call.execute();
                if (!response.isSuccess()) {
                    BdpLogger.e("IPC_CallAdapter", "call failed", response);
                }
                Object result = response.getResult();
                // A failed call leaves the result null: an int method whose call fails returns 0,
                // and an Integer method returns null.
                return result != null ? result : defaultValue(returnType);
            }
        };
    }

    /**
     * Only the eight primitive classes get a value; boxed types, other objects and void give null.
     * A proxied method with a primitive return cannot hand back null.
     */
    private static Object defaultValue(Type type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type == short.class) {
            return (short) 0;
        } else if (type == byte.class) {
            return (byte) 0;
        } else if (type == char.class) {
            return (char) 0;
        }
        return null;
    }
}
