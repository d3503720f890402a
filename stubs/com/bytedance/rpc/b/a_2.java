// Stand-in for the rpc client's raw download under its short name (com.bytedance.rpc.b.a_2): a(url,
// params, callback) GETs the URL, the parameters as its query, with the default client's headers,
// over OkHttp; the body's bytes, or the RpcException of a failed exchange or HTTP error, reach the
// callback on the main thread. a(url, params, type) and b(url, params, type) GET or POST on the
// calling thread, to this machine's base URL; b(url, body, type) POSTs a body built by rpc.e.
package com.bytedance.rpc.b;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.rpc.RpcClient;
import com.bytedance.rpc.RpcException;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class a_2 {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private a_2() {
    }

    /**
     * The same GET, answered on the calling thread: the body as text, or through Gson as another
     * type. The host that the URL names is replaced by the base URL of rpc.base.url (this machine).
     */
    public static <T> T a(String url, Map<String, String> params, Class<T> type) throws IOException {
        HttpUrl.Builder builder = HttpUrl.get(local(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return execute(new Request.Builder().url(builder.build()), url, type);
    }

    /** A POST of the parameters as form fields, answered as a(url, params, type) answers. */
    public static <T> T b(String url, Map<String, String> params, Class<T> type) throws IOException {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return execute(new Request.Builder().url(local(url)).post(form.build()), url, type);
    }

    /** A POST of a built body (com.bytedance.rpc.e), answered as a(url, params, type) answers. */
    public static <T> T b(String url, okhttp3.RequestBody body, Class<T> type) throws IOException {
        return execute(new Request.Builder().url(local(url)).post(body), url, type);
    }

    private static String local(String url) {
        String base = System.getProperty(com.bytedance.rpc.RpcServiceFactory.BASE_URL_PROPERTY,
                com.bytedance.rpc.RpcServiceFactory.DEFAULT_BASE_URL).replaceAll("/+$", "");
        return base + url.replaceFirst("^([A-Za-z]+://)?[^/]*", "");
    }

    @SuppressWarnings("unchecked")
    private static <T> T execute(Request.Builder request, String url, Class<T> type) throws IOException {
        for (Map.Entry<String, String> e : RpcClient.getDefault().getHeaders().entrySet()) {
            request.header(e.getKey(), e.getValue());
        }
        try (Response answer = CLIENT.newCall(request.build()).execute()) {
            if (!answer.isSuccessful()) {
                throw new IOException(url + ": HTTP " + answer.code());
            }
            String text = answer.body() == null ? "" : answer.body().string();
            return type == String.class ? (T) text : new com.google.gson.Gson().fromJson(text, type);
        }
    }

    public static void a(String url, Map<String, String> params, com.bytedance.rpc.a.a_2<byte[]> callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(builder.build());
        for (Map.Entry<String, String> e : RpcClient.getDefault().getHeaders().entrySet()) {
            request.header(e.getKey(), e.getValue());
        }
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RpcException error = new RpcException(-1, url + ": " + e, e);
                main.post(() -> callback.a(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    byte[] body = answer.body() == null ? new byte[0] : answer.body().bytes();
                    if (!answer.isSuccessful()) {
                        RpcException error = new RpcException(answer.code(), url + ": HTTP " + answer.code(), null);
                        main.post(() -> callback.a(error));
                    } else {
                        main.post(() -> callback.a(body));
                    }
                } catch (IOException e) {
                    RpcException error = new RpcException(-1, url + ": " + e, e);
                    main.post(() -> callback.a(error));
                }
            }
        });
    }
}
