// Stand-in for the sign-in SDK's plain callback (com.bytedance.sdk.account, not rebuilt): a gets
// the answer.
package com.bytedance.sdk.account.a.a;

public abstract class a_2<T> {
    public abstract void a(T result);
}
