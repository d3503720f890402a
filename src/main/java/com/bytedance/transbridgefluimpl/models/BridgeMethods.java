package com.bytedance.transbridgefluimpl.models;

import com.bytedance.transbridge.core.IBridgeContext;
import com.bytedance.transbridge.core.IBridgeMethod;
import com.bytedance.transbridgefluimpl.annotations.SubMethod;
import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bridge methods that can be called, by name.
 */
public class BridgeMethods {
    private static final Map<String, IBridgeMethod> METHODS = new ConcurrentHashMap<>();

    public static void register(String name, IBridgeMethod method) {
        METHODS.put(name, method);
    }

    public static IBridgeMethod get(String name) {
        return METHODS.get(name);
    }

    /**
     * A module whose {@link SubMethod} methods are bridge methods of their own names. An async sub
     * method takes (context, name, params, callback); a sync one takes (context, name, params) and
     * answers with what it returns.
     */
    public abstract static class ComposeMethod implements IBridgeMethod {

        public List<String> subMethodNames() {
            List<String> names = new ArrayList<>();
            for (Method m : getClass().getMethods()) {
                if (m.isAnnotationPresent(SubMethod.class)) {
                    names.add(m.getName());
                }
            }
            return names;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void call(IBridgeContext context, String name, JsonObject params, Calls.RCallBack<Object> callback) {
            for (Method m : getClass().getMethods()) {
                SubMethod sub = m.getAnnotation(SubMethod.class);
                if (sub == null || !m.getName().equals(name)) {
                    continue;
                }
                try {
                    if (sub.isAsync()) {
                        m.invoke(this, context, name, params, (Calls.RCallBack) callback);
                    } else {
                        callback.onResult(m.invoke(this, context, name, params));
                    }
                } catch (InvocationTargetException e) {
                    callback.onError(e.getCause());
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    callback.onError(e);
                }
                return;
            }
            callback.onError(new NoSuchMethodException(name));
        }
    }
}
