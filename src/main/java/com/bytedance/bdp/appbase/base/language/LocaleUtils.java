package com.bytedance.bdp.appbase.base.language;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Locales as the processes send them: language, then country, joined by "_" or "-".
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The locale that the text names, null for an empty text. */
    public static Locale string2Locale(String language) {
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        String[] parts = language.split("[_-]", 2);
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
