// Stand-in for the rpc client's type helpers (com.bytedance.rpc.internal.TypeUtils) under their
// short names: d(type) is the type with a wildcard replaced by its upper bound; a(name, class)
// tells whether the class is, extends or implements the class of that name.
package com.bytedance.rpc.internal;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static Type d(Type type) {
        if (type instanceof WildcardType) {
            return ((WildcardType) type).getUpperBounds()[0];
        }
        return type;
    }

    public static boolean a(String className, Class<?> type) {
        if (type == null) {
            return false;
        }
        if (type.getName().equals(className)) {
            return true;
        }
        for (Class<?> face : type.getInterfaces()) {
            if (a(className, face)) {
                return true;
            }
        }
        return a(className, type.getSuperclass());
    }
}
