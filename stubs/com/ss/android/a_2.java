// Stand-in for the passport SDK's environment (com.ss.android, not rebuilt): what the account layer
// hands it at init (its host, context, checkers and callback).
package com.ss.android;

import android.content.Context;

public abstract class a_2 {
    public abstract String a();

    public abstract Context b();

    public abstract boolean c();

    public abstract boolean d();

    public abstract com.ss.android.account.a.a_2 e();

    public abstract com.ss.android.account.c.a_2 f();

    public abstract boolean g();
}
