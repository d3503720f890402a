package com.welsato.common.camera.sdk;

/**
 * A camera failure and its reason code (1 open failed, 2 parameters or preview failed, 4 picture
 * failed, 6 no camera with the requested facing), as the controller and the listeners use them.
 */
public class CameraException extends RuntimeException {
    private final int reason;

    public CameraException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public CameraException(int reason) {
        super();
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "CameraException(reason=" + reason + ")" + (getCause() == null ? "" : ": " + getCause());
    }
}
