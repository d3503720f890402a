// Stand-in for the QR scanning library's camera (com.ss.android.lark.fastqrcode): a device, not
// rebuilt. It keeps the scan that a screen starts and its state (resumed, paused, released); a
// frame read by the camera reaches the scan's callback through deliver(); it opens no camera.
package com.ss.android.lark.fastqrcode;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.ss.android.lark.fastqrcode.result.ScanResult;

public final class CameraHolder {
    public interface ScanCallback {
        void onScanResult(ScanResult result);
    }

    private static ScanCallback callback;
    private static boolean running;
    private static Context context;

    private CameraHolder() {
    }

    public static void startScan(Activity activity, int viewId, BarcodeFormat[] formats, ScanCallback scanCallback) {
        callback = scanCallback;
        context = activity;
    }

    /** The screen that started the scan, until release. */
    public static Context getContext() {
        return context;
    }

    /** The opened camera: the host here has none (null). */
    public static Camera getCamera() {
        return null;
    }

    /** The flash of the scanning camera; the host here has none, so flashLightController() is null. */
    public interface FlashLightController {
        void turnOn();

        void turnOff();
    }

    public static void start(Activity activity, int viewId, BarcodeFormat[] formats, ScanCallback scanCallback) {
        startScan(activity, viewId, formats, scanCallback);
    }

    public static void startPreview() {
        resume();
    }

    public static void stopPreview() {
        pause();
    }

    public static FlashLightController flashLightController() {
        return null;
    }

    public static void resume() {
        running = true;
    }

    public static void pause() {
        running = false;
    }

    public static void release() {
        running = false;
        callback = null;
        context = null;
    }

    public static boolean isRunning() {
        return running;
    }

    /** A code that the camera read: handed to the scan while the camera runs. */
    public static void deliver(String text) {
        if (running && callback != null) {
            callback.onScanResult(new ScanResult(text));
        }
    }
}
