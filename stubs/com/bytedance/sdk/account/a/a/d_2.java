// Stand-in for the sign-in SDK's answer that carries data (com.bytedance.sdk.account, not
// rebuilt): k holds the data of a successful call.
package com.bytedance.sdk.account.a.a;

public class d_2<T> extends b_2 {
    public T k;
}
