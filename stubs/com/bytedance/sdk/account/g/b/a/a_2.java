// Stand-in for the sign-in SDK's code-login callback (com.bytedance.sdk.account, not rebuilt): d
// gets a successful answer, a a failed one with its error code.
package com.bytedance.sdk.account.g.b.a;

import com.bytedance.sdk.account.a.a.d_2;

public abstract class a_2 {
    public abstract void d(d_2<com.bytedance.sdk.account.g.a.d_2> response);

    public abstract void a(d_2<com.bytedance.sdk.account.g.a.d_2> response, int error);
}
