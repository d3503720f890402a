package com.bytedance.flutter.vessel.host.api.business;

import android.app.Activity;

import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;

/** The host's user for the Flutter pages: who is signed in, and a sign-in. */
public interface IHostUserService {
    UserModel getUserInfo();

    boolean isLogin(JsonObject params);

    void login(Activity activity, Calls.RCallBack<String> callback);
}
