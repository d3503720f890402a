// Stand-in for the passport SDK's entry (com.ss.android.account, not rebuilt): it keeps the
// environment that the account layer hands it.
package com.ss.android.account;

public final class f {
    private static com.ss.android.a_2 environment;

    private f() {
    }

    public static void a(com.ss.android.a_2 env) {
        environment = env;
    }
}
