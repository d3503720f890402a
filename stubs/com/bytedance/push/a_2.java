// Stand-in for the push SDK's app description (com.bytedance.push): the app id, name, channel and
// versions that the app gives it.
package com.bytedance.push;

public final class a_2 {
    public int aid;
    public String appName;
    public String channel;
    public int updateVersionCode;
    public int versionCode;
    public String version;

    public a_2 a(int aid) {
        this.aid = aid;
        return this;
    }

    public a_2 c(String appName) {
        this.appName = appName;
        return this;
    }

    public a_2 b(String channel) {
        this.channel = channel;
        return this;
    }

    public a_2 c(int updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
        return this;
    }

    public a_2 b(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public a_2 a(String version) {
        this.version = version;
        return this;
    }
}
