// Stand-in for the QR scanning library's scanner entry (com.ss.android.lark.fastqrcode): a device,
// not rebuilt. It runs the scan on the camera stand-in (CameraHolder): init hands it the screen and
// the callback, startScan/stopScan resume and pause it, release ends it; a code that the camera
// reads (CameraHolder.deliver) reaches onResult.
package com.ss.android.lark.fastqrcode;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.ss.android.lark.fastqrcode.result.ScanResult;

public final class QrCodeScanner {
    public interface ScanCallback {
        void onResult(ScanResult result);
    }

    private QrCodeScanner() {
    }

    public static void init(Activity activity, int viewId, BarcodeFormat[] formats, ScanCallback callback) {
        CameraHolder.startScan(activity, viewId, formats, callback::onResult);
    }

    public static void startScan() {
        CameraHolder.resume();
    }

    public static void stopScan() {
        CameraHolder.pause();
    }

    public static void release() {
        CameraHolder.release();
    }
}
