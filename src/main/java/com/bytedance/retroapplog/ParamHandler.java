/*
 * Base for per-parameter strategies that merge one call argument into the event map, keeping their
 * configuring annotation.
 */
package com.bytedance.retroapplog;

import java.lang.annotation.Annotation;
import java.util.Map;

public abstract class ParamHandler<T extends Annotation> {

    protected T annotation;

    public ParamHandler(T annotation) {
        this.annotation = annotation;
    }

    public abstract void apply(Map map, Object object);
}
