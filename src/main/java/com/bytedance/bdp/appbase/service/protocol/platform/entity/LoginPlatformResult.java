package com.bytedance.bdp.appbase.service.protocol.platform.entity;

import org.json.JSONObject;

/**
 * A login to the mini-app platform: the platform session and the data handed to the mini-app
 * (code, anonymous code, whether the user is logged in).
 */
public final class LoginPlatformResult {
    public final String session;
    public final JSONObject data;

    public LoginPlatformResult(String session, JSONObject data) {
        this.session = session;
        this.data = data;
    }
}
