/*
 * Each helper fetches the host Application from BdpManager's BdpContextService on every call and
 * reads that application's resources. Colour and drawable lookups go through ContextCompat.
 */
package com.bytedance.bdp.appbase.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

/**
 * Reads the host application's resources for the mini-app framework's views.
 */
public class ResUtils {
    public static Application getApplication() {
        return BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * formatArgs fill the string's format placeholders as String.format does. For example, "%1$d
     * items" with 3 gives "3 items".
     */
    public static String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /**
     * This resolves against the host application's context, so a theme-dependent colour follows
     * the application theme and not an activity's.
     */
    public static int getColor(int resId) {
        return getColor(getApplication(), resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getApplication(), resId);
    }
}
