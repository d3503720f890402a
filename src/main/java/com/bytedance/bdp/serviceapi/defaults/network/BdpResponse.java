/*
 * Holds the result of one HTTP call: status code, message, headers, an optional error, and a body
 * that starts as an InputStream. The body is read lazily. getRawData drains the stream once and
 * caches the bytes, and getStringBody decodes those bytes once through StringDecoder and caches
 * the text. setBody with a different stream clears both caches. Content length comes from an
 * explicit value, or else from a content-length header matched ignoring case.
 */
package com.bytedance.bdp.serviceapi.defaults.network;

import com.bytedance.bdp.bdpbase.util.IOUtils;
import com.bytedance.platform.godzilla.crash.strings.StringDecoder;
import com.tt.miniapphost.AppBrandLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BdpResponse{
    private final String TAG = "bdp_BdpResponse";
    /**
     * Stays -1 until set, which isSuccessful treats as failure, since only 200 to 299 count as
     * success.
     */
    private int code = -1;
    private String message;
    private InputStream body;
    private byte[] rawData;
    private String stringBody;
    private final Map<String, String> headers = new HashMap<>();
    private long contentLength = -1;
    private Throwable throwable;

    public BdpResponse() {
    }

    /**
     * The stream and byte array are shared with the source, so reading the body through one
     * instance consumes it for the other; only the header map is copied.
     */
    public BdpResponse(BdpResponse response){
        this.code = response.code;
        this.message = response.message;
        this.body = response.body;
        this.rawData = response.rawData;
        this.stringBody = response.stringBody;
        this.headers.putAll(response.headers);
        this.contentLength = response.contentLength;
        this.throwable = response.throwable;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public BdpResponse setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BdpResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public InputStream getBody() {
        return body;
    }

    public long getContentLength() {
        // Only a negative stored length triggers the header scan. For example, "Content-Length:
        // 512" gives 512, while "abc" or a missing header falls back to the stored -1. The parsed
        // value is not stored, so every call scans again.
        if (contentLength < 0) {
            try {
                for (String key : headers.keySet()) {
                    if ("content-length".equalsIgnoreCase(key)) {
                        return Long.parseLong(headers.get(key));
                    }
                }
            } catch (Exception e) {
            }
        }
        return contentLength;
    }

    /**
     * 只返回实际内容长度
     */
    public long getTrustedContentLength() {
        // Tries the cached bytes, then the declared length, and only then drains the stream. That
        // last step consumes body, and -1 means none of the three produced a length.
        if (rawData != null) {
            return rawData.length;
        }
        long contentSize = getContentLength();
        if (contentSize >= 0) {
            return contentSize;
        }
        byte[] raw = getRawData();
        if (raw == null) {
            return -1;
        }
        return raw.length;
    }

    public BdpMediaType getMediaType() {
        try {
            // The first content-type key found is parsed; a missing header or any Throwable from
            // parsing gives null.
            for (String key : headers.keySet()) {
                if ("content-type".equalsIgnoreCase(key)) {
                    return BdpMediaType.parse(headers.get(key));
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    public BdpResponse setContentLength(long contentLength) {
        this.contentLength = contentLength;
        return this;
    }

    public String getStringBody() {
        if (this.stringBody != null) {
            return stringBody;
        }
        byte[] rawData = getRawData();
        // An empty result is not cached, so a later call retries after setBody supplies a stream.
        if (rawData == null) {
            return "";
        }

        stringBody = string(rawData);
        return stringBody;
    }


    private String string(byte[] bytes) {
        try {
            // Any Throwable from decoding is logged under the "TmaResponse" tag and turned into
            // "".
            return new_java_lang_String_by_knot(bytes);
        } catch(Throwable e) {
            AppBrandLogger.e("TmaResponse", e);
            return "";
        }
    }

    public BdpResponse setBody(InputStream body) {
        // Compared by identity: passing the same stream keeps the cached bytes and text, and a new
        // stream clears them so both getters read again.
        if(this.body != body) {
            this.body = body;
            rawData = null;
            stringBody = null;
        }
        return this;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public BdpResponse setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public BdpResponse setHeaders(Map<String, String> headers) {
        // Unlike the request class, there is no null guard here, so putAll(null) throws
        // NullPointerException after the map has already been cleared.
        this.headers.clear();
        this.headers.putAll(headers);
        return this;
    }

    public String getHeader(String key) {
        Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            String title = iterator.next().getKey();
            if (title.equalsIgnoreCase(key))
                return headers.get(title);
        }
        return null;
    }

    public void addHeader(String key, String value) {
        // A plain put replaces any value under exactly the same key, without the comma joining
        // that BdpRequest.addHeader performs.
        headers.put(key, value);
    }

    public byte[] getRawData() {
        if (rawData != null) {
            return rawData;
        }

        if (body != null) {
            try {
                // On IOException the failure is logged and rawData stays null, so the next call
                // tries the same stream again.
                rawData = IOUtils.toByteArray(body);

            } catch (IOException e) {
                AppBrandLogger.e(TAG, "getRawData fail", e);
            }
        }

        return rawData;
    }

    public static String new_java_lang_String_by_knot(byte[] bytes) {
        // Public static helper that delegates the bytes-to-text conversion to
        // StringDecoder.decode.
        return StringDecoder.decode(bytes);
    }
}
