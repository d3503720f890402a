/*
 * Built once per interface method through Builder, then read by every RemoteCall of that method.
 * The constructor works out the method's remote identity and callback positions by reflection, and
 * picks its CallAdapter from the BdpIPC. The only state that changes later is the result cache, a
 * ConcurrentHashMap that concurrent calls can read and fill.
 */
package com.bytedance.bdp.bdpbase.ipc;

import com.bytedance.bdp.bdpbase.ipc.annotation.Cache;
import com.bytedance.bdp.bdpbase.ipc.annotation.Callback;
import com.bytedance.bdp.bdpbase.ipc.annotation.Event;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the IPC core knows of one interface method: the remote name of its interface, its name and
 * parameter types, which parameters are callbacks, whether it is cached or one-way, the adapter for
 * its return type, the connection's interceptors, and (for @Cache) the results kept so far.
 */
final class ServiceMethod {
    final Method method;
    final String targetName;
    /** The @RemoteInterface target: the class that serves the interface (null for none). */
    final String targetClass;
    final String methodName;
    final String[] parameterTypes;
    final int[] callbackIndexes;
    final boolean isCache;
    final boolean isEvent;
    final List<Interceptor> interceptors;
    private final CallAdapter<?, ?> mCallAdapter;
    private final Map<List<Object>, Object> mCache = new ConcurrentHashMap<>();

    private ServiceMethod(Builder builder) {
        method = builder.mMethod;
        // Taken from the declaring interface, so a method inherited from a parent IpcInterface is
        // addressed by the parent's remote name.
        targetName = Invoker.getRemoteName(method.getDeclaringClass());
        targetClass = Invoker.getTargetClass(method.getDeclaringClass());
        methodName = method.getName();
        Class<?>[] types = method.getParameterTypes();
        parameterTypes = new String[types.length];
        // These are the Class.getName strings that findMethod compares on the serving side. For
        // example, foo(String, @Callback Listener, int) gives java.lang.String, the Listener's
        // binary name and int, with callbackIndexes [1].
        for (int i = 0; i < types.length; i++) {
            parameterTypes[i] = types[i].getName();
        }
        List<Integer> callbacks = new ArrayList<>();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < parameterAnnotations.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Callback) {
                    callbacks.add(i);
                }
            }
        }
        callbackIndexes = new int[callbacks.size()];
        for (int i = 0; i < callbackIndexes.length; i++) {
            callbackIndexes[i] = callbacks.get(i);
        }
        isCache = method.isAnnotationPresent(Cache.class);
        isEvent = method.isAnnotationPresent(Event.class);
        interceptors = builder.mInterceptors;
        // The adapter is chosen once, here, from the generic return type and the method's
        // annotations, not again on each call.
        mCallAdapter = builder.mIpc.findCallAdapter(method.getGenericReturnType(), method.getAnnotations());
    }

    CallAdapter<Object, Object> getCallAdapter() {
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) mCallAdapter;
        return adapter;
    }

    Object getCached(Object[] args) {
        // Null means a miss, or a method without @Cache.
        return isCache ? mCache.get(cacheKey(args)) : null;
    }

    void putCache(Object[] args, Object result) {
        // Null results are never kept, so a method that returns null is asked again on each call.
        if (isCache && result != null) {
            mCache.put(cacheKey(args), result);
        }
    }

    /**
     * The key is a List, so calls with equal arguments match by List.equals: args ("a", 1) give
     * the key ["a", 1]. Array arguments compare by identity.
     */
    private static List<Object> cacheKey(Object[] args) {
        List<Object> key = new ArrayList<>();
        if (args != null) {
            Collections.addAll(key, args);
        }
        return key;
    }

    static final class Builder {
        private final BdpIPC mIpc;
        private final Method mMethod;
        /**
         * Stays empty when intercept is never called or is given null; a list passed to intercept
         * is kept by reference.
         */
        private List<Interceptor> mInterceptors = Collections.emptyList();

        Builder(BdpIPC ipc, Method method) {
            mIpc = ipc;
            mMethod = method;
        }

        Builder intercept(List<Interceptor> interceptors) {
            if (interceptors != null) {
                mInterceptors = interceptors;
            }
            return this;
        }

        ServiceMethod build() {
            return new ServiceMethod(this);
        }
    }
}
