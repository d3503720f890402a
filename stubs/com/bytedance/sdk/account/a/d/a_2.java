// Stand-in for the sign-in SDK's answer to a QR-code confirmation (com.bytedance.sdk.account, not
// rebuilt): c tells whether the confirmation succeeded, g carries the server's message.
package com.bytedance.sdk.account.a.d;

public class a_2 {
    public boolean c;
    public String g;
}
