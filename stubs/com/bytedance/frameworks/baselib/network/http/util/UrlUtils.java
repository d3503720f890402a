// Stand-in for the network library's address helper (com.bytedance.frameworks, not served): splits
// an address into its base ("scheme://host[:port]") and the rest, and reads its query into a map.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.Map;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static Pair<String, String> parseUrl(String url, Map<String, String> queryMap) throws IOException {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new IOException(e.getMessage(), e);
        }
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new IOException("bad url: " + url);
        }
        String base = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() >= 0 ? ":" + uri.getPort() : "");
        String query = uri.getRawQuery();
        if (query != null && queryMap != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int i = pair.indexOf('=');
                queryMap.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        String path = uri.getRawPath();
        return new Pair<>(base, path == null || path.isEmpty() ? "/" : path);
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }
}
