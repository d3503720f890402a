package com.bytedance.bdp.appbase.service.protocol.platform;

/**
 * Told how a login to the host app, started for a platform login, ended.
 */
public interface HostClientLoginListener {
    void onLoginSuccess();

    void onLoginFail();

    void onLoginWhenBackground();
}
