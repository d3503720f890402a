// Stand-in for the passport SDK's third-party bind callback (com.ss.android.account, not rebuilt):
// b gets a finished bind, a(answer) a failed one, a(answer, ...) an account already bound.
package com.ss.android.account;

import com.bytedance.sdk.account.a.a.b_2;

public interface g {
    void b(b_2 answer);

    void a(b_2 answer);

    void a(b_2 answer, String profileKey, String platform, String message);
}
