// Stand-in for the sign-in SDK's data of a code login (com.bytedance.sdk.account, not rebuilt): q
// is the session it opened.
package com.bytedance.sdk.account.g.a;

public class d_2 {
    public com.bytedance.sdk.account.j.a_2 q;
}
