/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers one base context at a
 * time.
 */
package com.welsato.parent.module.basebiz.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ActivityUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ActivityUtil() {
    }

    public static Activity getActivityByContext(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12596);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        // Each pass checks for an Activity and then steps to the base context; a null context, or
        // a chain that reaches a non-wrapper context first, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
