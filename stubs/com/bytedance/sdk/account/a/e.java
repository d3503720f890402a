// Stand-in for the sign-in SDK's account API (com.bytedance.sdk.account, not rebuilt): what its
// entry (com.bytedance.sdk.account.e.d_2) answers; a sends a login code, or confirms a QR-code
// login (token, action, csrf token), or authorizes a device's QR code (token).
package com.bytedance.sdk.account.a;

public interface e {
    void a(String mobile, com.bytedance.sdk.account.g.b.a.b_2 callback);

    void a(String token, String action, String csrfToken, com.bytedance.sdk.account.a.b.a_2 callback);

    void a(String token, com.bytedance.sdk.account.a.b.d_2 callback);
}
