package com.bytedance.bdp.appbase.service.protocol.platform;

import org.json.JSONObject;

/**
 * Told how a login to the mini-app platform ended: the platform session and the extra data, or the
 * reason it failed.
 */
public interface PlatformLoginListener {
    void onLoginSuccess(String session, JSONObject extra);

    void onLoginFail(String msg);
}
