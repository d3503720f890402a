package com.bytedance.flutter.vessel.utils;

import java.lang.reflect.Method;

/**
 * Calls engine methods that a given engine build may not have; a missing method is skipped.
 */
public class ReflectUtils {
    public static Method getMethod(Class<?> clazz, String name, Class<?>[] parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Invokes the method on receiver[0] (a static method when receiver is null or empty); null when it cannot. */
    public static Object invokeMethod(Class<?> clazz, String name, Class<?>[] parameterTypes, Object[] args, Object[] receiver) {
        Method method = getMethod(clazz, name, parameterTypes);
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(receiver == null || receiver.length == 0 ? null : receiver[0], args);
        } catch (Exception e) {
            return null;
        }
    }
}
