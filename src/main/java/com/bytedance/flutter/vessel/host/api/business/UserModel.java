package com.bytedance.flutter.vessel.host.api.business;

/** The signed-in user as the Flutter pages read it. */
public class UserModel {
    public String authInfo;
    public String avatarUrl;
    public String country;
    public String did;
    public String gender;
    public boolean isLogin;
    public boolean isVerified;
    public String language;
    public String nickName;
    public String phoneNum;
    public String secUID;
    public String sessionId;
    public String userId;
}
