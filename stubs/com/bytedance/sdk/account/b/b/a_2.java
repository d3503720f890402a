// Stand-in for the account open SDK's api factory (com.bytedance.sdk.account, not served). No other
// app that authorizes is on this machine, so only the web authorization runs: it opens the web
// activity with the request's parameters and the config's client key.
package com.bytedance.sdk.account.b.b;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import com.bytedance.sdk.account.b.a.b_2;

public final class a_2 {
    public static final String KEY_CLIENT_KEY = "_bytedance_params_client_key";

    private a_2() {
    }

    public static b_2 a(final Context context, final c_2 config) {
        return new b_2() {
            @Override
            public boolean a(Intent intent, com.bytedance.sdk.account.c.a.a_2 handler) {
                if (intent == null || !intent.hasExtra(KEY_CLIENT_KEY)) {
                    handler.b(intent);
                    return false;
                }
                handler.a(new com.bytedance.sdk.account.c.c.c_2.a_2(intent.getExtras()));
                return true;
            }

            @Override
            public boolean a(String packageName, String activity, int requestCode) {
                return false;
            }

            @Override
            public boolean a(String localEntry, String packageName, String activity, com.bytedance.sdk.account.c.c.a_2 listener) {
                return false;
            }

            @Override
            public boolean a(String localEntry, com.bytedance.sdk.account.c.c.c_2.a_2 request, com.bytedance.sdk.account.c.c.b_2 extra) {
                return false;
            }

            @Override
            public boolean a(String packageName, String signature) {
                return false;
            }

            @Override
            public boolean a(Class<?> webAuthActivity, com.bytedance.sdk.account.c.c.c_2.a_2 request) {
                Intent intent = new Intent(context, webAuthActivity);
                intent.putExtras(request.params);
                if (config != null && !TextUtils.isEmpty(config.a) && !request.params.containsKey(KEY_CLIENT_KEY)) {
                    intent.putExtra(KEY_CLIENT_KEY, config.a);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
