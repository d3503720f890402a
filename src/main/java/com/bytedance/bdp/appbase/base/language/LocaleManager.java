package com.bytedance.bdp.appbase.base.language;

import android.content.Context;

import java.util.Locale;

/**
 * The language the mini-apps show: the host's, as it last told the framework.
 */
public class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    private volatile Locale mLocale;

    public static LocaleManager getInst() {
        return INSTANCE;
    }

    /** A null locale keeps the one known before. */
    public void notifyLangChange(Context context, Locale locale) {
        if (locale != null) {
            mLocale = locale;
        }
    }

    /** The host's locale, else the system's. */
    public Locale getCurrentLocale(Context context) {
        Locale locale = mLocale;
        return locale != null ? locale : context.getResources().getConfiguration().locale;
    }
}
