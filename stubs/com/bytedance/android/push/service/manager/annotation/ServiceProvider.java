// Stand-in for the push SDK's service-provider mark (com.bytedance.android.push, not served): the
// push SDK finds the classes so marked; it is not rebuilt, so nothing reads the mark here.
package com.bytedance.android.push.service.manager.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
}
