// Stand-in for the sign-in SDK's account entry (com.bytedance.sdk.account, not rebuilt): a plain
// sign-in service whose answers come from the local stand-in server (the rpc.base.url setting,
// stubs/standin/LocalBackend.java). Each call is a form POST under /passport/: send_code (mobile),
// code_login (mobile, code, captcha), qrcode_confirm (token, action, csrf_token) and
// qrcode_authorize (token). A call succeeds where the server has an answer for its path: a code
// login signs in the user that its answer names ({"user_id", "session_key", "new_user"}), an
// authorization's answer gives the device's csrf_token, extra, title, description and status. A
// path with no answer fails with the HTTP status as its error code, an answer that is no JSON
// with -1, and no server with ERROR_NO_NETWORK. Answers arrive on the main thread. A logout ends
// the session held here, as does the app's save of a logged-out state. A test may hand in its own
// entry through set().
package com.bytedance.sdk.account.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.sdk.account.a.a.a_2;
import com.bytedance.sdk.account.a.a.b_2;
import com.bytedance.sdk.account.a.a.c_2;
import com.bytedance.sdk.account.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 implements com.bytedance.sdk.account.a.e {
    /** The error code of an answer that never reached a server. */
    public static final int ERROR_NO_NETWORK = -12;

    private static d_2 instance = new d_2();
    private static final ExecutorService calls = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sign-in");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler main = new Handler(Looper.getMainLooper());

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
    public void a(String mobile, final com.bytedance.sdk.account.g.b.a.b_2 callback) {
        call("send_code", form("mobile", mobile), new Answer() {
            @Override
            public void ok(JSONObject answer) {
                com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.g.a.e> response = dataResponse();
                response.k = new com.bytedance.sdk.account.g.a.e();
                callback.d(response);
            }

            @Override
            public void failed(int code, String message) {
                callback.a(failure(new com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.g.a.e>(), code, message), code);
            }
        });
    }

    /** Logs in with the mobile number and the code it was sent. */
    public void a(String mobile, String code, String captcha, final com.bytedance.sdk.account.g.b.a.a_2 callback) {
        call("code_login", form("mobile", mobile, "code", code, "captcha", captcha), new Answer() {
            @Override
            public void ok(JSONObject answer) {
                com.bytedance.sdk.account.j.a_2 session = new com.bytedance.sdk.account.j.a_2();
                session.a = answer.optLong("user_id");
                session.g = answer.optString("session_key");
                session.f = answer.optBoolean("new_user");
                save(true, session.a, session.g);
                com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.g.a.d_2> response = dataResponse();
                response.k = new com.bytedance.sdk.account.g.a.d_2();
                response.k.q = session;
                callback.d(response);
            }

            @Override
            public void failed(int code, String message) {
                callback.a(failure(new com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.g.a.d_2>(), code, message), code);
            }
        });
    }

    /** Confirms a QR-code login. */
    @Override
    public void a(String token, String action, String csrfToken, final com.bytedance.sdk.account.a.b.a_2 callback) {
        call("qrcode_confirm", form("token", token, "action", action, "csrf_token", csrfToken), new Answer() {
            @Override
            public void ok(JSONObject answer) {
                com.bytedance.sdk.account.a.d.a_2 response = new com.bytedance.sdk.account.a.d.a_2();
                response.c = true;
                callback.e(response);
            }

            @Override
            public void failed(int code, String message) {
                callback.a(failure(new com.bytedance.sdk.account.a.d.a_2(), code, message), code);
            }
        });
    }

    /** Authorizes a device's QR code. */
    @Override
    public void a(String token, final com.bytedance.sdk.account.a.b.d_2 callback) {
        call("qrcode_authorize", form("token", token), new Answer() {
            @Override
            public void ok(JSONObject answer) {
                com.bytedance.sdk.account.a.d.d_2 response = new com.bytedance.sdk.account.a.d.d_2();
                response.c = true;
                response.k = answer.optString("csrf_token");
                response.p = answer.optString("extra");
                response.m = answer.optString("title");
                response.n = answer.optString("description");
                response.i = answer.optString("status");
                callback.e(response);
            }

            @Override
            public void failed(int code, String message) {
                callback.a(failure(new com.bytedance.sdk.account.a.d.d_2(), code, message), code);
            }
        });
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

    private interface Answer {
        void ok(JSONObject answer);

        void failed(int code, String message);
    }

    /** Posts the form to the path's address and hands its answer to the main thread. */
    private static void call(String path, final Map<String, String> form, final Answer answer) {
        final String url = System.getProperty("rpc.base.url", "http://127.0.0.1:8765").replaceAll("/+$", "")
                + "/passport/" + path;
        calls.execute(new Runnable() {
            @Override
            public void run() {
                Runnable result;
                try {
                    String body = NetworkUtils.executePost(0, url, form, new ArrayList<Object>()).body;
                    final JSONObject json = body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
                    result = new Runnable() {
                        @Override
                        public void run() {
                            answer.ok(json);
                        }
                    };
                } catch (final HttpResponseException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            answer.failed(e.getStatusCode(), e.getMessage());
                        }
                    };
                } catch (final JSONException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            answer.failed(-1, e.getMessage());
                        }
                    };
                } catch (IOException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            answer.failed(ERROR_NO_NETWORK, "network unavailable");
                        }
                    };
                }
                main.post(result);
            }
        });
    }

    private static Map<String, String> form(String... pairs) {
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            form.put(pairs[i], pairs[i + 1]);
        }
        return form;
    }

    private static <T> com.bytedance.sdk.account.a.a.d_2<T> dataResponse() {
        com.bytedance.sdk.account.a.a.d_2<T> response = new com.bytedance.sdk.account.a.a.d_2<>();
        response.c = true;
        return response;
    }

    private static <T extends b_2> T failure(T response, int code, String message) {
        response.c = false;
        response.e = code;
        response.g = message;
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
