/*
 * The scan result comes back through the callback as a String, not as a return value.
 */
package com.bytedance.flutter.vessel.host.api.business;

import android.app.Activity;

import com.bytedance.transbridgefluimpl.util.Calls;

/**
 * The host's code scanner.
 */
public interface IHostScanCodeService {
    boolean hasBdpManager();

    void openScanCode(Activity activity, Calls.RCallBack<String> callback);
}
