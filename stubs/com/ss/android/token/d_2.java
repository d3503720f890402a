// Stand-in for the passport token SDK's entry (com.ss.android.token, not rebuilt): it keeps the
// config it is initialised with; no token is ever fetched.
package com.ss.android.token;

import android.content.Context;

public final class d_2 {
    private static b_2 config;

    private d_2() {
    }

    public static void a(Context context, b_2 tokenConfig) {
        config = tokenConfig;
    }
}
