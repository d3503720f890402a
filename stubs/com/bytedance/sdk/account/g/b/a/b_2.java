// Stand-in for the sign-in SDK's send-code callback (com.bytedance.sdk.account, not rebuilt): d
// gets a successful answer, a a failed one with its error code.
package com.bytedance.sdk.account.g.b.a;

import com.bytedance.sdk.account.a.a.d_2;
import com.bytedance.sdk.account.g.a.e;

public abstract class b_2 {
    public abstract void d(d_2<e> response);

    public abstract void a(d_2<e> response, int error);
}
