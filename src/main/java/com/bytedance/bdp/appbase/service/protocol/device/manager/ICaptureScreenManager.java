package com.bytedance.bdp.appbase.service.protocol.device.manager;

/**
 * Tells the script's listener of screenshots taken while it listens.
 */
public interface ICaptureScreenManager {
    interface CaptureScreenListener {
        /** data: the screenshot's path; dateTaken: when it was taken, in ms. */
        void onCaptureScreen(String data, long dateTaken);
    }

    void registerCpApiCaptureScreenListener(CaptureScreenListener listener);

    void unregisterCpApiCaptureScreenListener();
}
