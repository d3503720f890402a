// Stand-in for the utility library's reflection helper (com.bytedance.common.utility.reflect):
// on(class name) or on(object), call(static method without arguments), get() the result, get(field)
// and set(field, value) of an object's field, looked up in its class and the classes above it.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Field;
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

    public static Reflect on(Object object) {
        return new Reflect(object.getClass(), object);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String field) throws ReflectiveOperationException {
        return (T) field(field).get(value);
    }

    public Reflect set(String field, Object fieldValue) throws ReflectiveOperationException {
        field(field).set(value, fieldValue);
        return this;
    }

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the class above
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Reflect call(String name) throws ReflectiveOperationException {
        Method m = type.getDeclaredMethod(name);
        m.setAccessible(true);
        Object result = m.invoke(value);
        return new Reflect(result == null ? Object.class : result.getClass(), result);
    }

    public Reflect call(String name, Class<?>[] parameterTypes, Object... args) throws ReflectiveOperationException {
        Method m = type.getDeclaredMethod(name, parameterTypes);
        m.setAccessible(true);
        Object result = m.invoke(value, args);
        return new Reflect(result == null ? Object.class : result.getClass(), result);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) value;
    }
}
