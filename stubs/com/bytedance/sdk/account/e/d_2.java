// Stand-in for the sign-in SDK's account entry (com.bytedance.sdk.account, not rebuilt): a
// sign-in service is not rebuilt here. It signs nobody in: sending a code and a code login fail as
// with no network, a logout succeeds and clears the session, and it holds only the session that
// the app stores into it (save). A test may hand in its own entry through set().
package com.bytedance.sdk.account.e;

import android.content.Context;

import com.bytedance.sdk.account.a.a.a_2;
import com.bytedance.sdk.account.a.a.c_2;
import com.bytedance.sdk.account.g.b.a.b_2;

import java.util.Map;

public class d_2 implements com.bytedance.sdk.account.a.e {
    /** The error code of an answer that never reached a server. */
    public static final int ERROR_NO_NETWORK = -12;

    private static d_2 instance = new d_2();

    private long userId;
    private String sessionKey = "";

    public static d_2 b(Context context) {
        return instance;
    }

    public static d_2 a(Context context) {
        return instance;
    }

    public static void set(d_2 entry) {
        instance = entry == null ? new d_2() : entry;
    }

    /** Sends a login code to the mobile number. */
    @Override
    public void a(String mobile, b_2 callback) {
        callback.a(noNetwork(), ERROR_NO_NETWORK);
    }

    /** Logs in with the mobile number and the code it was sent. */
    public void a(String mobile, String code, String captcha, com.bytedance.sdk.account.g.b.a.a_2 callback) {
        callback.a(noNetwork(), ERROR_NO_NETWORK);
    }

    /** Confirms a QR-code login: no sign-in server here, so it fails as with no network. */
    @Override
    public void a(String token, String action, String csrfToken, com.bytedance.sdk.account.a.b.a_2 callback) {
        com.bytedance.sdk.account.a.d.a_2 response = new com.bytedance.sdk.account.a.d.a_2();
        response.c = false;
        response.e = ERROR_NO_NETWORK;
        response.g = "network unavailable";
        callback.a(response, ERROR_NO_NETWORK);
    }

    /** Authorizes a device's QR code: no sign-in server here, so it fails as with no network. */
    @Override
    public void a(String token, com.bytedance.sdk.account.a.b.d_2 callback) {
        com.bytedance.sdk.account.a.d.d_2 response = new com.bytedance.sdk.account.a.d.d_2();
        response.c = false;
        response.e = ERROR_NO_NETWORK;
        response.g = "network unavailable";
        callback.a(response, ERROR_NO_NETWORK);
    }

    /** Logs out of the sign-in session. */
    public void a(String logoutFrom, Map<String, String> extra, a_2<c_2> callback) {
        save(false, 0L, "");
        if (callback != null) {
            c_2 result = new c_2();
            result.c = true;
            callback.a(result);
        }
    }

    /** The user id of the sign-in session, 0 when none is stored. */
    public long d() {
        return userId;
    }

    /** The session key of the sign-in session. */
    public String getSessionKey() {
        return sessionKey;
    }

    /** Stores the app's login state as the sign-in session; one logged out holds no user. */
    public void save(boolean login, long userId, String sessionKey) {
        this.userId = login ? userId : 0L;
        this.sessionKey = login && sessionKey != null ? sessionKey : "";
    }

    private static <T> com.bytedance.sdk.account.a.a.d_2<T> noNetwork() {
        com.bytedance.sdk.account.a.a.d_2<T> response = new com.bytedance.sdk.account.a.a.d_2<>();
        response.c = false;
        response.e = ERROR_NO_NETWORK;
        response.g = "network unavailable";
        return response;
    }

    /** Binds a third-party account by its auth code: no sign-in server here, so it fails as with no network. */
    public void a(String platformId, String platform, String authCode, long expiresIn, Map<String, String> extra,
                  com.ss.android.account.g callback) {
        com.bytedance.sdk.account.a.a.b_2 answer = new com.bytedance.sdk.account.a.a.b_2();
        answer.c = false;
        answer.e = ERROR_NO_NETWORK;
        answer.g = "network unavailable";
        callback.a(answer);
    }
}
