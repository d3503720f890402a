// Stand-in for the sign-in SDK's one-key login callback (com.bytedance.sdk.account, not rebuilt): the
// first a gets the login answer, the second an error.
package com.bytedance.sdk.account.platform;

import android.content.Context;

public abstract class i {
    protected final Context context;

    public i(Context context) {
        this.context = context;
    }

    public abstract void a(com.bytedance.sdk.account.a.d.c_2 response);

    public abstract void a(com.bytedance.sdk.account.platform.a.b_2 error);
}
