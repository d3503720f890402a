// Stand-in for the claymore service library's annotation (com.bytedance.i18n.claymore): marks the
// fallback of a service interface, used when no implementation is in the build.
package com.bytedance.i18n.claymore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClaymoreNoop {
}
