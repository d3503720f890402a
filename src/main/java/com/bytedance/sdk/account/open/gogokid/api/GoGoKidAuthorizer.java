/*
 * Contract for starting an authorization request and for handing a returned Intent to a callback,
 * each reporting success as a boolean.
 */
package com.bytedance.sdk.account.open.gogokid.api;

import android.content.Intent;

import bdopen.sdk.open.auth.core.api.handler.AuthCallback;
import bdopen.sdk.open.auth.core.api.request.GgkAuth;

public interface GoGoKidAuthorizer {

    boolean handleIntent(Intent intent, AuthCallback callback);

    boolean authorize(GgkAuth.GgkAuthRequest request);

}
