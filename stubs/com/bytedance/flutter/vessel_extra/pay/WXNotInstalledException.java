// Stand-in for the vessel's payment SDK (com.bytedance.flutter.vessel_extra.pay, not served; payment is not rebuilt): a WeChat payment without WeChat on the device.
package com.bytedance.flutter.vessel_extra.pay;

public class WXNotInstalledException extends PayException {
    public WXNotInstalledException() {
        super("WeChat is not installed", 0);
    }
}
