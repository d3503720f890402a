// Stand-in for the Echometer memory monitor (com.bytedance.f.a), a debug-channel tool for old
// Android versions (5.0 to 7.1): no monitor here, so starting it only says so in the log.
package com.bytedance.f.a;

import android.app.Application;
import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(Application application) {
        Log.i("Echometer", "no memory monitor in this build");
    }
}
