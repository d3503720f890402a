// Stand-in for the rpc client. create(Api.class) gives a proxy whose methods send their request to
// the operation's verb and path ("$POST /h_cloud/...") under the base URL that the system property
// rpc.base.url gives (by default http://127.0.0.1:8765; a host that the operation names is replaced
// by it; a parameter marked annotation.i fills its "{name}" in the path), the request written as
// JSON by Gson (GET sends its top-level fields as query parameters, an operation marked FORM by
// annotation.j as form fields). The JSON answer, parsed into the method's result type, goes to the callback
// argument (on the main thread), the returned Observable or the return value; an HTTP error or a
// failed exchange arrives as an RpcException. OkHttp does the transport.
package com.bytedance.rpc;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.rpc.a.a_2;
import com.bytedance.rpc.a.b_2;
import com.bytedance.rpc.annotation.RpcEndpoint;
import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.f;
import com.bytedance.rpc.annotation.j;
import com.bytedance.rpc.serialize.SerializeType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RpcServiceFactory {
    public static final String BASE_URL_PROPERTY = "rpc.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, List<b_2>> INTERCEPTORS = new ConcurrentHashMap<>();
    private static final List<b_2> GLOBAL_INTERCEPTORS = new CopyOnWriteArrayList<>();

    private RpcServiceFactory() {
    }

    public static <T> T create(Class<T> service) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? objectMethod(service, proxy, method, args)
                        : new Operation(service, method, args == null ? new Object[0] : args).run()));
    }

    static void addInterceptor(b_2 interceptor, Class<?>... services) {
        for (Class<?> service : services) {
            INTERCEPTORS.computeIfAbsent(service, k -> new CopyOnWriteArrayList<>()).add(interceptor);
        }
    }

    static void addGlobalInterceptor(b_2 interceptor) {
        GLOBAL_INTERCEPTORS.add(interceptor);
    }

    private static Object objectMethod(Class<?> service, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return service.getName() + " rpc proxy";
        }
    }

    private static Type typeArgument(Type type) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }

    /** One call of a service method. */
    private static final class Operation {
        final Class<?> service;
        final Method method;
        final Object[] args;
        final String operation;
        final String verb;
        final String path;
        final boolean form;
        Object request;
        a_2<Object> callback;
        Type resultType;

        @SuppressWarnings("unchecked")
        Operation(Class<?> service, Method method, Object[] args) {
            this.service = service;
            this.method = method;
            this.args = args;
            operation = operationOf(method);
            String[] parts = operation.trim().replaceFirst("^\\$", "").split("\\s+", 2);
            verb = parts[0].toUpperCase();
            String target = parts[1];
            j serialize = method.getAnnotation(j.class);
            form = serialize != null && serialize.a() == SerializeType.FORM;
            resultType = method.getGenericReturnType();
            Class<?>[] types = method.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                if (a_2.class.isAssignableFrom(types[i])) {
                    callback = (a_2<Object>) args[i];
                    resultType = typeArgument(method.getGenericParameterTypes()[i]);
                } else if (pathParameter(method.getParameterAnnotations()[i]) != null) {
                    target = target.replace("{" + pathParameter(method.getParameterAnnotations()[i]).a() + "}",
                            String.valueOf(args[i]));
                } else {
                    request = args[i];
                }
            }
            path = target.replaceFirst("^([A-Za-z]+://)?[^/]*", "");
        }

        static com.bytedance.rpc.annotation.i pathParameter(java.lang.annotation.Annotation[] annotations) {
            for (java.lang.annotation.Annotation annotation : annotations) {
                if (annotation instanceof com.bytedance.rpc.annotation.i) {
                    return (com.bytedance.rpc.annotation.i) annotation;
                }
            }
            return null;
        }

        static String operationOf(Method method) {
            RpcOperation operation = method.getAnnotation(RpcOperation.class);
            if (operation != null) {
                return operation.value().isEmpty() ? operation.a() : operation.value();
            }
            RpcEndpoint endpoint = method.getAnnotation(RpcEndpoint.class);
            if (endpoint != null) {
                return endpoint.value();
            }
            f shortOperation = method.getAnnotation(f.class);
            if (shortOperation != null) {
                return shortOperation.a();
            }
            throw new IllegalStateException(method + " names no operation");
        }

        Object run() {
            if (callback != null) {
                enqueue();
                return null;
            }
            if (method.getReturnType() == Observable.class) {
                resultType = typeArgument(resultType);
                return Observable.fromCallable(this::execute);
            }
            return execute();
        }

        Request httpRequest() {
            l modifier = new l();
            for (b_2 interceptor : interceptors()) {
                try {
                    interceptor.preHandle(service, method, args, modifier, operation);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RpcException(-1, operation + ": " + e, e);
                }
            }
            String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL).replaceAll("/+$", "");
            HttpUrl.Builder url = HttpUrl.get(base + path).newBuilder();
            for (Map.Entry<String, String> param : modifier.params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            RequestBody body = null;
            FormBody.Builder formBody = new FormBody.Builder();
            if ("GET".equals(verb) || form) {
                JsonElement fields = GSON.toJsonTree(request);
                if (fields.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> field : ((JsonObject) fields).entrySet()) {
                        JsonElement value = field.getValue();
                        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
                        if (form) {
                            formBody.add(field.getKey(), text);
                        } else {
                            url.addQueryParameter(field.getKey(), text);
                        }
                    }
                }
                if (form) {
                    body = formBody.build();
                }
            } else {
                body = RequestBody.create(JSON, GSON.toJson(request));
            }
            Request.Builder builder = new Request.Builder().url(url.build()).method(verb, body);
            for (Map.Entry<String, String> header : modifier.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            return builder.build();
        }

        Object execute() {
            try (Response response = CLIENT.newCall(httpRequest()).execute()) {
                return read(response);
            } catch (IOException e) {
                throw failed(new RpcException(-1, operation + ": " + e, e));
            }
        }

        void enqueue() {
            CLIENT.newCall(httpRequest()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    RpcException error = failed(new RpcException(-1, operation + ": " + e, e));
                    deliver(() -> callback.a(error));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response answer = response) {
                        Object result = read(answer);
                        deliver(() -> callback.a(result));
                    } catch (RpcException error) {
                        deliver(() -> callback.a(error));
                    } catch (IOException e) {
                        RpcException error = failed(new RpcException(-1, operation + ": " + e, e));
                        deliver(() -> callback.a(error));
                    }
                }
            });
        }

        Object read(Response response) throws IOException {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw failed(new RpcException(response.code(), operation + ": HTTP " + response.code() + " " + text, null));
            }
            Object result;
            try {
                result = GSON.fromJson(text, resultType);
            } catch (JsonParseException e) {
                throw failed(new RpcException(-1, operation + ": " + e.getMessage(), e));
            }
            Map<String, String> headers = new java.util.LinkedHashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name, response.header(name));
            }
            for (b_2 interceptor : interceptors()) {
                try {
                    interceptor.postHandle(service, method, result, new ThreadLocal<>(), headers, operation);
                } catch (RpcException e) {
                    throw failed(e);
                } catch (Exception e) {
                    throw failed(new RpcException(-1, operation + ": " + e, e));
                }
            }
            return result;
        }

        RpcException failed(RpcException error) {
            for (b_2 interceptor : interceptors()) {
                interceptor.exceptionHandle(service, method, error, operation);
            }
            return error;
        }

        List<b_2> interceptors() {
            List<b_2> list = new java.util.ArrayList<>(GLOBAL_INTERCEPTORS);
            List<b_2> own = INTERCEPTORS.get(service);
            if (own != null) {
                list.addAll(own);
            }
            return list;
        }

        static void deliver(Runnable delivery) {
            new Handler(Looper.getMainLooper()).post(delivery);
        }
    }
}
