// Stand-in for the Agora RTC SDK's user info (io.agora.rtc, not served in this version): a user
// account and the number the engine gave it.
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
    public String userAccount;
}
