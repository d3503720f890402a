// Stand-in for the sign-in SDK's public account entry (com.bytedance.sdk.account, not rebuilt): it
// hands each call to the SDK's account entry (com.bytedance.sdk.account.e.d_2).
package com.bytedance.sdk.account.impl;

import android.content.Context;

import com.bytedance.sdk.account.a.a.a_2;
import com.bytedance.sdk.account.a.a.c_2;
import com.bytedance.sdk.account.api.callback.SdkCallback;
import com.bytedance.sdk.account.api.callback.SdkResponse;
import com.bytedance.sdk.account.e.d_2;

import java.util.Map;

public class AccountDelegate {
    private final Context context;
    private boolean login;
    private long userId;
    private String sessionId;

    private AccountDelegate(Context context) {
        this.context = context;
    }

    public static AccountDelegate getInstance(Context context) {
        return new AccountDelegate(context);
    }

    /** Logs out of the sign-in session; the callback hears of a logout that succeeded. */
    public void logout(String logoutFrom, Map<String, String> extra, final SdkCallback<SdkResponse> callback) {
        d_2.b(context).a(logoutFrom, extra, new a_2<c_2>() {
            @Override
            public void a(c_2 result) {
                if (result != null && result.c && callback != null) {
                    callback.onSuccess(new SdkResponse());
                }
            }
        });
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Stores the login state set above as the sign-in session's own. */
    public void save() {
        d_2.b(context).save(login, userId, sessionId);
    }

    /** Refreshes the session from the server: none is rebuilt, so the stored session stays. */
    public void refresh(String scene) {
    }
}
