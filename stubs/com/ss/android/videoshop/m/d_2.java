// Stand-in for the video-shop player framework's full-screen helper (com.ss.android.videoshop, the
// maker's player framework, not rebuilt): a(Activity) hides the system bars again (immersive mode).
package com.ss.android.videoshop.m;

import android.app.Activity;
import android.view.View;

public class d_2 {
    public static void a(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
