package com.welsato.common.camera.sdk.log;

/** Where the camera SDK's log lines go: the app hands one to CameraLogHelper (CameraSdkInitTask). */
public interface ICameraLogger {
    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void wtf(String tag, String message);
}
