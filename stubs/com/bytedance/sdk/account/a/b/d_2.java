// Stand-in for the sign-in SDK's callback of a device QR-code authorization (com.bytedance.sdk.account,
// not rebuilt): e gets a successful answer, a a failed one with its error code.
package com.bytedance.sdk.account.a.b;

public interface d_2 {
    void e(com.bytedance.sdk.account.a.a.b_2 result);

    void a(com.bytedance.sdk.account.a.d.d_2 response, int errorCode);
}
