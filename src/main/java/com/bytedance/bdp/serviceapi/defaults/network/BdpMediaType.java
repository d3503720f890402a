/*
 * Parses a content type into a lower-cased type and subtype plus its charset name. The string as
 * given is kept for toString, and charset resolves the name with a fallback.
 */
package com.bytedance.bdp.serviceapi.defaults.network;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * A content type such as "text/plain; charset=utf-8": its type, subtype and charset.
 */
public final class BdpMediaType {
    private final String mediaType;
    private final String type;
    private final String subtype;
    private final String charset;

    private BdpMediaType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /** Returns null when the string is no type/subtype. */
    public static BdpMediaType parse(String string) {
        if (string == null) {
            return null;
        }
        // 'Text/HTML; charset="UTF-8"' gives type text, subtype html and charset UTF-8.
        String[] parts = string.split(";");
        String[] ts = parts[0].trim().split("/");
        // Rejects 'text', 'text/', '/html' and 'a/b/c'.
        if (ts.length != 2 || ts[0].isEmpty() || ts[1].isEmpty()) {
            return null;
        }
        String charset = null;
        // The parameter name is matched in any case, but the value keeps its case; a later charset
        // parameter replaces an earlier one.
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i].trim();
            if (p.toLowerCase(Locale.US).startsWith("charset=")) {
                charset = p.substring("charset=".length()).replace("\"", "");
            }
        }
        return new BdpMediaType(string, ts[0].toLowerCase(Locale.US), ts[1].toLowerCase(Locale.US), charset);
    }

    public String type() {
        return type;
    }

    public String subtype() {
        return subtype;
    }

    public Charset charset(Charset defaultValue) {
        try {
            // An illegal or unsupported name also returns defaultValue, because both exceptions
            // extend IllegalArgumentException.
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
