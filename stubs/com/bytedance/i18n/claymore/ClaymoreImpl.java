// Stand-in for the claymore service library's annotation (com.bytedance.i18n.claymore): marks the
// implementation of a service interface. build/claymore-services.py registers each marked class.
package com.bytedance.i18n.claymore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClaymoreImpl {
    /** The service interface; when left out, the interface that the class implements. */
    Class<?>[] value() default {};
}
