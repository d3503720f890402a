/*
 * Converts BdpUserInfo to and from a Bundle with a fixed set of keys, so account data can travel
 * as a Bundle and be rebuilt on the other side. toBundle and fromBundle must use identical key
 * strings, including the snake_case user ID key among otherwise camelCase keys.
 */
package com.bytedance.bdp.appbase.account;

import android.os.Bundle;

import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo;

public class UserInfoFlavor {

    public static Bundle toBundle(BdpUserInfo userInfo) {
        Bundle bundle = new Bundle();
        // A null user gives an empty Bundle, which fromBundle turns back into a user with every
        // string field empty and isLogin false.
        if (userInfo != null) {
            bundle.putString("avatarUrl", userInfo.avatarUrl);
            bundle.putString("nickName", userInfo.nickName);
            bundle.putString("gender", userInfo.gender);
            bundle.putString("language", userInfo.language);
            bundle.putString("country", userInfo.country);
            bundle.putBoolean("isLogin", userInfo.isLogin);
            bundle.putString("userId", userInfo.userId);
            bundle.putString("sec_uid", userInfo.secUID);
            bundle.putString("sessionId", userInfo.sessionId);
        }

        return bundle;
    }

    public static BdpUserInfo fromBundle(Bundle bundle) {
        BdpUserInfo userInfo = new BdpUserInfo();

        if (bundle != null) {
            // Bundle.getString returns the default both for a missing key and for a key stored
            // with null, so a null field written by toBundle comes back as an empty string.
            userInfo.avatarUrl = bundle.getString("avatarUrl", "");
            userInfo.nickName = bundle.getString("nickName", "");
            userInfo.gender = bundle.getString("gender", "");
            userInfo.language = bundle.getString("language", "");
            userInfo.country = bundle.getString("country", "");
            userInfo.isLogin = bundle.getBoolean("isLogin", false);
            userInfo.userId = bundle.getString("userId", "");
            userInfo.secUID = bundle.getString("sec_uid", "");
            userInfo.sessionId = bundle.getString("sessionId", "");
        }

        return userInfo;
    }
}
