/*
 * A camera scan view that stacks a camera preview under an inflated mask overlay and passes
 * preview frames, one at a time, to a background decode scheduler. The flow runs startScanning,
 * then startPreviewDelayed, which opens the back camera and posts a task that asks for a single
 * preview frame. onPreviewFrame cuts out the mask's scan box, submits a decode task and may ask
 * for the next frame. DecodeTask.done sends the outcome to decodeCallback, which either posts the
 * success to the delegate on the main handler or asks for another frame. The previewing flag and
 * the atomic decoding and resultFound flags are shared between the UI thread and whichever thread
 * finishes a decode task.
 */
package com.ss.android.lark.fastqrcode.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.AutoZoomHandler;
import com.ss.android.lark.fastqrcode.CameraHolder;
import com.ss.android.lark.fastqrcode.LogStub;
import com.ss.android.lark.fastqrcode.ScanConfig;
import com.ss.android.lark.fastqrcode.styleable;
import com.ss.android.lark.fastqrcode.task.DecodeScheduler;
import com.ss.android.lark.fastqrcode.task.FastDecodeTask;
import com.ss.android.lark.fastqrcode.task.StrictDecodeTask;
import com.ss.android.lark.fastqrcode.result.ScanResult;
import com.ss.android.lark.fastqrcode.decoder.QrCodeDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    protected Delegate delegate;
    protected Handler handler = new Handler();

    protected FlashLightController cameraPreview;
    protected MaskView maskView;
    protected Camera camera;

    protected BarcodeFormat[] formats;

    protected boolean previewing = false;
    /**
     * When true, onPreviewFrame does not ask for the next frame. It is set by strict-mode task
     * creation and by a success, and cleared by startPreviewDelayed and onDecodeFailed.
     */
    public AtomicBoolean decoding = new AtomicBoolean(false);
    /**
     * Lets only the first successful decode reach the delegate until startPreviewDelayed resets
     * it.
     */
    public AtomicBoolean resultFound = new AtomicBoolean(false);

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ScanConfig.enabled is read again for every frame in createDecodeTask to choose between
        // strict and fast tasks.
        if (ScanConfig.enabled) {
            DecodeScheduler.initStrictMode();
        } else {
            DecodeScheduler.initFastMode();
        }

        initView(context, attrs);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.cameraPreview = new FlashLightController(getContext());
        this.cameraPreview.setVisibility(INVISIBLE);

        TypedArray styleArray = context.obtainStyledAttributes(attrs, styleable.QRCodeView);
        int maskViewResId;
        try {
            // Index 0 of the styleable array holds the mask layout resource, which defaults to 0
            // when the attribute is absent. recycle runs in finally so that it happens even if the
            // lookup throws.
            maskViewResId = styleArray.getResourceId(0, 0);
        } finally {
            styleArray.recycle();
        }

        // The layout is inflated with no parent, and its root must be a MaskView for the cast to
        // succeed.
        this.maskView = (MaskView) LayoutInflater.from(context).inflate(maskViewResId, null, false);

        setBackgroundColor(Color.BLACK);
        cameraPreview.setId(com.welsato.android.h.parent.R.id.qrcode_camera_preview);
        addView(this.cameraPreview);

        // The top and bottom rules align the mask to the preview so that it covers the same
        // vertical span.
        LayoutParams layoutParams = new LayoutParams(context, attrs);
        layoutParams.addRule(ALIGN_TOP, cameraPreview.getId());
        layoutParams.addRule(ALIGN_BOTTOM, cameraPreview.getId());
        if (maskView != null) {
            addView(this.maskView, layoutParams);
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setFormats(BarcodeFormat[] formats) { this.formats = formats; }

    /**
     * The default handler works on CameraHolder's camera, not on this view's camera field.
     */
    private AutoZoomHandler autoZoomHandler = new AutoZoomHandler() {
        @Override
        public boolean autoZoom(int qrGenerateSize, int sensorSize) {
            if(null == CameraHolder.getCamera()) {
                return false;
            }
            Camera.Parameters parameters = null;
            Camera camera = CameraHolder.getCamera();
            parameters = camera.getParameters();
            LogStub.logDebug("FastQRCode", "[autoZoom] qrWidth = " + qrGenerateSize + ", frameWidth = " + sensorSize);
            if(parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                int curZoom = parameters.getZoom();

                // For sensorSize 1080, a QR size of 108 or less jumps to maxZoom, and 109 to 180
                // jumps to maxZoom / 2 (for example 15 when maxZoom is 30). It returns true only
                // when the zoom was actually raised.
                if(qrGenerateSize <= sensorSize / 10) {
                    if(curZoom < maxZoom) {
                        parameters.setZoom(maxZoom);
                        camera.setParameters(parameters);
                        return true;
                    }
                } else if (qrGenerateSize <= sensorSize / 6) {
                    if(curZoom < maxZoom / 2) {
                        parameters.setZoom(maxZoom / 2);
                        camera.setParameters(parameters);
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public void autoZoom(float factor) {
            Camera camera = CameraHolder.getCamera();
            Camera.Parameters parameters = camera.getParameters();
            if(parameters.isZoomSupported()) {
                int maxZoom = parameters.getMaxZoom();
                // Scales the current zoom and caps it at maxZoom. With zoom 10 and factor 1.5 the
                // result is 15, while a zoom of 0 stays at 0 for any factor, because the product
                // is truncated to an int.
                parameters.setZoom(Math.min((int)(parameters.getZoom() * factor), maxZoom));
                camera.setParameters(parameters);
            }
        }
    };

    public void setAutoZoomHandler(AutoZoomHandler autoZoomHandler) {
        this.autoZoomHandler = autoZoomHandler;
    }

    public void showMask() {
        if (maskView != null) {
            maskView.setVisibility(VISIBLE);
        }
    }

    public void hideMask() {
        if (maskView != null) {
            maskView.setVisibility(GONE);
        }
    }

    public void openBackCamera() {
        openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public void openCamera(int cameraFacing) {
        // At most one camera is open at a time, so repeated calls do nothing while one is held.
        if (camera != null) {
            return;
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Opens the first camera whose facing matches. If none matches, camera stays null and no
        // error is reported.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            try {
                Camera.getCameraInfo(i, cameraInfo);
            } catch (Exception e) {
            }
            if (cameraInfo.facing == cameraFacing) {
                openCameraById(i);
                break;
            }
        }
    }

    private void openCameraById(int cameraId) {
        // When open fails, camera stays null and the delegate is told through onCameraError.
        try {
            camera = Camera.open(cameraId);
            cameraPreview.setCamera(camera);
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onCameraError();
            }
        }
    }

    public void releaseCamera() {
        try {
            if (camera != null) {
                // The preview is stopped and detached before release so that it no longer uses the
                // released camera. Any exception is swallowed.
                cameraPreview.stopCameraPreview();
                cameraPreview.setCamera(null);
                camera.release();
                camera = null;
            }

        } catch (Exception e) {
        }
    }

    public void startPreview() {
        startPreviewDelayed(200);
    }

    public void startPreviewDelayed(int delay) {
        // Resetting both flags lets a new scan report a result again.
        previewing = true;
        decoding.set(false);
        resultFound.set(false);
        openBackCamera();
        // Removing the pending task first means repeated calls leave only one delayed request.
        handler.removeCallbacks(previewCallbackTask);
        handler.postDelayed(previewCallbackTask, delay);
    }

    private Runnable previewCallbackTask = new Runnable() {
        @Override
        public void run() {
            // Both fields are checked again because stopPreview or releaseCamera may have run
            // during the delay.
            if (camera != null && previewing) {
                try {
                    camera.setOneShotPreviewCallback(QRCodeView.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void stopPreview() {
        cancelDecoding();
        // With previewing false, onPreviewFrame ignores any frame that is already on its way.
        previewing = false;
        if (camera != null) {
            try {
                camera.setOneShotPreviewCallback(null);
            } catch (Exception e) {
            }

        }

        if (handler != null) {
            handler.removeCallbacks(previewCallbackTask);
        }
    }

    public void stop() {
        stopPreview();
        hideMask();
    }

    public void startScanning() {
        startPreview();
        showMask();
    }

    /**
     * After this, handler and previewCallbackTask are null, so the view cannot be started again.
     */
    public void destroy() {
        releaseCamera();
        stop();
        handler = null;
        delegate = null;
        previewCallbackTask = null;
    }

    protected void cancelDecoding() {
        DecodeScheduler.cancelAll();
    }

    private DecodeCallback decodeCallback = new DecodeCallback() {
        @Override
        public void onScanSuccess(final ScanResult result) {
            // The result is posted to the main handler because this runs on the thread that
            // completed the task. decoding is set so that no further frames are requested.
            if (delegate != null && !resultFound.get()) {
                resultFound.set(true);
                decoding.set(true);// stop further decoding until next preview
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onScanSuccess(result);
                        }
                    }
                });
            }
        }

        @Override
        public void onCameraError() {
            if (delegate != null) {
                delegate.onCameraError();
            }
        }

        @Override
        public void onDecodeFailed() {
            decoding.set(false);
            // A local copy is used so that a concurrent releaseCamera, which nulls the field,
            // cannot change the reference between the check and the call.
            Camera current = camera;
            if (null != current) {
                try {
                    current.setOneShotPreviewCallback(QRCodeView.this);
                } catch (Exception e) {
                }
            }
        }
    };

    public void autoFocus(Camera.AutoFocusCallback autoFocusCallback) {
        if (cameraPreview != null) {
            int[] location = new int[2];
            cameraPreview.getLocationInWindow(location);
            // Focuses at the centre of the preview, in window coordinates.
            cameraPreview.focusAt(location[0] + cameraPreview.getMeasuredWidth() / 2, location[1] + cameraPreview.getMeasuredHeight() / 2, autoFocusCallback);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!previewing) {
            return;
        }
        Camera.Size cameraSize = null;
        // Preview dimensions from QrCodeDecoder serve as the fallback when the camera's parameters
        // cannot be read.
        int dataWidth = QrCodeDecoder.getPreviewWidth(CameraHolder.getContext()), dataHeight = QrCodeDecoder.getPreviewHeight(CameraHolder.getContext());
        try {
            cameraSize = camera.getParameters().getPreviewSize();
        } catch (Exception ignored) {
        }
        if (null != cameraSize) {
            dataWidth = cameraSize.width;
            dataHeight = cameraSize.height;
        }
        // The scan box rectangle is computed by the mask for the frame's data width.
        Rect rect = maskView.getScanBoxAreaRect(dataWidth);
        final DecodeTask task = new DecodeTask(createDecodeTask(data, dataWidth, dataHeight, rect, autoZoomHandler, formats), decodeCallback);
        DecodeScheduler.submit(task);
        // In fast mode decoding stays false, so the next frame is requested at once and several
        // decodes may overlap. In strict mode createDecodeTask has just set decoding, so the next
        // frame comes only through onDecodeFailed.
        if (!decoding.get() && null != this.camera) {
            this.camera.setOneShotPreviewCallback(QRCodeView.this);
        }
    }

    private Callable<ScanResult> createDecodeTask(byte[] data, int dataWidth, int dataHeight, Rect scanBoxArea, AutoZoomHandler autoZoomHandler, BarcodeFormat[] formats) {
        Callable<ScanResult> decodeTask;
        if (ScanConfig.enabled) {
            decoding.set(true);
            decodeTask = new StrictDecodeTask(data, dataWidth, dataHeight, scanBoxArea, autoZoomHandler, formats);
        } else {
            decodeTask = new FastDecodeTask(data, dataWidth, dataHeight, scanBoxArea, autoZoomHandler, formats);
        }

        return decodeTask;
    }

    /**
     * A FutureTask that turns its outcome into a callback. A null result, empty text, or any
     * exception from get (including cancellation) is reported as onDecodeFailed.
     */
    private static class DecodeTask extends FutureTask<ScanResult> {
        /**
         * The callback is held weakly, so done does nothing once it has been collected.
         */
        private WeakReference<DecodeCallback> callbackRef;

        public DecodeTask(Callable<ScanResult> callable, DecodeCallback callback) {
            super(callable);
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        protected void done() {
            if (callbackRef == null || callbackRef.get() == null) {
                return;
            }
            DecodeCallback callback = callbackRef.get();
            try {
                ScanResult result = get();
                if (result != null && !TextUtils.isEmpty(result.text)) {
                    callback.onScanSuccess(result);
                } else {
                    callback.onDecodeFailed();
                }
            } catch (Exception e) {
                callback.onDecodeFailed();
            }
        }
    }

    /**
     * Adds a failure signal to the delegate contract so that a failed frame can ask for the next
     * one.
     */
    private interface DecodeCallback extends Delegate {
        @Override
        void onScanSuccess(ScanResult result);

        void onDecodeFailed();
    }

    /**
     * 拍照识别二维码的代理
     */
    public interface Delegate {
        /**
         * 当识别二维码成功时回调
         */
        void onScanSuccess(ScanResult result);

        /**
         * 当摄像头异常时回调
         */
        void onCameraError();
    }

    /**
     * Returns null until a camera has been opened, and again after releaseCamera.
     */
    public Camera getCamera() {
        return this.camera;
    }

    public FlashLightController getCameraPreview() {
        return cameraPreview;
    }
}
