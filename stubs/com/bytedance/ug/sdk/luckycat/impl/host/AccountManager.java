// Stand-in for the luck-cat growth SDK's host account and ad bridge (not served; sign-in and ads
// are not rebuilt): never logged in, a login or a video ad shows nothing; the test-server switch
// is kept.
package com.bytedance.ug.sdk.luckycat.impl.host;

import android.app.Activity;
import android.util.Log;

import com.bytedance.ug.sdk.luckycat.api.callback.LoginListener;
import com.bytedance.ug.sdk.luckycat.api.callback.VideoAdListener;

import org.json.JSONObject;

public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private volatile boolean boeEnabled;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean isBoeEnabled() {
        return boeEnabled;
    }

    public void setBoeEnabled(boolean enabled) {
        boeEnabled = enabled;
    }

    public boolean isLogin() {
        return false;
    }

    public void login(Activity activity, String platform, String from, LoginListener listener) {
        Log.i("LuckyCatAccount", "login from " + from + ": no sign-in here");
    }

    public void showExcitingVideoAd(Activity activity, String adId, String from, String extra, int amount,
                                    JSONObject params, VideoAdListener listener) {
        Log.i("LuckyCatAccount", "video ad from " + from + ": no ads here");
    }
}
