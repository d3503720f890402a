package com.bytedance.flutter.vessel.panel;

import android.app.Activity;

/**
 * A QR code scanner that the host may give the info panel.
 */
public interface QRScanner {
    void scan(Activity activity, ScanResultCallBack callBack);

    interface ScanResultCallBack {
        void result(String result);
    }
}
