// Stand-in for the passport SDK's account callback (com.ss.android.account, not rebuilt).
package com.ss.android.account.a;

import android.content.Context;

public abstract class a_2 {
    public abstract boolean a();

    public abstract void a(int code, String message, b_2.a_2 result);

    public abstract boolean a(Context context);
}
