/*
 * Turns one reflected interface method into an event reporter. The constructor reads the method's
 * annotations once to fix the event name and the constant key/value pairs, and picks one
 * ParamHandler for each parameter from that parameter's annotations. call() then builds a fresh
 * map for each invocation, seeds it with the static pairs, lets each handler merge its argument,
 * and sends the map as a JSONObject through AppLogNewUtils.onEventV3. RetroAppLog builds and
 * caches these instances, so parsing runs once per method.
 */
package com.bytedance.retroapplog;

import android.text.TextUtils;

import com.bytedance.retroapplog.annotation.EventName;
import com.bytedance.retroapplog.annotation.FieldParam;
import com.bytedance.retroapplog.annotation.JsonParam;
import com.bytedance.retroapplog.annotation.ParamMap;
import com.bytedance.retroapplog.annotation.StaticParam;
import com.bytedance.retroapplog.annotation.StaticParams;
import com.bytedance.retroapplog.handler.FieldParamHandler;
import com.bytedance.retroapplog.handler.JsonParamHandler;
import com.bytedance.retroapplog.handler.ParamMapHandler;
import com.bytedance.retroapplog.log.Log2;
import com.ss.android.common.lib.AppLogNewUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogMethod {

    private String eventName;

    /**
     * Filled only during construction; a StaticParam met later in iteration order replaces an
     * earlier one with the same key.
     */
    private Map<String, Object> staticParams = new HashMap<>();

    private final Annotation[] methodAnnotations;
    private final Annotation[][] parameterAnnotations;
    /**
     * Has the same length as the parameter list; a null slot means that argument is skipped at
     * call time.
     */
    private final ParamHandler[] parameterHandlers;

    LogMethod(Method method) {
        this.methodAnnotations = method.getAnnotations();
        this.parameterAnnotations = method.getParameterAnnotations();
        this.parameterHandlers = new ParamHandler[parameterAnnotations.length];

        // The handler array is sized first so parseParameterAnnotations can index it; call() reads
        // only the results of these two parses.
        this.parseMethodAnnotations();
        this.parseParameterAnnotations();
    }

    void call(Object[] args) {
        // Without an EventName annotation, or with its default empty name, nothing is reported.
        if (TextUtils.isEmpty(eventName)) {
            Log2.warn("LogMethod", "call() event is null!");
            return;
        }

        // Static pairs go in first and handlers then run in parameter order, so a handler may
        // replace a static value. For example, static from=a plus a FieldParam named from (default
        // overwrite) gives the argument's value.
        Map<String, Object> map = new HashMap<>();

        // 静态参数
        map.putAll(staticParams);

        // A proxy passes null args for a no-argument method, and the event is still sent with the
        // static pairs alone.
        if (args != null) {
            if (args.length != this.parameterHandlers.length) {
                Log2.error("LogMethod", "call(): parameters length not match args length");
                return;
            } else {
                for (int i = 0; i < args.length; i++) {
                    if (this.parameterHandlers[i] == null) {
                        Log2.warn("LogMethod", String.format("call(): no parameter handler for parameter at index %d", i));
                    } else {
                        ParamHandler handler = this.parameterHandlers[i];
                        handler.apply(map, args[i]);
                    }
                }
            }
        }

        AppLogNewUtils.onEventV3(eventName, new JSONObject(map));
    }

    // 1. 将Method的注解解析出来
    private void parseMethodAnnotations() {
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof EventName) {
                parseEventName((EventName) annotation);
            } else if (annotation instanceof StaticParam) {
                parseStaticParam((StaticParam) annotation);
            } else if (annotation instanceof StaticParams) {
                parseStaticParams((StaticParams) annotation);
            }
        }
    }

    private void parseEventName(EventName annotation) {
        this.eventName = annotation.name();
    }

    private void parseStaticParam(StaticParam annotation) {
        staticParams.put(annotation.key(), annotation.value());
    }

    private void parseStaticParams(StaticParams annotation) {
        StaticParam[] params = annotation.params();

        for (StaticParam param : params) {
            parseStaticParam(param);
        }
    }

    // 2. 将方法的参数的注解解析出来
    private void parseParameterAnnotations() {
        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation[] annotations = parameterAnnotations[i];

            if (annotations == null || annotations.length == 0) {
                Log2.warn("LogMethod", String.format("no annotation fond at index %d", i));
                parameterHandlers[i] = null;
            } else {
                parameterHandlers[i] = parseParameterHandler(annotations);
            }
        }
    }

    /**
     * The first recognised annotation wins, so a parameter carrying both FieldParam and ParamMap
     * is handled only by whichever one the reflection array lists first.
     */
    private ParamHandler parseParameterHandler(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof FieldParam) {
                return new FieldParamHandler((FieldParam) annotation);
            } else if (annotation instanceof ParamMap) {
                return new ParamMapHandler((ParamMap) annotation);
            } else if (annotation instanceof JsonParam) {
                return new JsonParamHandler((JsonParam) annotation);
            }
        }

        Log2.warn("LogMethod", "parseParameterHandler(): no RetroAppLog annotation");
        return null;
    }

}
