// Stand-in for the rpc client's plain HTTP call (com.bytedance.rpc.http.RpcHttp): a GET of the URL
// with the parameters as its query and the default client's headers, over OkHttp. The answer's
// body comes back as text for String, else parsed from JSON by Gson; a failed exchange or an HTTP
// error throws RpcException.
package com.bytedance.rpc.http;

import com.bytedance.rpc.RpcClient;
import com.bytedance.rpc.RpcException;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RpcHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private RpcHttp() {
    }

    public static Object request(String url, Map<String, String> params, Class<?> type) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder request = new Request.Builder().url(builder.build());
        for (Map.Entry<String, String> e : RpcClient.getDefault().getHeaders().entrySet()) {
            request.header(e.getKey(), e.getValue());
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new RpcException(response.code(), "HTTP " + response.code(), null);
            }
            return type == String.class ? body : new Gson().fromJson(body, type);
        } catch (IOException e) {
            throw new RpcException(-1, e.getMessage(), e);
        }
    }
}
