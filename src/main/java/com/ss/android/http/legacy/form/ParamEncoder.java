/*
 * Builds a form-urlencoded string from name/value records: each side is percent-encoded with the
 * given charset and the pairs are joined with ampersands.
 */
package com.ss.android.http.legacy.form;

import com.ss.android.http.legacy.RecordListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

@Deprecated
public class ParamEncoder {
    /**
     * For example, records ("a b","1") and ("c",null) give "a+b=1&c=", and an empty list gives an
     * empty string.
     */
    public static String format(List<? extends RecordListView> list, String charset) {
        StringBuilder sb = new StringBuilder();
        for (RecordListView recordListView : list) {
            String encode = encode(recordListView.getName(), charset);
            String value = recordListView.getValue();
            String encode2 = value != null ? encode(value, charset) : "";
            // The separator goes before every pair except the first, so the result never ends with
            // an ampersand.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(encode);
            sb.append("=");
            sb.append(encode2);
        }
        return sb.toString();
    }

    private static String encode(String value, String charset) {
        try {
            // A null charset falls back to ISO-8859-1, and an unknown charset name surfaces as
            // IllegalArgumentException.
            if (charset == null) {
                charset = "ISO-8859-1";
            }
            return URLEncoder.encode(value, charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
