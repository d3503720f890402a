// Stand-in for the sign-in SDK's answer to a device QR-code authorization (com.bytedance.sdk.account,
// not rebuilt): besides the base answer, k carries the csrf token, p the device's scanned extra
// (JSON), m and n the title and description shown for it, i the answer's status text.
package com.bytedance.sdk.account.a.d;

public class d_2 extends com.bytedance.sdk.account.a.a.b_2 {
    public String i;
    public String k;
    public String m;
    public String n;
    public String p;
}
