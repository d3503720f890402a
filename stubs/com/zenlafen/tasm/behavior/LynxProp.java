// Stand-in for the Lynx engine's property annotation (com.zenlafen.tasm.behavior, not rebuilt): the
// property's name and default, under the two sets of member names that the components use.
package com.zenlafen.tasm.behavior;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LynxProp {
    String a() default "";

    boolean f() default false;

    int e() default 0;

    String name() default "";

    boolean defaultBoolean() default false;

    int defaultInt() default 0;
}
