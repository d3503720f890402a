// Stand-in for the open sign-in SDK's client (bdopen.sdk.open.auth.core; a sign-in service, not
// rebuilt): it looks the partner app up on this device, opens the web authorization screen it is
// given, and authorizes nobody itself (no signature can be checked). An answer that reaches the
// app's entry screen (its code, state and error code as extras) is read and handed to the callback.
package bdopen.sdk.open.auth.core.impl.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import bdopen.sdk.open.auth.core.api.handler.AuthCallback;
import bdopen.sdk.open.auth.core.api.request.GgkAuth;
import bdopen.sdk.open.auth.core.api.request.GgkAuthListener;
import bdopen.sdk.open.auth.core.api.request.GgkEntryRequest;
import bdopen.sdk.open.auth.core.impl.web.GgkConfig;
import openplatform.sdk.auth.core.common.base.model.Authorization;

public class GgkAuthClient {
    private static final String KEY_AUTH_CODE = "_bytedance_params_authcode";
    private static final String KEY_ERROR_CODE = "_bytedance_params_error_code";
    private static final String KEY_STATE = "_bytedance_params_state";

    private final Context context;
    private final GgkConfig config;

    public GgkAuthClient(Context context, GgkConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean handleIntent(Intent intent, AuthCallback callback) {
        if (intent == null || !(intent.hasExtra(KEY_AUTH_CODE) || intent.hasExtra(KEY_ERROR_CODE))) {
            callback.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.authCode = intent.getStringExtra(KEY_AUTH_CODE);
        response.state = intent.getStringExtra(KEY_STATE);
        response.errorCode = intent.getIntExtra(KEY_ERROR_CODE, 0);
        callback.onResp(response);
        return true;
    }

    public boolean isAppInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isActivitySupported(String packageName, String activity, int minSupportNumber) {
        Intent intent = new Intent().setComponent(new ComponentName(packageName, packageName + "." + activity));
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public boolean isSignatureValid(String packageName, String signature) {
        return false;
    }

    public boolean authorizeByApp(String entryActivity, String packageName, String authorizeActivity, GgkEntryRequest request) {
        return false;
    }

    public boolean authorizeByWeb(Class<?> webActivity, GgkAuth.GgkAuthRequest request) {
        if (config == null) {
            return false;
        }
        Intent intent = new Intent(context, webActivity);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public boolean authorizeWithEntry(String entryActivity, GgkAuth.GgkAuthRequest request, GgkAuthListener listener) {
        return false;
    }
}
