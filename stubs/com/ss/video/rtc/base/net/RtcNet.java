// Stand-in for the RTC SDK's HTTP client (com.ss.video.rtc.base, the maker's RTC engine, not
// served). The RTC servers can't be had: a request goes, as a GET with its query parameters and
// headers, to the same path under the base URL that the system property rpc.base.url gives
// (default http://127.0.0.1:8765, where the stand-in back end answers from its folder of JSON
// files). The JSON answer is read into the callback's type; an HTTP error or a failed call goes
// to onError. The call blocks until it is answered.
package com.ss.video.rtc.base.net;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RtcNet {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Map<String, Call> CALLS = new ConcurrentHashMap<>();

    public enum RequestErrTime {
        BEFORE_REQUEST, REQUEST, RESPONSE
    }

    public abstract static class BaseRequestModel<T> {
        public abstract void onResponse(T result, String logId);

        public abstract void onError(RequestErrTime requestErrTime, Exception e, String message, int errorCode);

        public void onUUIDGen(String requestId) {
        }
    }

    public static void cancelRequest(String requestId) {
        Call call = CALLS.remove(requestId);
        if (call != null) {
            call.cancel();
        }
    }

    public static <T> void sendRequest(com.ss.video.rtc.base.net.BaseRequestModel request, BaseRequestModel<T> callback) {
        String requestId = UUID.randomUUID().toString();
        callback.onUUIDGen(requestId);
        HttpUrl given = HttpUrl.parse(request.getRequestUrl());
        HttpUrl base = HttpUrl.parse(System.getProperty("rpc.base.url", "http://127.0.0.1:8765"));
        if (given == null || base == null) {
            callback.onError(RequestErrTime.BEFORE_REQUEST, null, "bad url: " + request.getRequestUrl(), -1);
            return;
        }
        HttpUrl.Builder url = base.newBuilder().encodedPath(given.encodedPath());
        HashMap<String, String> params = new HashMap<>();
        request.addQueryParameter(params);
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        HashMap<String, String> headers = new HashMap<>();
        request.addRequestHeader(headers);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        Call call = CLIENT.newCall(builder.build());
        CALLS.put(requestId, call);
        try (Response response = call.execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                callback.onError(RequestErrTime.RESPONSE, null, "HTTP " + response.code() + " " + body, response.code());
                return;
            }
            Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            T result = new Gson().fromJson(body, type);
            callback.onResponse(result, response.header("X-Tt-Logid"));
        } catch (IOException | RuntimeException e) {
            callback.onError(RequestErrTime.REQUEST, e, String.valueOf(e), -1);
        } finally {
            CALLS.remove(requestId);
        }
    }
}
