package com.bytedance.bdp.appbase.service.protocol.app;

/**
 * The versions of the framework that runs the app: its native part and its script SDK.
 */
public abstract class SandboxAppSDKInfo {
    public abstract String getNativeSDKVersion();

    public abstract String getJsSDKVersion();

    public abstract String getJsSDKUpdateVersion();
}
