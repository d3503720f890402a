// Stand-in for the RTC SDK's uploader (com.ss.video.rtc.engine, the maker's RTC SDK, not served): posts over HTTP.
package com.ss.video.rtc.engine.utils;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUploader {
    private static final OkHttpClient DEFAULT = new OkHttpClient();

    /** Posts the file; true when the server took it. */
    public static boolean upload(OkHttpClient client, String path, String contentType, HttpUrl url) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse(contentType), new File(path));
        try (Response response = (client == null ? DEFAULT : client).newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.isSuccessful();
        }
    }

    /** Posts JSON text; true when the server took it. */
    public static boolean post(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        try (Response response = DEFAULT.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.isSuccessful();
        }
    }
}
