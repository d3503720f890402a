// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): the host app's identity that the kernel's settings pull sends.
package com.bytedance.lynx.webview.internal;

public class AppInfo {
    private String appId;
    private String channel;
    private String updateVersionCode;
    private String deviceId;

    public void setAppId(String v) { appId = v; }
    public void setChannel(String v) { channel = v; }
    public void setUpdateVersionCode(String v) { updateVersionCode = v; }
    public void setDeviceId(String v) { deviceId = v; }
    public String getAppId() { return appId; }
    public String getChannel() { return channel; }
    public String getUpdateVersionCode() { return updateVersionCode; }
    public String getDeviceId() { return deviceId; }
}
