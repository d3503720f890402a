/*
 * Puts the whole argument, null included, into the event map under the annotation's name. When
 * overwrite is false and the key already exists, for instance from a StaticParam, the earlier
 * value stays.
 */
package com.bytedance.retroapplog.handler;

import com.bytedance.retroapplog.ParamHandler;
import com.bytedance.retroapplog.annotation.FieldParam;

import java.util.Map;

public class FieldParamHandler extends ParamHandler<FieldParam> {

    private String name;
    private boolean overwrite;

    public FieldParamHandler(FieldParam annotation) {
        super(annotation);
        this.name = annotation.name();
        this.overwrite = annotation.overwrite();
    }

    @Override
    public void apply(Map map, Object object) {
        if (this.overwrite || !map.containsKey(this.name)) {
            map.put(name, object);
        }
    }
}
