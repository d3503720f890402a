package com.welsato.common.camera.sdk;

/**
 * A camera failure handed to {@link CameraListener#onCameraError}, with the engine's reason code.
 */
public class CameraException extends RuntimeException {
    private final int reason;

    public CameraException(int reason) {
        this.reason = reason;
    }

    public CameraException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }
}
