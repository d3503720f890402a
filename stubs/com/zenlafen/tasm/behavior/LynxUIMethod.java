// Stand-in for the Lynx engine's UI method annotation (com.zenlafen.tasm.behavior, not rebuilt):
// marks a component's method that a page's script may call by name.
package com.zenlafen.tasm.behavior;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LynxUIMethod {
}
