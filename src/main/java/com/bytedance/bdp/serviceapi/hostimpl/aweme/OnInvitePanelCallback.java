package com.bytedance.bdp.serviceapi.hostimpl.aweme;

import org.json.JSONObject;

/** Follows the host's invite panel of a game room: shown, invite clicked, closed, its outcome. */
public interface OnInvitePanelCallback {
    void onShow();

    void onInviteClick();

    void onClose(int closeType);

    void onError(String errMsg);

    void onInviteSuccess(JSONObject data);

    void onInviteFail(String errMsg);
}
