// Stand-in for the account open SDK's handler of an incoming authorization intent
// (com.bytedance.sdk.account, not served): a gets the request it carries, b an intent without one.
package com.bytedance.sdk.account.c.a;

import android.content.Intent;
import com.bytedance.sdk.account.c.c.c_2;

public interface a_2 {
    void a(c_2.a_2 request);

    void b(Intent intent);
}
