// Stand-in for the rpc client's untyped calls (com.bytedance.rpc.call.RpcCalls): get, post and
// form send the request to the path under the base URL that the system property rpc.base.url
// gives (as RpcServiceFactory does: the host that RpcManager was given is replaced by it), with
// the global configuration's headers and the request's own. GET sends the parameters as the query,
// FORM as a form body, POST the raw body if one is set, else the parameters as a JSON object. The
// answer's bytes go to the callback's onSuccess on the main thread; an HTTP error (its status) or
// a failed exchange (-1) to onFailure. OkHttp does the transport.
package com.bytedance.rpc.call;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.rpc.RpcConfig;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RpcManager;
import com.bytedance.rpc.RpcRequest;
import com.bytedance.rpc.RpcServiceFactory;
import com.bytedance.rpc.callback.RpcCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RpcCalls {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private RpcCalls() {
    }

    public static void get(String path, RpcRequest request, RpcCallback<byte[]> callback) {
        send("GET", path, request, callback);
    }

    public static void post(String path, RpcRequest request, RpcCallback<byte[]> callback) {
        send("POST", path, request, callback);
    }

    public static void form(String path, RpcRequest request, RpcCallback<byte[]> callback) {
        send("FORM", path, request, callback);
    }

    private static void send(String verb, String path, RpcRequest request, final RpcCallback<byte[]> callback) {
        String base = System.getProperty(RpcServiceFactory.BASE_URL_PROPERTY, RpcServiceFactory.DEFAULT_BASE_URL)
                .replaceAll("/+$", "");
        HttpUrl.Builder url = HttpUrl.get(base + (path.startsWith("/") ? path : "/" + path)).newBuilder();
        RequestBody body = null;
        if ("GET".equals(verb)) {
            for (Map.Entry<String, String> param : request.getParams().entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        } else if ("FORM".equals(verb)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : request.getParams().entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else if (request.getBody() != null) {
            body = RequestBody.create(MediaType.parse(request.getContentType()), request.getBody());
        } else {
            body = RequestBody.create(JSON, new Gson().toJson(request.getParams()));
        }
        Request.Builder builder = new Request.Builder().url(url.build()).method("GET".equals(verb) ? "GET" : "POST", body);
        RpcConfig config = RpcManager.getGlobalConfig();
        if (config != null) {
            for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // OkHttp unzips only what it asked to be zipped; the body sent here is plain.
        builder.removeHeader("Content-Encoding");
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> callback.onFailure(new RpcException(-1, verb + " " + path + ": " + e, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    byte[] bytes = answer.body() == null ? new byte[0] : answer.body().bytes();
                    if (answer.isSuccessful()) {
                        deliver(() -> callback.onSuccess(bytes));
                    } else {
                        deliver(() -> callback.onFailure(new RpcException(answer.code(), verb + " " + path + ": HTTP " + answer.code(), null)));
                    }
                } catch (IOException e) {
                    deliver(() -> callback.onFailure(new RpcException(-1, verb + " " + path + ": " + e, e)));
                }
            }
        });
    }

    private static void deliver(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
