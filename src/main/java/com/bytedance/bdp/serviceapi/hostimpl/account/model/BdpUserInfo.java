package com.bytedance.bdp.serviceapi.hostimpl.account.model;

/**
 * The host's signed-in user as the host's account service hands it over; a new one is an
 * anonymous, logged-out user with every text empty.
 */
public class BdpUserInfo {
    public String avatarUrl = "";
    public String nickName = "";
    public String gender = "";
    public String language = "";
    public String country = "";
    public boolean isLogin;
    public String userId = "";
    public String secUID = "";
    public String sessionId = "";
    public String authInfo = "";
    public String phoneNum = "";
    public boolean isVerified;
    public String did = "";
}
