/*
 * Callbacks for camera lifecycle, capture, gesture, focus and orientation events. Every method has
 * an empty body, so a subclass overrides only the events it needs and ignores the rest.
 */
package com.welsato.common.camera.sdk;

import android.graphics.PointF;

/**
 * Listener for camera events.
 */
public abstract class CameraListener {

    public void onCameraOpened(CameraCapabilities cameraOptions) {
    }

    public void onCameraReOpenFailed() {

    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void onFocusStart(PointF point) {
    }

    public void onFocusEnd(boolean successful, PointF point) {
    }

    public void onOrientationChanged(int orientation) {
    }

    public void onCameraClosed() {

    }
}
