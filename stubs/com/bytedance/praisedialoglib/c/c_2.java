// Stand-in for the praise-dialog SDK (com.bytedance.praisedialoglib): its start; it keeps the
// host's provider and follows the resumed activity.
package com.bytedance.praisedialoglib.c;

import android.app.Application;
import com.bytedance.praisedialoglib.b.b_2;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private b_2 provider;

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(b_2 provider, Application application) {
        this.provider = provider;
        com.bytedance.praisedialoglib.d.a_2.a(application);
    }

    public b_2 b() {
        return provider;
    }
}
