// Stand-in for the AppLog SDK's HTTP helper (com.ss.android.common.util): plain GET and POST over
// HttpURLConnection, the body gzip-compressed when asked; the response body as text.
package com.ss.android.common.util;

import com.bytedance.common.utility.NetworkUtils.CompressType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static String executeGet(int headerMode, String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return read(c);
    }

    public static String executePost(int headerMode, String url, byte[] body, CompressType compress, String contentType)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        byte[] data = body;
        if (compress == CompressType.GZIP) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream z = new GZIPOutputStream(zipped)) {
                z.write(body);
            }
            data = zipped.toByteArray();
            c.setRequestProperty("Content-Encoding", "gzip");
        }
        try (OutputStream o = c.getOutputStream()) {
            o.write(data);
        }
        return read(c);
    }

    private static String read(HttpURLConnection c) throws IOException {
        if (c.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + c.getResponseCode() + " from " + c.getURL());
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
