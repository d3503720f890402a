// Stand-in for the crash-protection SDK's crash-portrait plugin (com.bytedance.platform.godzilla):
// not rebuilt. It keeps the app's callback, which gives the portraits of the crashes to catch and
// receives each one caught; no crash is caught here.
package com.bytedance.platform.godzilla.crash.c;

import android.content.Context;

import com.bytedance.platform.godzilla.common.c_2;

import java.util.List;

public final class f extends com.bytedance.platform.godzilla.plugin.BasePlugin {
    public final a_2 callback;

    public f(a_2 callback, Context context) {
        this.callback = callback;
    }

    public interface a_2 {
        /** A caught crash that matched this portrait. */
        void a(c_2 portrait);

        /** The portraits of the crashes to catch. */
        List<c_2> a();

        /** The app's version. */
        String b();

        /** The app's update version. */
        int c();
    }
}
