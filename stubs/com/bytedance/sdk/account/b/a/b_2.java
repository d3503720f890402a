// Stand-in for the account open SDK's authorization api (com.bytedance.sdk.account, not served).
package com.bytedance.sdk.account.b.a;

import android.content.Intent;
import com.bytedance.sdk.account.c.c.c_2;

public interface b_2 {
    /** Hands the request that an authorization intent carries to the handler. */
    boolean a(Intent intent, com.bytedance.sdk.account.c.a.a_2 handler);

    /** Opens an activity of another app. */
    boolean a(String packageName, String activity, int requestCode);

    /** Asks another app to authorize, with this app's entry to answer to. */
    boolean a(String localEntry, String packageName, String activity, com.bytedance.sdk.account.c.c.a_2 listener);

    /** Authorizes through the other app, answering to this app's entry. */
    boolean a(String localEntry, c_2.a_2 request, com.bytedance.sdk.account.c.c.b_2 extra);

    /** Whether the app is installed with that signature. */
    boolean a(String packageName, String signature);

    /** Opens the web authorization activity with the request. */
    boolean a(Class<?> webAuthActivity, c_2.a_2 request);
}
