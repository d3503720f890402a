package com.bytedance.bdp.bdpbase.ipc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the remote object an IPC interface reaches (value) and the class that serves it (target).
 * Interfaces with the same value reach the same object; an interface without it is reached by its
 * own class name.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RemoteInterface {
    String value();

    Class<?> target() default Object.class;
}
