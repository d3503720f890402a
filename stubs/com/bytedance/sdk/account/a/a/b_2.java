// Stand-in for the sign-in SDK's base answer (com.bytedance.sdk.account, not rebuilt): c tells
// whether the call succeeded, e carries its error code and g its message.
package com.bytedance.sdk.account.a.a;

public class b_2 {
    public boolean c;
    public int e;
    public String g;
}
