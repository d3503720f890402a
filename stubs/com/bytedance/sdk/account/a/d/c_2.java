// Stand-in for the sign-in SDK's one-key login answer (com.bytedance.sdk.account, not rebuilt): b()
// is the session it opened.
package com.bytedance.sdk.account.a.d;

public class c_2 {
    private final com.bytedance.sdk.account.j.a_2 session;

    public c_2(com.bytedance.sdk.account.j.a_2 session) {
        this.session = session;
    }

    public com.bytedance.sdk.account.j.a_2 b() {
        return session;
    }
}
