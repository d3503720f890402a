// Stand-in for the sign-in SDK's QR-code confirmation callback (com.bytedance.sdk.account, not
// rebuilt): e gets a successful answer, a a failed one with its error code.
package com.bytedance.sdk.account.a.b;

public abstract class a_2 {
    public abstract void e(com.bytedance.sdk.account.a.a.b_2 result);

    public abstract void a(com.bytedance.sdk.account.a.d.a_2 response, int errorCode);
}
