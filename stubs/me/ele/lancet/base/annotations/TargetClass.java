// Stand-in for the Lancet bytecode weaver's annotation (me.ele.lancet, not served): no weaving
// happens here, so the annotated method is only an ordinary method.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import me.ele.lancet.base.Scope;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface TargetClass {
    String value();

    Scope scope() default Scope.SELF;
}
