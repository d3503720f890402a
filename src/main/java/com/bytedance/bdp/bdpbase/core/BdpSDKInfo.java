/*
 * Holds an SDK version name and numeric version code; the no-argument constructor fills in fixed
 * built-in values, the other takes both from the caller.
 */
package com.bytedance.bdp.bdpbase.core;

public class BdpSDKInfo {
    private String bdpSdkVersion;
    private int bdpSdkVersionCode;

    public BdpSDKInfo() {
        bdpSdkVersion = "10.0.6.12";
        bdpSdkVersionCode = 1000061290;
    }

    public BdpSDKInfo(String bdpVersion, int versionCode) {
        bdpSdkVersion = bdpVersion;
        bdpSdkVersionCode = versionCode;
    }

    public String getBdpSDKVersion() {
        return bdpSdkVersion;
    }

    public int getBdpSDKVersionCode() {
        return bdpSdkVersionCode;
    }
}
