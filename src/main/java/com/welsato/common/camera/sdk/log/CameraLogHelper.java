package com.welsato.common.camera.sdk.log;

import android.util.Log;

/**
 * The camera SDK's log (Camera1Controller): each line goes under the SDK's tag to the logger that
 * the app set, and in debug mode to logcat as well.
 */
public final class CameraLogHelper {
    private static final String TAG = "CameraSdk";
    private static final CameraLogHelper INSTANCE = new CameraLogHelper();

    private volatile ICameraLogger logger;
    private volatile boolean debug;

    private CameraLogHelper() {
    }

    public static CameraLogHelper getInstance() {
        return INSTANCE;
    }

    public void setCameraLogger(ICameraLogger logger) {
        this.logger = logger;
    }

    public void isDebug(boolean debug) {
        this.debug = debug;
    }

    public void d(String message) {
        log(Log.DEBUG, message);
    }

    public void i(String message) {
        log(Log.INFO, message);
    }

    public void e(String message) {
        log(Log.ERROR, message);
    }

    private void log(int priority, String message) {
        ICameraLogger l = logger;
        if (l != null) {
            if (priority == Log.DEBUG) {
                l.d(TAG, message);
            } else if (priority == Log.INFO) {
                l.i(TAG, message);
            } else {
                l.e(TAG, message);
            }
        }
        if (debug) {
            Log.println(priority, TAG, message);
        }
    }
}
