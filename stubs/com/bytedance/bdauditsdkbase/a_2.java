// Stand-in for the audit SDK's entry under its short name (com.bytedance.bdauditsdkbase.a_2, the
// maker's, not served): no audit service runs here; it keeps the context and the keep-alive
// callback that the app gives and never reports an error to it.
package com.bytedance.bdauditsdkbase;

import android.content.Context;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private volatile Context context;
    private volatile b_2 keepAliveCallback;

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context;
    }

    public void a(b_2 callback) {
        this.keepAliveCallback = callback;
    }
}
