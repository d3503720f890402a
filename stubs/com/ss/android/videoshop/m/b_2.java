// Stand-in for the video-shop player framework's context helper (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): a(Context) finds the activity behind a context.
package com.ss.android.videoshop.m;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class b_2 {
    public static Activity a(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
