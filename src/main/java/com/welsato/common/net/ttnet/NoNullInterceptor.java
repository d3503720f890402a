/*
 * Intercepts rpc calls so that requests and responses reach callers without null fields. preHandle
 * gives the first argument a default BaseReq when its baseReq field is null. postHandle calls
 * ensureResultNoNulls. That method builds a default for a null response from the method's return
 * type and stores it in the given ThreadLocal, then fills the object's fields through
 * ensureAllFieldNoNulls. createDefaultValueForType decides each default, and two skip predicates
 * decide which objects and types are left alone. noNull offers the same filling to other callers
 * for an explicit Type.
 */
package com.welsato.common.net.ttnet;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.a.b_2;
import com.bytedance.rpc.internal.TypeUtils;
import com.bytedance.rpc.l;
import com.welsato.common.base.log.HLogger;
import com.welsato.h.comm_base.proto.PB_Base;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NoNullInterceptor implements b_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-thread set of classes whose freshly built defaults are being filled right now. Example:
     * an object whose null Node field gets default n1 has n1 filled, and n1's null Node field gets
     * n2. Node is already in the set at that point, so n2 is not filled and the recursion stops.
     */
    private static final ThreadLocal<Set<Class<?>>> FILLING_DEFAULTS = new ThreadLocal<Set<Class<?>>>() {
        @Override
        protected Set<Class<?>> initialValue() {
            return new HashSet<>();
        }
    };

    public NoNullInterceptor() {
    }

    @Override
    public boolean preHandle(Class targetClass, Method targetMethod, Object[] args, l context, String label) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{targetClass, targetMethod, args, context, label}, this, changeQuickRedirect, false, 2329);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (args != null && args.length > 0) {
            // Only the first argument is treated as the request.
            Object req = args[0];
            try {
                // getDeclaredField looks only at the request's own class, not its superclasses.
                // Any reflection failure, including a missing field, is swallowed and the call
                // goes ahead.
                Field baseReqField = req.getClass().getDeclaredField("baseReq");
                if (baseReqField.get(req) == null) {
                    PB_Base.BaseReq baseReq = new PB_Base.BaseReq();
                    baseReqField.set(req, baseReq);
                }
            } catch (Exception ignored) {
                ;
            }

            // The body never vetoes the call; both branches return true.
            return true;
        } else {
            return true;
        }
    }

    @Override
    public boolean postHandle(Class targetClass, Method targetMethod, Object result, ThreadLocal response, Map<String, String> responseHeaders, String label) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{targetClass, targetMethod, result, response, responseHeaders, label}, this, changeQuickRedirect, false, 2325);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The time is taken before the fill, and the log message lambda subtracts it from the
        // current elapsed time.
        final long costStartTime = SystemClock.elapsedRealtime();
        this.ensureResultNoNulls(targetMethod, result, response);
        HLogger.tag("common-net").i(() -> {
            PatchProxyResult lambdaProxy = PatchProxy.proxy(new Object[]{new Long(costStartTime)}, null, changeQuickRedirect, true, 2326);
            if (lambdaProxy.isSupported) {
                return (String) lambdaProxy.result;
            }
            return "NoNullInterceptor postHandle ensureResultNoNulls " + (SystemClock.elapsedRealtime() - costStartTime) + "ms";
        }, new Object[0]);
        return true;
    }

    @Override
    public void exceptionHandle(Class targetClass, Method targetMethod, RpcException ex, String pathInfo) {
    }

    private void ensureResultNoNulls(Method targetMethod, Object response, ThreadLocal resultInterceptor) {
        if (PatchProxy.proxy(new Object[]{targetMethod, response, resultInterceptor}, this, changeQuickRedirect, false, 2331).isSupported) {
            return;
        }
        Object result = response;
        // For a null response, the default type comes from the method signature. Null, non-Class
        // and skipped types get no default, and then nothing further happens.
        if (response == null) {
            Type type = this.resolveResponseType(targetMethod);
            if (skipNoNullsForType(type)) {
                result = null;
            } else {
                result = createDefaultValueForType(type);
            }

            // Only a non-null default is stored, through the ThreadLocal that postHandle received
            // as response.
            if (result != null) {
                resultInterceptor.set(result);
            }
        } else {
            // A non-null response of a skipped class is left entirely untouched.
            if (skipNoNullsForType(response.getClass())) {
                return;
            }

            result = response;
        }

        // Strings, numbers, booleans, lists, maps and null are not walked.
        if (!skipNoNullsForObject(result)) {
            ensureAllFieldNoNulls(result);
        }

    }

    /**
     * Returns the given value, or a default built for type when it is null, after filling its
     * fields. Unlike ensureResultNoNulls, no skip check runs before the filling.
     */
    public static Object noNull(Object res, Type type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{res, type}, null, changeQuickRedirect, true, 2327);
        if (proxy.isSupported) {
            return proxy.result;
        } else {
            Object result = res;
            if (res == null) {
                result = createDefaultValueForType(type);
            }

            if (result != null) {
                ensureAllFieldNoNulls(result);
            }

            return result;
        }
    }

    /**
     * Needs an accessible no-argument constructor. Any failure, for an interface or an abstract
     * class for example, is logged and yields null, so the caller leaves the value null.
     */
    private static Object createSafeInstanceForType(Class<?> typeClass) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{typeClass}, null, changeQuickRedirect, true, 2324);
        if (proxy.isSupported) {
            return proxy.result;
        } else {
            Object result = null;

            try {
                result = typeClass.newInstance();
            } catch (Exception e) {
                HLogger.tag("common-net").e(e);
            }

            return result;
        }
    }

    private static Object createDefaultValueForType(Type type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 2330);
        if (proxy.isSupported) {
            return proxy.result;
        } else if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            if (raw instanceof Class) {
                Class rawClazz = (Class) raw;
                if ((rawClazz.getModifiers() & 1024) == 0) {
                    return createSafeInstanceForType(rawClazz);
                } else {
                    return List.class.isAssignableFrom(rawClazz) ? new LinkedList() : (Map.class.isAssignableFrom(rawClazz) ? new LinkedHashMap() : null);
                }
            } else {
                return null;
            }
        } else if (!(type instanceof Class)) {
            return null;
        } else if (type != Integer.class && type != int.class) {
            if (type != Double.class && type != double.class) {
                if (type != Short.class && type != short.class) {
                    if (type != Long.class && type != long.class) {
                        if (type != Boolean.class && type != boolean.class) {
                            if (type != Float.class && type != float.class) {
                                if (type != Byte.class && type != byte.class) {
                                    Class clazz = (Class) type;
                                    // String and every other CharSequence get "", and any other
                                    // class goes through createSafeInstanceForType.
                                    return CharSequence.class.isAssignableFrom(clazz) ? "" : createSafeInstanceForType(clazz);
                                } else {
                                    return Byte.valueOf((byte) 0);
                                }
                            } else {
                                return 0.0F;
                            }
                        } else {
                            return Boolean.FALSE;
                        }
                    } else {
                        return 0L;
                    }
                } else {
                    return (short) 0;
                }
            } else {
                return 0.0D;
            }
        } else {
            return 0;
        }
    }

    private static void ensureAllFieldNoNulls(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 2332).isSupported) {
            return;
        }

        // Only fields declared by the runtime class are visited, so inherited fields are never
        // filled.
        final Field[] fields = result.getClass().getDeclaredFields();
        final Field[] listOfFields = fields;
        final int length = fields.length;

        int i;
        for (i = 0; i < length; ++i) {
            Field field = listOfFields[i];
            // Lets private fields be read and written.
            field.setAccessible(true);

            try {
                Object currentValue = field.get(result);
                Object fieldValue;
                if (currentValue == null) {
                    Type fieldType = field.getGenericType();
                    fieldValue = createDefaultValueForType(fieldType);
                    if (fieldValue != null) {
                        field.set(result, fieldValue);
                        // A freshly built default is filled in turn, unless a default of the
                        // same class is already being filled. Strings, numbers, booleans,
                        // lists and maps are not descended into.
                        if (!skipNoNullsForObject(fieldValue) && FILLING_DEFAULTS.get().add(fieldValue.getClass())) {
                            try {
                                ensureAllFieldNoNulls(fieldValue);
                            } finally {
                                FILLING_DEFAULTS.get().remove(fieldValue.getClass());
                            }
                        }
                    }
                } else if ((field.getModifiers() & 8) != 8) {
                    Iterator iterator;
                    // Plain objects that neither skip check rejects are walked recursively.
                    if (!skipNoNullsForObject(currentValue) && !skipNoNullsForType(currentValue.getClass())) {
                        ensureAllFieldNoNulls(currentValue);
                    } else if (currentValue instanceof List) {
                        List list = (List) currentValue;
                        if (list.size() > 0) {
                            iterator = list.iterator();

                            while (iterator.hasNext()) {
                                fieldValue = iterator.next();
                                if (fieldValue != null && !skipNoNullsForObject(fieldValue) && !skipNoNullsForType(fieldValue.getClass())) {
                                    ensureAllFieldNoNulls(fieldValue);
                                }
                            }
                        }
                    } else if (currentValue instanceof Map) {
                        // Only map values are visited; keys are never walked.
                        Map map = (Map) currentValue;
                        if (map.size() > 0) {
                            iterator = map.entrySet().iterator();

                            while (iterator.hasNext()) {
                                Map.Entry<Object, Object> entry = (Map.Entry) iterator.next();
                                Object elementValue = entry.getValue();
                                if (elementValue != null && !skipNoNullsForObject(elementValue) && !skipNoNullsForType(elementValue.getClass())) {
                                    ensureAllFieldNoNulls(elementValue);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                ;
            }
        }

    }

    private Type resolveResponseType(Method method) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{method}, this, changeQuickRedirect, false, 2328);
        if (proxy.isSupported) {
            return (Type) proxy.result;
        }

        // A Class result is used as is. For a parameterized result its first type argument is
        // used, so X<Foo> gives Foo. Anything else gives null, and null is treated as skipped.
        Type monoType = TypeUtils.d(method.getGenericReturnType());
        if (monoType instanceof Class) {
            return monoType;
        }

        if (monoType instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) monoType).getActualTypeArguments();
            return (types != null && types.length != 0 ? types[0] : null);
        }
        return null;

    }

    private static boolean skipNoNullsForType(Type type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 2322);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Null and non-Class types, such as a ParameterizedType, are always skipped, together with
        // any class the TypeUtils check accepts.
        return type == null || !(type instanceof Class) || TypeUtils.a("com.google.protobuf.MessageLite", (Class<?>) ((Class) type));
    }

    private static boolean skipNoNullsForObject(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 2323);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // These are the values the filler never descends into: null, strings, numbers, booleans,
        // lists and maps.
        return object == null || object instanceof CharSequence || object instanceof List || object instanceof Number || object instanceof Boolean || object instanceof Map || object.getClass().isPrimitive();
    }
}
