package com.bytedance.bdp.serviceapi.hostimpl.aweme;

/**
 * The scopes' descriptions by name, or why the host could not get them.
 */
public interface RequestAuthInfoListener {
    void onSuccess(org.json.JSONObject scopeInfo);

    void onFail(String errorCode, String errorMsg);
}
