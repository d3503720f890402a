/*
 * Declares the authorization calls that the SDK exposes. DefaultAuthApi implements each one by
 * returning the boolean that its wrapped account API gives back.
 */
package com.edu.android.evopensdk;

import android.content.Intent;

public interface AuthApi {
   boolean handleAuthIntent( Intent intent,  com.bytedance.sdk.account.c.a.a_2 listener);

   boolean launchWebAuth(com.bytedance.sdk.account.c.c.c_2.a_2 request);

   boolean launchBdAuth( com.bytedance.sdk.account.c.c.c_2.a_2 request,  com.bytedance.sdk.account.c.c.b_2 extra);

   boolean loginWithFallback( com.bytedance.sdk.account.c.c.c_2.a_2 request);
}
