/*
 * Creates dynamic proxies for logging interfaces. Each call on a proxy method is routed to a
 * LogMethod built from that method's annotations and reported as an event, and the proxy then
 * returns null. LogMethod objects are cached per Method in a single process-wide instance, so
 * annotations are parsed once per method.
 */
package com.bytedance.retroapplog;

import com.bytedance.retroapplog.log.Log2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RetroAppLog {

    /**
     * Lazy holder: the singleton is created on the first getInstance() call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class Holder2 {
        public static RetroAppLog INSTANCE = new RetroAppLog();
    }

    private static RetroAppLog getInstance() {
        return Holder2.INSTANCE;
    }

    private RetroAppLog() {

    }

    /**
     * 从缓存中获取 Method 的 LogMethod 对象，避免每次调用时都需要解析注解。
     * 当 RetroAppLog cache 中不存在注解时，则利用 double-check 进行双重检测，使用 synchronized 进行锁保护，防止重复解析
     */
    private final Map<Method, LogMethod> logMethodCache = new ConcurrentHashMap<>();

    public static <T> T create(final Class<T> service) {
        return RetroAppLog.getInstance().createProxy(service);
    }

    /**
     * 使用动态代理为logger类创建代理
     */
    @SuppressWarnings("unchecked")
    private <T> T createProxy(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object... args) throws Throwable {

                // If the method is a method from Object then defer to normal invocation.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }

                LogMethod logMethod = getLogMethod(method);
                logMethod.call(args);

                // Because null is always returned, proxied methods should be void; a primitive
                // return type would make the proxy throw NullPointerException.
                return null;
            }
        });
    }

    /**
     * 主要是从缓存中获取 Method 的 LogMethod 对象，避免每次调用时都需要解析注解。
     * 当 RetroAppLog cache 中不存在注解时，则利用 double-check 进行双重检测，使用 synchronized 进行锁保护，防止重复解析
     */
    public LogMethod getLogMethod(Method method) {
        LogMethod logMethod = logMethodCache.get(method);
        if (logMethod != null) {
            Log2.debug("getLogMethod(): match cache");
            return logMethod;
        }

        // The second lookup under the lock stops two threads that both missed the cache from each
        // building and storing a LogMethod.
        synchronized (logMethodCache) {
            logMethod = logMethodCache.get(method);

            if (logMethod == null) {
                logMethod = new LogMethod(method);
                logMethodCache.put(method, logMethod);
            }
        }

        return logMethod;
    }

}
