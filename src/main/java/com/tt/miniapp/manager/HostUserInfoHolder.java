package com.tt.miniapp.manager;

import com.bytedance.bdp.serviceapi.hostimpl.account.model.BdpUserInfo;

/**
 * The host app's signed-in user as the mini-app framework sees it.
 */
public class HostUserInfoHolder {
    private HostUserInfoHolder() {
    }

    /**
     * The host's user info, with the open id that the mini-app platform gives the user.
     */
    public static class HostClientUserInfo extends BdpUserInfo {
        public String openId = "";

        public HostClientUserInfo(BdpUserInfo userInfo) {
            if (userInfo == null) {
                return;
            }
            avatarUrl = userInfo.avatarUrl;
            nickName = userInfo.nickName;
            gender = userInfo.gender;
            language = userInfo.language;
            country = userInfo.country;
            isLogin = userInfo.isLogin;
            userId = userInfo.userId;
            secUID = userInfo.secUID;
            sessionId = userInfo.sessionId;
            phoneNum = userInfo.phoneNum;
        }
    }
}
