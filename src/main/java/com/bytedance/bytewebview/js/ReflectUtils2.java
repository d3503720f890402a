/*
 * Finds a declared method of any visibility by name and parameter types. It starts at the target's
 * class and climbs superclasses, and returns null if nothing below Object declares it.
 */
package com.bytedance.bytewebview.js;

import java.lang.reflect.Method;

public class ReflectUtils2 {

	public static Method findMethod(Object target, String methodName, Class<?>... parameterTypes) {
		Class<?> clazz = target.getClass();
		while (clazz != Object.class) {
			if (clazz == null) {
				return null;
			}
			try {
				// Any lookup failure moves the search to the superclass.
				return clazz.getDeclaredMethod(methodName, parameterTypes);
			} catch (Exception e) {
				clazz = clazz.getSuperclass();
			}
		}
		return null;
	}
}
