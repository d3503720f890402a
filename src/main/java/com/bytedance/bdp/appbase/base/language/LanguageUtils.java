package com.bytedance.bdp.appbase.base.language;

import android.content.Context;

import java.util.Locale;

/**
 * The mini-apps' language as a query of a web page's address.
 */
public class LanguageUtils {
    private LanguageUtils() {
    }

    /** "lang=zh-CN": the language the mini-apps show. */
    public static String appendLanguageQueryParam(Context context) {
        Locale locale = LocaleManager.getInst().getCurrentLocale(context);
        return "lang=" + locale.toLanguageTag();
    }
}
