// Stand-in for the sign-in SDK's one-key login error (com.bytedance.sdk.account, not rebuilt): b is
// its error code, c its message.
package com.bytedance.sdk.account.platform.a;

public class b_2 {
    public String b;
    public String c;

    public b_2(String code, String message) {
        b = code;
        c = message;
    }
}
