// Stand-in for the account SDK's NetworkUtils (com.bytedance.sdk.account, not served).
package com.bytedance.sdk.account.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Whether the device has a connected network. */
    public static boolean a(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A response's body as text. */
    public static final class Response {
        public final String body;

        Response(String body) {
            this.body = body;
        }
    }

    /** POSTs params form-encoded; an answer outside 2xx throws HttpResponseException. */
    public static Response executePost(int maxLength, String url, Map<String, String> params, List<Object> headers)
            throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        }
        // The headers argument is never sent in this stub, unlike the SDK's call, which adds them
        // to the request.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() / 100 != 2) {
            throw new HttpResponseException(c.getResponseCode(), c.getResponseMessage());
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0 && (maxLength <= 0 || out.size() < maxLength)) {
                out.write(buf, 0, n);
            }
            return new Response(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
