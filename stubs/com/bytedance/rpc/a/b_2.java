// Stand-in for the rpc client's interceptor, registered for service classes through m.a: it may
// add headers before a call (false stops the call), sees each result and each failure. Registered
// through m.a(interceptor) alone, it sees the calls of every service.
package com.bytedance.rpc.a;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.l;

import java.lang.reflect.Method;
import java.util.Map;

public interface b_2 {
    boolean preHandle(Class<?> serviceClass, Method method, Object[] parameters, l modifier, String operationType) throws Exception;

    @SuppressWarnings("rawtypes")
    boolean postHandle(Class serviceClass, Method method, Object result, ThreadLocal resultReset, Map<String, String> headers, String operationType) throws Exception;

    void exceptionHandle(Class<?> serviceClass, Method method, RpcException error, String operationType);
}
