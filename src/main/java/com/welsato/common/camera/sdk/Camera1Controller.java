/*
 * Drives a device camera through the legacy android.hardware.Camera API: opening and releasing it,
 * binding it to a SurfaceHolder or SurfaceTexture preview output, running the preview with
 * buffered frame callbacks, and applying settings, zoom, exposure, tap focus and picture capture.
 * Most public setters store the new value on the controller at once and pass the camera work to
 * schedule. That work reads Camera.Parameters, changes them and writes them back. Startup runs
 * onStart, findCameraId, openCamera, bindToSurface, startPreview; the surface callbacks repeat the
 * bind and start steps, and onStop undoes them in reverse. The camera handle and the bound surface
 * are static fields shared by every instance, and previewSize and pictureSize are read and written
 * under a lock on CameraBase.class.
 */
package com.welsato.common.camera.sdk;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.os.Build;
import android.view.SurfaceHolder;

import com.welsato.common.camera.sdk.log.CameraLogHelper;
import com.welsato.common.camera.sdk.option.Audio;
import com.welsato.common.camera.sdk.option.Facing;
import com.welsato.common.camera.sdk.option.Flash;
import com.welsato.common.camera.sdk.option.Gesture;
import com.welsato.common.camera.sdk.option.Hdr;
import com.welsato.common.camera.sdk.option.WhiteBalance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class Camera1Controller extends CameraBase implements Camera.ErrorCallback,
        Camera.PreviewCallback, FrameProcessor.CameraStateListener {

    /**
     * Static, so every controller instance shares one camera handle; openCamera sets it, and
     * releaseCamera and onStop set it back to null.
     */
    public static Camera camera;
    /**
     * The preview output object the camera is currently attached to, recorded by bindToSurface;
     * comparing it with cameraPreview.getOutput() is how the surface callbacks tell a new output
     * from the one already bound.
     */
    public static Object previewSurface;
    /**
     * Delay before focusResetTask runs after a tap focus starts, in milliseconds.
     */
    private final int focusResetDelayMs = 3000;
    /**
     * Undoes a tap focus: reports a failed focus with null gesture and point, cancels any running
     * autofocus, clears focus and metering areas on devices that accept them, and restores the
     * default focus mode. startAutoFocus posts it; an autofocus result, an error path or onStop
     * removes it first.
     */
    public Runnable focusResetTask = new Runnable() {
        @Override
        public void run() {
            if (!isCameraAvailable()) {
                return;
            }
            if (listener != null) {
                listener.onFocus(null, false, null);
            }
            camera.cancelAutoFocus();
            Camera.Parameters parameters = camera.getParameters();
            int maxFocus = parameters.getMaxNumFocusAreas();
            int maxMetering = parameters.getMaxNumMeteringAreas();
            if (maxFocus > 0) {
                parameters.setFocusAreas(null);
            }
            if (maxMetering > 0) {
                parameters.setMeteringAreas(null);
            }
            applyFocusMode(parameters);
            camera.setParameters(parameters);
        }
    };

    public Camera1Controller(CameraContext context) {
        super(context);
        this.cameraIdMapper = new CameraIdMapper();
    }

    // Maps the touch point into the camera's -1000..1000 coordinate space and rotates it.
    private static List<Camera.Area> computeFocusAreas(double touchX, double touchY,
                                               int viewWidth,
                                               int viewHeight,
                                               double atWills,
                                               double atHeight,
                                               int rotate) {
        // Scales the touch point from view pixels into -1000..1000. For example, x 540 in a
        // 1080-wide view gives 540 / 1080 * 2000 - 1000 = 0, the centre.
        double x = touchX / viewWidth * 2000.0 + -1000.0;
        double y = touchY / viewHeight * 2000.0 + -1000.0;
        // Rotates by minus rotate degrees. With rotate 90, cos is 0 and sin is -1, so newX = y and
        // newY = -x: the point (500, 0) becomes (0, -500).
        double rotateRadian = -rotate * Math.PI / 180;
        double newX = x * Math.cos(rotateRadian) - y * Math.sin(rotateRadian);
        double newY = x * Math.sin(rotateRadian) + y * Math.cos(rotateRadian);
        final Rect area = computeMeteringArea(newX, newY, atWills, atHeight);
        // The list holds a single area at the weight of 1000.
        return new ArrayList<Camera.Area>() {{
            add(new Camera.Area(area, 1000));
        }};
    }

    private static Rect computeMeteringArea(double focusX, double focusY, double areaWidth, double areaHeight) {
        // A zero size means no size was asked for; focusAt always passes zero, so it gets these
        // defaults. Both values are half-extents, because the rectangle spans the focus point plus
        // and minus them on each axis.
        if (areaWidth == 0) {
            areaWidth = 166.5;
        }
        if (areaHeight == 0) {
            areaHeight = 222.0;
        }

        // Each edge is clamped into -1000..1000, and bottom and right are never less than top and
        // left, so the Rect is never inverted. For example, focusX 900 with half-width 166.5 gives
        // left 733 after the int cast, and right clamped from 1066.5 to 1000.
        int top = (int) Math.min(Math.max(focusY - areaHeight, -1000.0), 1000.0);
        int bottom = (int) Math.max(Math.min(focusY + areaHeight, 1000.0), top);
        int left = (int) Math.min(Math.max(focusX - areaWidth, -1000.0), 1000.0);
        int right = (int) Math.max(Math.min(focusX + areaWidth, 1000.0), left);
        CameraLogHelper.getInstance().d("computeMeteringArea: " + "top:" + top + "left:" + left +
                "bottom:" + bottom + "right:" + right);
        return new Rect(left, top, right, bottom);
    }

    // Preview and surface.

    @Override
    public void onSurfaceAvailable() {
        // Drops pending scheduled work first through clearPending, then binds and starts the
        // preview in a scheduled task, so the checks read the camera and surface state when the
        // task runs.
        CameraLogHelper.getInstance().i("Camera1 - onSurfaceAvailable shouldBindToSurface start");
        clearPending();
        schedule(null, false, new Runnable() {
            @Override
            public void run() {
                CameraLogHelper.getInstance().d("Camera1 - onSurfaceAvailable" +
                        " shouldBindToSurface: " + shouldBindToSurface() +
                        "; canStartPreview:" + canStartPreview());
                if (shouldBindToSurface()) {
                    bindToSurface();
                }
                if (canStartPreview()) {
                    startPreview("onSurfaceAvailable");
                }
            }
        });
    }

    /**
     * Runs under the same CameraBase.class lock that guards previewSize. It re-chooses the best
     * preview size for the new surface and restarts the preview only when that size differs from
     * the current one; while nothing is bound it does nothing.
     */
    @Override
    public void onSurfaceChanged() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                synchronized (CameraBase.class) {
                    CameraLogHelper.getInstance().i("Camera1 - onSurfaceChanged" +
                            " isBound: " + isBound + "; mPreviewStreamSize: " + previewSize);
                    if (!isBound) {
                        return;
                    }
                    Size desiredSize = chooseBestSize(toUniqueSizes(camera.getParameters().getSupportedPreviewSizes()));
                    //noinspection ConstantConditions
                    if (!desiredSize.equals(previewSize)) {
                        previewSize = desiredSize;
                        stopPreview();
                        startPreview("onSurfaceChanged:");
                    }
                }
            }
        });

    }

    /**
     * Returns null while no camera is open. Otherwise it returns the camera's preview sizes with
     * duplicates removed, each replaced by size.flip() when needsFlip(0, 1) is true.
     */
    @Override
    public List<Size> getPreviewSizes() {
        if (camera != null) {
            List<Size> list = toUniqueSizes(
                    camera.getParameters().getSupportedPreviewSizes());
            final boolean flip = needsFlip(0, 1);
            List<Size> result = new ArrayList<>(list.size());
            for (Size size : list) {
                if (flip) size = size.flip();
                result.add(size);
            }
            return result;
        } else return null;
    }

    /**
     * Tears down only when the destroyed output is the bound one, or when there is nothing to
     * compare. A destroy event for an older surface that arrives after a new one was bound leaves
     * the running preview alone.
     */
    @Override
    public void onSurfaceDestroyed() {
        CameraLogHelper.getInstance().i("Camera1 - onSurfaceDestroyed");
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (previewSurface == null
                        || cameraPreview.getOutput() == null
                        || cameraPreview.getOutput() == previewSurface) {
                    stopPreview();
                    if (isBound) {
                        unbindFromSurface();
                    }
                }
            }
        });
    }

    /**
     * True when the camera is usable, the preview is ready, and either nothing is bound yet or the
     * preview now offers a different non-null output than the recorded previewSurface.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    private boolean shouldBindToSurface() {
        if (!isCameraAvailable()) return false;
        if (cameraPreview == null || !cameraPreview.isReady()) return false;
        if (!isBound) return true;
        return cameraPreview.getOutput() != null
                && cameraPreview.getOutput() != previewSurface;
    }

    /**
     * Attaches the camera to the preview output. A SurfaceHolder goes to setPreviewDisplay and a
     * SurfaceTexture to setPreviewTexture; any other type throws, and an IOException is wrapped in
     * CameraException with reason 2. isBound is set only after both sizes are chosen, so a failure
     * anywhere earlier leaves the controller unbound.
     */
    private void bindToSurface() {
        CameraLogHelper.getInstance().i("Camera1 - bindToSurface");
        Object output = cameraPreview.getOutput();
        try {
            if (output instanceof SurfaceHolder) {
                camera.setPreviewDisplay((SurfaceHolder) output);
            } else if (output instanceof SurfaceTexture) {
                CameraLogHelper.getInstance().d("Camera1 bindToSurface");
                camera.setPreviewTexture((SurfaceTexture) output);
            } else {
                CameraLogHelper.getInstance().i("Camera1 - bindToSurface: " +
                        "Unknown CameraPreview output class");
                throw new RuntimeException("Unknown CameraPreview output class.");
            }
            previewSurface = output;
        } catch (IOException e) {
            throw new CameraException(e, 2);
        }
        synchronized (CameraBase.class) {
            // Sizes are picked only once an output exists, and startPreview depends on both being
            // non-null.
            pictureSize = choosePictureSize();
            previewSize = chooseBestSize(toUniqueSizes(camera.getParameters().getSupportedPreviewSizes()));
        }
        isBound = true;
    }

    /**
     * Clears isBound and both sizes first, then detaches the camera from the output. The detach
     * uses the preview's output class rather than the recorded object, and any error from it is
     * swallowed so teardown always gets to the end.
     */
    private void unbindFromSurface() {
        isBound = false;
        synchronized (CameraBase.class) {
            previewSize = null;
            pictureSize = null;
        }
        try {
            if (cameraPreview.getOutputClass() == SurfaceHolder.class) {
                camera.setPreviewDisplay(null);
            } else if (cameraPreview.getOutputClass() == SurfaceTexture.class) {
                camera.setPreviewTexture(null);
            } else {
                throw new RuntimeException("Unknown CameraPreview output class.");
            }
        } catch (Exception e) {
            // Ignored.
        }
    }

    /**
     * The preview can start only with a usable camera that is bound to a surface, because
     * startPreview reads the sizes chosen during binding.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    private boolean canStartPreview() {
        if (!isCameraAvailable()) return false;
        if (!isBound) return false;
        return true;
    }

    /**
     * Starts the preview only when canStartPreview allows it; otherwise the call does nothing.
     */
    @Override
    public void resumePreview() {
        if (canStartPreview()) {
            startPreview("from user");
        }
    }

    /**
     * Requires a bound camera: previewSize and pictureSize must be non-null. It sizes the preview
     * view, writes both sizes into the camera parameters and reads back the preview format before
     * frameProcessor.configure uses its bits per pixel.
     */
    private void startPreview(String src) {
        CameraLogHelper.getInstance().i("Camera1 - startPreview: " + src);
        listener.prepareForPreview();

        final Size viewportSize = getSurfaceSize(1);
        final boolean flip = needsFlip(0, 1);
        cameraPreview.configure(viewportSize.getWidth(),
                viewportSize.getHeight(), flip);

        // Reflect new sizes in Camera.
        Camera.Parameters params = camera.getParameters();
        previewFormat = params.getPreviewFormat();
        params.setPreviewSize(previewSize.getWidth(),
                previewSize.getHeight());
        params.setPictureSize(pictureSize.getWidth(),
                pictureSize.getHeight());
        camera.setParameters(params);
        CameraLogHelper.getInstance().d("camera1 - startPreview: " +
                "previewWidth: " + previewSize.getWidth() +
                "; previewHeight: " + previewSize.getHeight() +
                "; pictureWidth: " + pictureSize.getWidth() +
                "; pictureHeight: " + pictureSize.getHeight());

        // Clearing and then setting the buffered callback registers this controller again on every
        // start. In buffered mode the camera hands frames only to buffers queued with
        // addCallbackBuffer, which returnBuffer supplies.
        camera.setPreviewCallbackWithBuffer(null);
        camera.setPreviewCallbackWithBuffer(this);

        frameProcessor.configure(ImageFormat.getBitsPerPixel(previewFormat), previewSize);
        try {
            // A failure to start is logged and rethrown as CameraException with reason 2.
            camera.startPreview();
        } catch (Exception e) {
            CameraLogHelper.getInstance().e("Camera1 - startPreview: " + src + " error: " + e + "; reason: 2");
            throw new CameraException(e, 2);
        }
        CameraLogHelper.getInstance().d("Camera1 start preview");
    }

    /**
     * Stops the preview only under the same condition as resumePreview, so calling it while
     * unbound does nothing.
     */
    @Override
    public void pausePreview() {
        if (canStartPreview()) {
            stopPreview();
        }
    }

    /**
     * Resets previewFormat to 0 and the frame processor, then detaches the callback and stops.
     * Camera errors are ignored so that onStop and surface teardown can go on to unbind and
     * release.
     */
    private void stopPreview() {
        previewFormat = 0;
        if (frameProcessor != null) {
            frameProcessor.reset();
        }

        try {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        } catch (Exception e) {
            // Ignoring bugs..
        }
        CameraLogHelper.getInstance().i("Camera1 - stopPreview");
    }

    // Camera open/close and zoom.

    private void openCamera() {
        // A null handle from Camera.open is turned into an exception, and any failure to open is
        // wrapped as CameraException with reason 1.
        try {
            camera = Camera.open(cameraId);
            if (camera == null) {
                throw new IllegalStateException("failed to connected!");
            }
        } catch (Exception e) {
            throw new CameraException(e, 1);
        }
        camera.setErrorCallback(this);
        zoomIndex = 0;
        Camera.Parameters params = camera.getParameters();
        // capabilities must exist before the apply calls below, because applyFlash,
        // applyWhiteBalance and applyHdr check support through it. Passing DEFAULT as the previous
        // value makes an unsupported stored choice fall back to DEFAULT.
        capabilities = new CameraCapabilities(params, needsFlip(0, 1));

        applyFocusMode(params);
        applyFlash(params, Flash.DEFAULT);
        applyLocation(params, (Location) null);
        applyWhiteBalance(params, WhiteBalance.DEFAULT);
        applyHdr(params, Hdr.DEFAULT);
        // Zoom, ZSD and shutter sound are applied again because their stored values outlive a
        // camera release. applyZoom writes the parameters itself, and the final setParameters
        // writes them once more.
        if (zsd) {
            enableZsd(params);
        }
        if (zoomLevel > 0) {
            applyZoom(params, zoomLevel);
        }
        applyShutterSound(shutterSound);

        camera.setParameters(params);

        // A displayOrientation of 0 means the rotation is computed through computeRotation(0, 1);
        // any other stored value is used as it is.
        if (displayOrientation == 0) {
            camera.setDisplayOrientation(computeRotation(0, 1));
        } else {
            camera.setDisplayOrientation(displayOrientation);
        }
    }

    /**
     * Writes the "zsd-mode" and "mtk-cam-mode" keys into the given parameters; the caller must
     * pass them to setParameters.
     */
    private void enableZsd(Camera.Parameters params) {
        params.set("zsd-mode", "on");
        params.set("mtk-cam-mode", 1);
    }

    /**
     * Release errors are only logged, and camera, capabilities and previewSurface are cleared in
     * every case.
     */
    private void releaseCamera() {
        CameraLogHelper.getInstance().i("Camera1 - destroyCamera");
        try {
            camera.release();
        } catch (Exception e) {
            CameraLogHelper.getInstance().i("Camera1 - destroyCamera release: " + e);
        }
        camera = null;
        capabilities = null;
        previewSurface = null;
    }

    /**
     * Running it while a camera is already usable first closes that camera through onStop. It
     * throws CameraException with reason 6 when no camera matches the current facing. The order of
     * the steps matters: binding needs an open camera, and starting the preview needs a bound one.
     */
    @Override
    public void onStart() {
        CameraLogHelper.getInstance().d("Camera1 - onStart" +
                " isCameraAvailable: " + isCameraAvailable());
        if (isCameraAvailable()) {
            onStop();
        }
        if (!findCameraId()) {
            throw new CameraException(6);
        }
        openCamera();
        if (shouldBindToSurface()) {
            bindToSurface();
        }
        if (canStartPreview()) {
            startPreview("onStart");
        }
    }

    /**
     * Removes a pending focus reset before the camera goes away. Every failure during stop, unbind
     * and release is caught, so the fields below are always reset and a later onStart begins from
     * a clean state.
     */
    @Override
    public void onStop() {
        CameraLogHelper.getInstance().d("Camera1 onStop, camera: " + camera);
        handler.getHandler().removeCallbacks(focusResetTask);
        try {
            if (camera != null) {
                CameraLogHelper.getInstance().d("Camera1 onStop," +
                        " before stopPreview");
                stopPreview();
                CameraLogHelper.getInstance().d("Camera1 onStop," +
                        " after stopPreview");
                if (isBound) {
                    unbindFromSurface();
                }
                CameraLogHelper.getInstance().d("Camera1 onStop," +
                        " before destroy");
                releaseCamera();
            }
        } catch (Throwable r) {
            CameraLogHelper.getInstance().d("Camera1 onStop, error:" +
                    " " + r);
        }
        pictureTask = null;
        capabilities = null;
        camera = null;
        synchronized (CameraBase.class) {
            previewSize = null;
            pictureSize = null;
        }
        isBound = false;
    }

    /**
     * Re-chooses previewSize without restarting anything; the new size reaches the camera on the
     * next startPreview.
     */
    @Override
    public void updatePreviewSize() {
        if (camera != null) {
            previewSize = chooseBestSize(toUniqueSizes(
                    camera.getParameters().getSupportedPreviewSizes()));
        }
    }

    // Binding <--> id.

    private boolean findCameraId() {
        // Maps facing to the platform facing constant and takes the first camera index that
        // matches, recording its sensor orientation and id. A camera whose info lookup throws is
        // logged and skipped. Returning false leaves cameraId and sensorOrientation unchanged.
        int internal = cameraIdMapper.map(facing);
        Camera.CameraInfo info = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            try {
                Camera.getCameraInfo(i, info);
                if (info.facing == internal) {
                    sensorOrientation = info.orientation;
                    cameraId = i;
                    return true;
                }
            } catch (RuntimeException e) {
                CameraLogHelper.getInstance().e("collectCameraId" +
                        " e:" + e);
            }
        }
        return false;
    }

    // Callbacks.

    @Override
    public void returnBuffer(byte[] buffer) {
        // Queues a frame buffer back for buffered preview callbacks; when the camera is not
        // available the buffer is not queued.
        if (isCameraAvailable()) {
            camera.addCallbackBuffer(buffer);
        }
    }

    /**
     * A dead camera server goes to onCameraDisconnected and notifyCameraError. Other errors become
     * CameraException with reason 0 for CAMERA_ERROR_UNKNOWN, 3 for CAMERA_ERROR_EVICTED and 0 for
     * any other code.
     */
    @Override
    public void onError(int error, Camera currentCamera) {
        if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
            onCameraDisconnected();
            notifyCameraError();
            return;
        }
        RuntimeException e = new RuntimeException("");
        int reason = 0;
        if (error == Camera.CAMERA_ERROR_UNKNOWN) {
            reason = 0;
        } else if (error == Camera.CAMERA_ERROR_EVICTED) {
            reason = 3;
        }
        Thread thread = Thread.currentThread();
        // When this controller is already the thread's uncaught-exception handler it simply
        // throws; otherwise it passes the exception to uncaughtException directly, so the
        // controller's handler receives it either way.
        if (thread.getUncaughtExceptionHandler() == this) {
            throw new CameraException(e, reason);
        } else {
            uncaughtException(Thread.currentThread(), new CameraException(e, reason));
        }
    }

    // Parameters coming from the public APIs.

    @Override
    public void setLocation(final Location newLocation) {
        // The field changes at once; the camera is updated later under LOCATION_KEY, and only if a
        // camera is open when the task runs.
        final Location previous = this.location;
        this.location = newLocation;
        schedule(LOCATION_KEY, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyLocation(params, previous)) camera.setParameters(params);
                }
            }
        });
    }

    @SuppressWarnings("SameReturnValue")
    private boolean applyLocation(Camera.Parameters params, Location previous) {
        // With a null location no GPS value is set, yet the method still returns true, so the
        // caller writes the parameters anyway.
        if (location != null) {
            params.setGpsLatitude(location.getLatitude());
            params.setGpsLongitude(location.getLongitude());
            params.setGpsAltitude(location.getAltitude());
            params.setGpsTimestamp(location.getTime());
            params.setGpsProcessingMethod(location.getProvider());
        }
        return true;
    }

    /**
     * Nothing happens for the same facing. If no camera has the new facing when the task runs, the
     * field is set back to the previous value and the camera is not restarted.
     */
    @Override
    public void setFacing(final Facing newFacing) {
        final Facing previousFacing = this.facing;
        if (newFacing == previousFacing) return;
        this.facing = newFacing;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (findCameraId()) {
                    restartCamera();
                } else {
                    facing = previousFacing;
                }
            }
        });
    }

    /**
     * Stores the new value at once; the scheduled task applies it under WHITE_BALANCE_KEY and
     * writes the parameters only when applyWhiteBalance accepts it.
     */
    @Override
    public void setWhiteBalance(final WhiteBalance newWhiteBalance) {
        final WhiteBalance previous = this.whiteBalance;
        this.whiteBalance = newWhiteBalance;
        schedule(WHITE_BALANCE_KEY, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyWhiteBalance(params, previous)) camera.setParameters(params);
                }
            }
        });
    }

    /**
     * When capabilities do not support the stored value, the field goes back to the old one and
     * false is returned, so the parameters are not written.
     */
    private boolean applyWhiteBalance(Camera.Parameters params, WhiteBalance oldWhiteBalance) {
        if (capabilities.supports(whiteBalance)) {
            params.setWhiteBalance(cameraIdMapper.map(whiteBalance));
            return true;
        } else {
            whiteBalance = oldWhiteBalance;
            return false;
        }
    }

    /**
     * Same pattern as setWhiteBalance, under HDR_KEY.
     */
    @Override
    public void setHdr(final Hdr newHdr) {
        final Hdr previous = this.hdr;
        this.hdr = newHdr;
        schedule(HDR_KEY, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyHdr(params, previous)) camera.setParameters(params);
                }
            }
        });
    }

    /**
     * Only stored; openCamera applies it the next time a camera opens.
     */
    @Override
    public void setDisplayOrientation(int orientation) {
        this.displayOrientation = orientation;
    }

    /**
     * Only stored; picture tasks receive it when a capture starts.
     */
    @Override
    public void setDeviceOrientation(int orientation) {
        this.deviceOrientation = orientation;
    }

    /**
     * HDR is applied as a scene mode. An unsupported value restores the old one and returns false.
     */
    private boolean applyHdr(Camera.Parameters params, Hdr oldHdr) {
        if (capabilities.supports(hdr)) {
            params.setSceneMode(cameraIdMapper.map(hdr));
            return true;
        } else {
            hdr = oldHdr;
            return false;
        }
    }

    /**
     * level is a fraction of the maximum zoom, truncated to an int: level 0.5 with getMaxZoom 60
     * gives zoom 30. It writes the parameters itself as well as returning true.
     */
    private boolean applyZoom(final Camera.Parameters params, float level) {
        if (!capabilities.supportsZoom()) return false;
        int max = params.getMaxZoom();
        int value = (int) (level * max);
        params.setZoom(value);
        camera.setParameters(params);
        return true;
    }

    // Applies the current shutter sound setting; on failure to disable, falls back to the given value.
    private boolean applyShutterSound(boolean shutterSound) {
        // On API 17 and later, a camera that allows disabling the shutter sound is given the
        // stored setting, and the platform result is returned; an exception gives false.
        if (Build.VERSION.SDK_INT >= 17) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.canDisableShutterSound) {
                try {
                    return camera.enableShutterSound(this.shutterSound);
                } catch (RuntimeException e) {
                    return false;
                }
            }
        }
        // Where the sound cannot be controlled, an enabled setting counts as applied. A disabled
        // setting is reverted to the argument: setShutterSound(false) after true puts the field
        // back to true and returns false.
        if (this.shutterSound) {
            return true;
        } else {
            this.shutterSound = shutterSound;
            return false;
        }
    }

    /**
     * Only stores the value; no camera parameter is changed here.
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public void setAudio(final Audio audio) {
        if (this.audio != audio) {
            this.audio = audio;
        }
    }

    /**
     * Same pattern as setWhiteBalance, under FLASH_KEY.
     */
    @Override
    public void setFlash(final Flash newFlash) {
        final Flash previous = this.flash;
        this.flash = newFlash;
        schedule(FLASH_KEY, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyFlash(params, previous)) camera.setParameters(params);
                }
            }
        });
    }

    /**
     * The task reads the field, not the argument, when it runs, and it writes the ZSD keys only
     * while that field is true.
     */
    @Override
    public void setZsd(boolean zsd) {
        this.zsd = zsd;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (Camera1Controller.this.zsd && camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    enableZsd(params);
                    camera.setParameters(params);
                }
            }
        });
    }

    /**
     * An unsupported flash mode restores the old value and returns false, so the caller skips
     * setParameters.
     */
    private boolean applyFlash(Camera.Parameters params, Flash oldFlash) {
        if (capabilities.supports(flash)) {
            params.setFlashMode(cameraIdMapper.map(flash));
            return true;
        } else {
            flash = oldFlash;
            return false;
        }
    }

    /**
     * Prefers continuous-picture focus, then infinity, then fixed. If none of the three is
     * offered, the focus mode is left as it is.
     */
    private void applyFocusMode(Camera.Parameters params) {
        List<String> available = params.getSupportedFocusModes();
        if (available.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (available.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        } else if (available.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        }
    }

    /**
     * Handled entirely by the listener; the camera's buffered callback stays registered.
     */
    @Override
    public void setPreviewCallbackEnabled(boolean enabled) {
        listener.setFrameEnabled(enabled);
    }

    /**
     * Clears pictureTask before reporting. A null result is reported as a picture error with
     * CameraException reason 4.
     */
    @Override
    public void onPictureResult(PictureResult result) {
        pictureTask = null;
        CameraLogHelper.getInstance().d("Camera1 onPictureResult result: " + result);
        if (result != null) {
            listener.onPictureResult(result);
        } else {
            listener.onPictureError(new CameraException(4));
        }
    }


    /**
     * Uses StandardPictureTask.
     */
    @Override
    public void takePicture() {
        takePictureInternal(false);
    }

    /**
     * Uses ZsdPictureTask, through the isZSD flag of takePictureInternal.
     */
    @Override
    public void takePictureSnapshot() {
        takePictureInternal(true);
    }

    /**
     * The scheduled task returns early while isTaking() is true. It fills a PictureResult and
     * starts the chosen task sized by pictureSize, so a camera must be open and bound when it
     * runs.
     */
    private void takePictureInternal(final boolean isZSD) {
        CameraLogHelper.getInstance().d("Camera1 takePicture outside");
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                CameraLogHelper.getInstance().d("Camera1 takePicture inside," +
                        " isTaking: " + isTaking() + "; isZSD\uff1a" + zsd);
                if (isTaking()) return;
                PictureResult result = new PictureResult();
                result.snapshot = false;
                result.location = location;
                result.rotation = computeRotation(0, 2);
                result.size = getPictureSize(2);
                result.facing = facing;

                if (isZSD) {
                    pictureTask = new ZsdPictureTask(camera, result, Camera1Controller.this, deviceOrientation);
                } else {
                    pictureTask = new StandardPictureTask(camera, result, Camera1Controller.this, deviceOrientation);
                }
                pictureTask.prepare(camera, pictureSize.getWidth(), pictureSize.getHeight());
                pictureTask.start();
            }
        });
    }

    /**
     * Same guard as takePictureInternal, but it marks the result as a snapshot, sizes it with
     * getSnapshotSize and captures from the given source rather than through the camera's picture
     * path.
     */
    @Override
    public void takeSnapshot(final com.welsato.common.camera.sdk.PictureSource source) {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (isTaking()) return;
                PictureResult result = new PictureResult();
                result.location = location;
                result.snapshot = true;
                result.facing = facing;
                result.size = getSnapshotSize(2);
                result.rotation = computeRotation(0, 2);

                PictureSource noVideoSource = source;
                // The source is mirrored when needsFlip(2, 1) is true.
                if (needsFlip(2, 1)) noVideoSource = source.mirror();
                pictureTask = new SnapshotPictureTask(camera, result, Camera1Controller.this, Camera1Controller.this, noVideoSource, deviceOrientation);
                pictureTask.start();
            }
        });
    }

    /**
     * Each preview frame is wrapped by the frame processor with the wall-clock time, the computed
     * rotation, the current preview size and the format read in startPreview, then passed to the
     * listener.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera c) {
        CameraFrame frame = frameProcessor.process(data,
                System.currentTimeMillis(),
                computeRotation(0, 2),
                previewSize, previewFormat);
        listener.onFrame(frame);
    }

    /**
     * State 2 always counts as available and state 1 only once a camera handle exists; states 0,
     * -1 and any other value do not.
     */
    @Override
    public boolean isCameraAvailable() {
        switch (state) {
            case 2:
                return true;
            case 1:
                return camera != null;
            case -1:
            case 0:
                return false;
        }
        return false;
    }

    /**
     * zoomLevel is stored at once and read again when the task runs, so the latest requested level
     * is applied. The listener hears about it only when notify is set and the zoom was applied.
     */
    @Override
    public void setZoom(final float zoom, final PointF[] points, final boolean notify) {
        zoomLevel = zoom;
        schedule(ZOOM_KEY, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyZoom(params, zoomLevel)) {
                        camera.setParameters(params);
                        if (notify) {
                            listener.onZoom(zoom, points);
                        }
                    }
                }
            }
        });
    }

    /**
     * Clamps the value into the supported range, stores it, then converts it to a step index by
     * integer division toward zero. For example, 3 with range -2..2 clamps to 2, and 2 / 0.5 gives
     * index 4; 0.7 / 0.5 gives 1. When exposure is unsupported nothing is set and the listener is
     * not told.
     */
    @Override
    public void setExposureCompensation(final float value, final float[] bounds, final PointF[] points, final boolean notify) {
        schedule(EXPOSURE_KEY, true, new Runnable() {
            @Override
            public void run() {
                if (!capabilities.supportsExposure()) {
                    return;
                }
                float val = value;
                float newValue;
                float max = capabilities.getMaxExposure();
                float min = capabilities.getMinExposure();
                if (val < min) {
                    newValue = min;
                } else if (val > max) {
                    newValue = max;
                } else {
                    newValue = val;
                }
                exposureCompensation = newValue;
                Camera.Parameters params = camera.getParameters();
                int increment = (int) (newValue / params.getExposureCompensationStep());
                params.setExposureCompensation(increment);
                camera.setParameters(params);
                if (notify) listener.onExposure(newValue, bounds, points);
            }
        });
    }

    /**
     * The view size comes from the calling thread under the lock: zero while the preview is not
     * ready, the preview's own size when it has one, otherwise previewSize swapped when
     * isSwapped() is true, or zero when previewSize is null. A zero size makes the task report a
     * failed focus.
     */
    @Override
    public void startAutoFocus(final Gesture gesture, final PointF point, final double desiredWidth, final double desiredHeight) {
        int viewWidthF = 0, viewHeightF = 0;
        synchronized (CameraBase.class) {
            if (cameraPreview == null || !cameraPreview.isReady()) {
                viewWidthF = 0;
                viewHeightF = 0;
            } else if (cameraPreview.getSize() != null) {
                viewWidthF = cameraPreview.getSize().getWidth();
                viewHeightF = cameraPreview.getSize().getHeight();
            } else if (previewSize == null) {
                viewWidthF = 0;
                viewHeightF = 0;
            } else {
                viewWidthF = isSwapped() ? previewSize.getHeight() : previewSize.getWidth();
                viewHeightF = isSwapped() ? previewSize.getWidth() : previewSize.getHeight();
            }
        }
        CameraLogHelper.getInstance().d("startAutoFocus viewWidthF: " + viewWidthF + "; viewHeightF: " + viewHeightF);
        final int viewWidth = viewWidthF;
        final int viewHeight = viewHeightF;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (camera == null) return;
                if (!capabilities.supportsAutoFocus()) {
                    CameraLogHelper.getInstance().e("startAutoFocus: not suppport autoFocus!");
                    listener.onFocus(gesture, false, point);
                    handler.getHandler().removeCallbacks(focusResetTask);
                    return;
                }
                if (viewWidth > 0 && viewHeight > 0) {
                    final PointF roundPoint = new PointF(point.x, point.y);
                    int offset = computeRotation(0, 1);
                    List<Camera.Area> meteringAreas = computeFocusAreas(roundPoint.x, roundPoint.y, viewWidth, viewHeight, desiredWidth, desiredHeight, offset);
                    Camera.Parameters params = camera.getParameters();
                    // Respect the max set values.
                    int maxFocus = params.getMaxNumFocusAreas();
                    int maxMetering = params.getMaxNumMeteringAreas();
                    // Areas are set only on devices that accept at least one; AUTO mode is needed
                    // for camera.autoFocus to use them.
                    if (maxFocus > 0) params.setFocusAreas(meteringAreas);
                    if (maxMetering > 0) params.setMeteringAreas(meteringAreas);
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    camera.setParameters(params);
                    listener.onFocus(gesture, roundPoint);
                    handler.getHandler().removeCallbacks(focusResetTask);
                    // The reset is posted again so it runs 3000 ms after the latest tap. An
                    // autofocus result or an error removes it, so after a completed focus the
                    // areas stay set until the next reset.
                    handler.getHandler().postDelayed(focusResetTask, focusResetDelayMs);
                    try {
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera c) {
                                listener.onFocus(gesture, success, roundPoint);
                                handler.getHandler().removeCallbacks(focusResetTask);
                            }
                        });
                    } catch (RuntimeException e) {
                        CameraLogHelper.getInstance().e("startAutoFocus: Error calling autoFocus" + e);
                        listener.onFocus(gesture, false, roundPoint);
                        handler.getHandler().removeCallbacks(focusResetTask);
                    }
                } else {
                    CameraLogHelper.getInstance().e("startAutoFocus: Error calling autoFocus viewWidth is null!");
                    listener.onFocus(gesture, false, point);
                    handler.getHandler().removeCallbacks(focusResetTask);
                }
            }
        });
    }

    /**
     * Focuses with the default area sizes, because zero width and height make computeMeteringArea
     * use its defaults.
     */
    @Override
    public void focusAt(Gesture gesture, PointF point) {
        startAutoFocus(gesture, point, 0, 0);
    }

    /**
     * Only restores the default focus mode; unlike focusResetTask, it leaves focus and metering
     * areas as they are.
     */
    @Override
    public void resetFocusAreas() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    applyFocusMode(params);
                    camera.setParameters(params);
                }
            }
        });
    }

    /**
     * Null input gives null. Duplicates are removed by Size.equals, keeping the order in which
     * each size first appears.
     */
    private List<Size> toUniqueSizes(List<Camera.Size> sizes) {
        if (sizes == null) return null;

        List<Size> result = new ArrayList<>(sizes.size());
        for (Camera.Size size1 : sizes) {
            Size size = new Size(size1.width, size1.height);
            if (!result.contains(size)) result.add(size);
        }
        return result;
    }

    /**
     * Passes the previous value so applyShutterSound can restore it when the new setting cannot be
     * applied.
     */
    @Override
    public void setShutterSound(final boolean enabled) {
        final boolean previous = this.shutterSound; // Keep
        this.shutterSound = enabled; // Reflect
        schedule(SHUTTER_SOUND_KEY, true, new Runnable() {
            @Override
            public void run() {
                applyShutterSound(previous);
            }
        });
    }
}
