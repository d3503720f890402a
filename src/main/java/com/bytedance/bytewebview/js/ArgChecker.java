/*
 * Throws IllegalArgumentException naming the parameter when the argument is null.
 */
package com.bytedance.bytewebview.js;

public class ArgChecker {

	public static void checkNotNull(Object arg, String name) {
		if (arg == null) {
			throw new IllegalArgumentException("param " + name + " can't be null !!");
		}
	}
}
