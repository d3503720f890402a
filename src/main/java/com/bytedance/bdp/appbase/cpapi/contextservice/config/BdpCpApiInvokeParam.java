package com.bytedance.bdp.appbase.cpapi.contextservice.config;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;

import org.json.JSONObject;

/**
 * API parameters held in a JSON object. A number is handed out as the number class that the
 * handler asks for; any other value is handed out as it is, so the handler can tell a missing
 * parameter (null) from one of the wrong type.
 */
public class BdpCpApiInvokeParam implements IApiInvokeParam {
    public static final BdpCpApiInvokeParam EMPTY = new BdpCpApiInvokeParam(new SandboxJsonObject());

    private final SandboxJsonObject params;

    public BdpCpApiInvokeParam(SandboxJsonObject params) {
        this.params = params == null ? new SandboxJsonObject() : params;
    }

    @Override
    public SandboxJsonObject toJson() {
        return params;
    }

    @Override
    public Object getParam(String key, Class<?> clazz) {
        Object value = params.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof Number && !clazz.isInstance(value)) {
            Number number = (Number) value;
            if (clazz == Integer.class) {
                return number.intValue();
            } else if (clazz == Long.class) {
                return number.longValue();
            } else if (clazz == Double.class) {
                return number.doubleValue();
            } else if (clazz == Float.class) {
                return number.floatValue();
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
