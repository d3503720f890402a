// Stand-in for the utility library's reflection helper (com.bytedance.common.utility.reflect):
// on(class name), call(static method without arguments), get() the result.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;

public final class Reflect {
    private final Class<?> type;
    private final Object value;

    private Reflect(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static Reflect on(String className) throws ClassNotFoundException {
        return new Reflect(Class.forName(className), null);
    }

    public Reflect call(String name) throws ReflectiveOperationException {
        Method m = type.getDeclaredMethod(name);
        m.setAccessible(true);
        Object result = m.invoke(value);
        return new Reflect(result == null ? Object.class : result.getClass(), result);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) value;
    }
}
