// Stand-in for the QR scanning library's camera preview (com.ss.android.lark.fastqrcode), a
// device view: shows the camera it is given on its surface, stops that camera's preview, and
// focuses it.
package com.ss.android.lark.fastqrcode.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class FlashLightController extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;

    public FlashLightController(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null && getHolder().getSurface().isValid()) {
            surfaceCreated(getHolder());
        }
    }

    public void stopCameraPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void focusAt(int x, int y, Camera.AutoFocusCallback callback) {
        if (camera != null) {
            camera.autoFocus(callback);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCameraPreview();
    }
}
